// Stand-in for Chartboost (an ad service, not rebuilt): a cache fills after a post to the main
// looper; a show calls the delegate's display, complete and dismiss in order.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static ChartboostDelegate sDelegate;
    private static final Set<String> sCached = new HashSet<String>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sCached.clear();
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    public static void cacheRewardedVideo(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sCached.add(location);
            sDelegate.didCacheRewardedVideo(location);
        });
    }

    public static void showRewardedVideo(String location) {
        if (sCached.remove(location)) {
            sDelegate.didDisplayRewardedVideo(location);
            sDelegate.didCompleteRewardedVideo(location, 1);
            sDelegate.didDismissRewardedVideo(location);
        }
    }
}
