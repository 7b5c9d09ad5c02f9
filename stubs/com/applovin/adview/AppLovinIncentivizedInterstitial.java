// Stand-in for AppLovin's rewarded video (an ad service, not rebuilt): a preload fills after a
// post to the main looper, a show runs through its callbacks in order.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd mAd;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    /**
     * Always fills on the next main-looper turn and never calls failedToReceiveAd, unlike
     * AppLovin's preload, which fetches an ad over the network and can fail.
     */
    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mAd = new AppLovinAd();
            listener.adReceived(mAd);
        });
    }

    public void show(Activity activity, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        AppLovinAd ad = mAd;
        mAd = null;
        display.adDisplayed(ad);
        playback.videoPlaybackBegan(ad);
        playback.videoPlaybackEnded(ad, 100, true);
        reward.userRewardVerified(ad, new HashMap<String, String>());
        display.adHidden(ad);
    }
}
