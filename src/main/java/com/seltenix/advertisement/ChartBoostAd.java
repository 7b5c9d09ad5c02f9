/*
 * Wraps Chartboost's rewarded video behind static calls. loadChartboostVideo starts the SDK once
 * and asks it to cache an ad. The delegate turns each Chartboost callback into an analytics event
 * and a custom event for the C++ game. A failed load or a dismissed ad hands control back to
 * VideoAd.loadChartboost for the next ad. The static flags are the shared state: an ad counts as
 * showable only when the start flag, set from outside, and the ready flag, set by the cache
 * callback, are both true.
 */
package com.seltenix.advertisement;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Chartboost rewarded video for VideoAd: Chartboost is started on the first load, and its
 * delegate reports to the game as VideoAd's listeners do for the other networks.
 */
public class ChartBoostAd {

    private static String TAG = ChartBoostAd.class.getName();

    private static final String LOCATION = "Default";

    private static volatile boolean sIsChartboostVideoStart = false;
    private static boolean sIsChartboostHasInit = false;
    private static volatile boolean sChartboostVideoHasReady = false;
    private static boolean sIsVideohasShow = false;

    private static ChartboostDelegate pChartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            Log.i(TAG, "Chartboost Video received ");
            UMMobclickController.event("Chartboost_VideoAd_onAdLoaded", null);
            // Set before the event is sent, so code reacting to onVideoAdReceive already sees the
            // ad as ready; in this class only the setter changes it back.
            sChartboostVideoHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive");
        }

        @Override
        public void didFailToLoadRewardedVideo(String location) {
            Log.e(TAG, "Chartboost Video not received ");
            // A failed cache goes straight back to VideoAd, which asks for another load at once.
            VideoAd.loadChartboost();
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            // True from display until dismiss, and isVideohasShow reports it.
            sIsVideohasShow = true;
            Log.i(TAG, "Chartboost onVideoAdDisplayed ");
            UMMobclickController.event("Chartboost_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed");
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.i(TAG, "Chartboost onVideoCompleted ");
            UMMobclickController.event("Chartboost_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            sIsVideohasShow = false;
            Log.i(TAG, "Chartboost onVideoAdHidden ");
            UMMobclickController.event("Chartboost_VideoAd_onAdClosed", null);
            // The next ad is requested before the game hears onVideoAdHidden.
            VideoAd.loadChartboost();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden");
        }
    };

    public static void setIsChartboostVideoStart(boolean isStart) {
        sIsChartboostVideoStart = isStart;
    }

    public static boolean isChartboostVideoStart() {
        return sIsChartboostVideoStart;
    }

    public static void setChartboostVideoHasReady(boolean hasReady) {
        sChartboostVideoHasReady = hasReady;
    }

    public static void setIsChartboostHasInit(boolean hasInit) {
        sIsChartboostHasInit = hasInit;
    }

    public static boolean isVideohasShow() {
        return sIsVideohasShow;
    }

    public static void loadChartboostVideo() {
        // The first call starts Chartboost with the credentials Protocol.loadSettings read and
        // with Protocol.sActivity, so both must be in place first; later calls only cache.
        if (!sIsChartboostHasInit) {
            Chartboost.startWithAppId(Protocol.sActivity, Protocol.sChartboostId, Protocol.sChartboostSignature);
            Chartboost.setDelegate(pChartboostDelegate);
            sIsChartboostHasInit = true;
        }
        // Readiness is not known on return; it arrives later through didCacheRewardedVideo.
        Chartboost.cacheRewardedVideo(LOCATION);
    }

    public static boolean isChartboostVideoCanShow() {
        return sIsChartboostVideoStart && sChartboostVideoHasReady;
    }

    public static void showChartboostVideo() {
        // Checks nothing itself, so callers test isChartboostVideoCanShow first.
        Chartboost.showRewardedVideo(LOCATION);
    }
}
