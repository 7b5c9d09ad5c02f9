/*
 * Holds one StartApp full-page ad that all the static calls share. Load creates the ad on the main
 * thread if needed and requests an ad, IsReady reports whether one has arrived, and ForcedShow
 * displays it. Closing the ad then triggers the next Load. Load and display failures are only
 * logged.
 */
package com.seltenix.advertisement;

import com.seltenix.frame.utils.Log;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The full-screen fallback of rewarded video: StartApp's full-page ad. The game loads it as it
 * loads VideoAd; ForcedShow shows it at once and loads the next one after it closes.
 */
public class FullscreenAd {

    private static String TAG = FullscreenAd.class.getName();

    private static volatile StartAppAd sFullscreenAd;

    private static AdEventListener pEventListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            Log.i(TAG, "FullscreenAd received ");
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            Log.e(TAG, "FullscreenAd not received " + ad.getErrorMessage());
        }
    };

    private static AdDisplayListener pDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            Log.i(TAG, "FullscreenAd hidden ");
            // Closing an ad is what queues the next one, so only the first ad needs an explicit
            // Load.
            Load();
        }

        @Override
        public void adDisplayed(Ad ad) {
            Log.i(TAG, "FullscreenAd displayed ");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            Log.e(TAG, "FullscreenAd not displayed " + ad.getNotDisplayedReason());
        }

        @Override
        public void adClicked(Ad ad) {
            Log.i(TAG, "FullscreenAd clicked ");
        }
    };

    public static void Load() {
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Created lazily on the main thread with the application context; until this
                // posted task has run, the field is null.
                if (sFullscreenAd == null) {
                    sFullscreenAd = new StartAppAd(Cocos2dxHelper.getActivity().getApplicationContext());
                }
                sFullscreenAd.loadAd(StartAppAd.AdMode.FULLPAGE, pEventListener);
            }
        });
    }

    public static boolean IsReady() {
        return sFullscreenAd != null && sFullscreenAd.isReady();
    }

    public static void ForcedShow() {
        // Needs an earlier Load whose posted task has already run, since sFullscreenAd is null
        // before that; callers check IsReady first.
        sFullscreenAd.showAd(pDisplayListener);
    }
}
