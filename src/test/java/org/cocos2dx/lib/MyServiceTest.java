/*
 * Robolectric test of MyService's broadcast path. fire stores a notification row, sends the
 * broadcast MyService receives, and waits for the posted notification. The test then checks the
 * notification's title, text and AppActivity tap target. It also checks that a row with
 * intervalMillis 0 is deleted after firing while one with 60000 stays.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seltenix.app.AppActivity;

import org.cocos2dx.sql.DBUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DBUtil db = new DBUtil(app);

    /** Schedules a row for id, sends the broadcast, and waits for the notification's thread. */
    private Notification fire(int id, int intervalMillis) throws InterruptedException {
        ContentValues row = new ContentValues();
        row.put("id", id);
        // Only id is set, so the other columns stay null; the title and message come from the
        // intent extras.
        db.getWritableDatabase().insert(DBUtil.TABLE, null, row);
        app.sendBroadcast(new Intent(app, MyService.class).putExtra("id", id).putExtra("title", "Title " + id)
                .putExtra("message", "Message " + id).putExtra("intervalMillis", intervalMillis));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls in real time, up to 100 tries of 50 ms, because the notification is posted from
        // another thread; a null result means nothing arrived in about five seconds.
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(app.getPackageName(), id) == null; i++) {
            Thread.sleep(50);
        }
        return shadowOf(manager).getNotification(app.getPackageName(), id);
    }

    private long rows(int id) {
        // Counts rows with that id: 0 once MyService has deleted the row, 1 if it kept it.
        return android.database.DatabaseUtils.queryNumEntries(db.getReadableDatabase(), DBUtil.TABLE, "id = ?",
                new String[]{String.valueOf(id)});
    }

    @Test
    public void broadcastPostsTheNotificationAndRemovesAOneShotsRow() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();

        Notification oneShot = fire(7, 0);
        assertNotNull(oneShot);
        assertEquals("Title 7", oneShot.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Message 7", oneShot.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AppActivity.class.getName(),
                shadowOf(oneShot.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(0, rows(7));

        assertNotNull(fire(8, 60000));
        assertEquals(1, rows(8));
    }
}
