/*
 * Robolectric tests of VideoAd. Each test starts a fresh AppActivity, loads the networks by
 * running the main looper, then checks the custom events the game receives. It also reads
 * VideoAd's log lines to see which network displayed each ad. The ad SDK loads arrive by posts to
 * the main looper, so nothing arrives until run advances it.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltenix.app.AppActivity;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private static final String TAG = VideoAd.class.getName() + "LKCTAG";
    private static final List<String> SHOWN = Arrays.asList("onVideoAdDisplayed", "onVideoCompleted", "onVideoAdHidden");
    private final List<String> events = Cocos2dxHelper.sCustomEvents;
    private ActivityController<AppActivity> game;

    /** A fresh process: the game screen starts before the game calls VideoAd. */
    @Before
    public void startGame() {
        // VideoAd keeps static state between tests, so it is destroyed and its two flags are
        // cleared before the new game screen's onCreate runs.
        VideoAd.Destroy();
        VideoAd.isAlreadyInit = false;
        VideoAd.isAlreadyLoad = false;
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // Drops events sent during setup, so each test counts from zero.
        events.clear();
    }

    private void run(long millis) {
        // Runs main-looper tasks due within millis of virtual time; run(0) runs only what is
        // already due, such as a show posted to the UI thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void load() {
        VideoAd.Init();
        VideoAd.Load();
        run(5000);
    }

    private List<String> shown() {
        List<String> networks = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            // The network is the first word of the display log line; for example, "AppLovin
            // onVideoAdDisplayed " gives AppLovin.
            if (item.msg.endsWith(" onVideoAdDisplayed ")) {
                networks.add(item.msg.split(" ")[0]);
            }
        }
        return networks;
    }

    @Test
    public void loadingReportsEachNetworkAndMakesVideoReady() {
        load();
        // Three onVideoAdReceive events, one from each network that reports its loads to the game.
        assertEquals(Collections.nCopies(3, "onVideoAdReceive"), events);
        assertTrue(VideoAd.isVideoReady());
    }

    @Test
    public void fixedOrderShowsAppLovinFirstAndReloadsIt() {
        load();
        events.clear();
        VideoAd.ShowVideo();
        run(0);
        assertEquals(SHOWN, events);
        assertEquals(Arrays.asList("AppLovin"), shown());

        // The reload that follows the hidden event arrives within five seconds as a fourth event.
        run(5000);
        assertEquals("onVideoAdReceive", events.get(3));
        assertEquals(4, events.size());
    }

    @Test
    public void weightedOrderFollowsWeightsAndShowCounts() {
        // Set after setup's loadSettings has run, so it stays in force for this test.
        Protocol.sUseWeightArithmetic = true;
        load();
        for (int i = 0; i < 3; i++) {
            VideoAd.ShowVideo();
            run(5000);
        }
        assertEquals(Arrays.asList("StartAppAd", "AppLovin", "StartAppAd"), shown());
    }

    @Test
    public void emptyCredentialsCreateNothingAndShowFallsBackToFullscreenAd() {
        // Cleared after loadSettings but before Init, so Init sees no keys and, as the assertion
        // shows, nothing reports a load.
        Protocol.sApplovinAppKey = "";
        Protocol.sStartappAppKey = "";
        Protocol.sChartboostId = "";
        FullscreenAd.Load();
        load();
        assertEquals(Collections.emptyList(), events);

        // Vungle plays its ad, which the game hears nothing of; the next show has only FullscreenAd.
        VideoAd.ShowVideo();
        run(0);
        assertEquals(Collections.emptyList(), events);
        VideoAd.ShowVideo();
        // With only FullscreenAd left, the game is told onVideoCompleted alone.
        run(0);
        assertEquals(Arrays.asList("onVideoCompleted"), events);
    }

    @Test
    public void destroyClearsReadinessAndOnCreateLoadsAgain() {
        load();
        // Runs AppActivity.onDestroy, which calls VideoAd.Destroy.
        game.pause().stop().destroy();
        events.clear();
        VideoAd.ShowVideo();
        run(5000);
        assertEquals(Collections.emptyList(), events);

        // A new game screen's onCreate reloads the networks without Init or Load being called
        // again.
        Robolectric.buildActivity(AppActivity.class).setup();
        run(5000);
        assertEquals(Collections.nCopies(3, "onVideoAdReceive"), events);
        VideoAd.ShowVideo();
        run(0);
        assertEquals(Arrays.asList("AppLovin"), shown());
    }
}
