/*
 * Robolectric tests of the gate's start count and permission prompt. A first start shows the
 * prompt, asks for WRITE_EXTERNAL_STORAGE and starts AppActivity even when the permission is
 * denied. A later start, or a start with storage and phone-state permissions already granted,
 * starts the game with no dialog. Each start adds one to the "time" count in SharedUtil's
 * preferences.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.seltenix.app.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameEnterActivityTest {
    private Application app;

    @Before
    public void clearStarts() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so each test starts with no stored count.
        SharedUtil.getInstance(app).getSp().edit().clear().commit();
    }

    private GameEnterActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(GameEnterActivity.class, launcher).setup().get();
    }

    private void assertStartedGame(GameEnterActivity gate) {
        Intent started = shadowOf(gate).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // The gate finishes itself once it has started the game.
        assertTrue(gate.isFinishing());
    }

    @Test
    public void firstStartPromptsAsksForStorageThenStartsTheGame() {
        GameEnterActivity gate = launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(app.getResources().getIdentifier("sdk_permission_prompt_one", "string", app.getPackageName())),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(gate).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // A denial does not block the game.
        gate.onRequestPermissionsResult(GameEnterActivity.REQUEST_CODE_ASK_PERMISSIONS, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertStartedGame(gate);
        assertEquals(1, SharedUtil.getInstance(app).getSp().getInt("time", 0));
    }

    @Test
    public void laterStartsAndGrantedPermissionsGoStraightToTheGame() {
        // Seeds the stored count at 2, as the 3 asserted after one launch shows.
        GameEnterActivity.isOpened(app, 2);
        assertStartedGame(launch());
        // At a stored count of 2, no prompt is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, SharedUtil.getInstance(app).getSp().getInt("time", 0));

        // This sets the count back to 0, which prompted in the first test, but with both
        // permissions granted the gate skips the dialog.
        GameEnterActivity.isOpened(app, 0);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        assertStartedGame(launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
