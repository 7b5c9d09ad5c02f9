/*
 * Runs the whole start-up once and prints what happens rather than asserting it. The launcher
 * intent opens GameEnterActivity, and the test accepts its prompt and grants the permissions it
 * asks for. The activity the gate then starts is built by reflection from its resolved class name.
 * The video layer is then loaded and shown, and a broadcast to MyService posts notification 1.
 */
package com.seltenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.seltenix.advertisement.FullscreenAd;
import com.seltenix.advertisement.VideoAd;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.GameEnterActivity;
import org.cocos2dx.lib.MyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the program as its host would: the launcher opens the gate, the user answers it, the
 * game screen starts, the C++ game calls the video layer, and one local notification fires.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A fresh Robolectric app has no stored start count, so this is a first start and the gate
        // shows its prompt dialog.
        GameEnterActivity gate = Robolectric.buildActivity(GameEnterActivity.class, launcher).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission request follows the dialog click only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(gate).getLastRequestedPermission().requestedPermissions;
        System.out.println("permission asked: " + String.join(", ", asked));
        // Granted in the app before the result is delivered, so later permission checks also see
        // the permissions as granted.
        shadowOf(app).grantPermissions(asked);
        gate.onRequestPermissionsResult(GameEnterActivity.REQUEST_CODE_ASK_PERMISSIONS, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(gate).getNextStartedActivity();
        String target = app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        System.out.println("started: " + target);
        // Found by resolving the gate's intent rather than by naming AppActivity, so the example
        // follows whatever the gate starts.
        Robolectric.buildActivity((Class<Activity>) Class.forName(target), next).setup();

        VideoAd.Init();
        VideoAd.Load();
        FullscreenAd.Load();
        // Five seconds of virtual time let the posted ad loads arrive before isVideoReady is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("isVideoReady: " + VideoAd.isVideoReady());
        VideoAd.ShowVideo();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("events the game received: " + Cocos2dxHelper.sCustomEvents);

        app.sendBroadcast(new Intent(app, MyService.class).putExtra("id", 1)
                .putExtra("title", "Free coins").putExtra("message", "Your daily coins are waiting"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // The notification is posted from another thread, so this polls in real time, up to 100
        // tries of 50 ms, about five seconds.
        for (int i = 0; i < 100 && posted == null; i++) {
            Thread.sleep(50);
            posted = shadowOf(manager).getNotification(app.getPackageName(), 1);
        }
        System.out.println("notification: " + posted.extras.getString(Notification.EXTRA_TITLE) + " - "
                + posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
