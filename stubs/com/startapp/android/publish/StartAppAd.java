// Stand-in for StartApp's ads (an ad service, not rebuilt): a load fills after a post to the main
// looper; a show calls adDisplayed, in rewarded mode the video listener's onVideoCompleted, then
// adHidden.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.video.VideoListener;

public class StartAppAd extends Ad {
    public enum AdMode { FULLPAGE, REWARDED_VIDEO }

    private AdMode mMode;
    private boolean mReady;
    private VideoListener mVideoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        mMode = mode;
        new Handler(Looper.getMainLooper()).post(() -> {
            mReady = true;
            listener.onReceiveAd(this);
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!mReady) {
            notDisplayedReason = "AD_NOT_READY";
            listener.adNotDisplayed(this);
            return false;
        }
        mReady = false;
        listener.adDisplayed(this);
        if (mMode == AdMode.REWARDED_VIDEO && mVideoListener != null) {
            mVideoListener.onVideoCompleted();
        }
        listener.adHidden(this);
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
