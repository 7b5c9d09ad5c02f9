// Stand-in for Vungle (an ad service, not rebuilt): an ad is playable once init has run; a play
// takes the ad, and the next one is playable when the play has ended, PLAY_MILLIS later.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
    private static final VunglePub sInstance = new VunglePub();
    private static final int PLAY_MILLIS = 30 * 1000;

    private boolean mPlayable;

    public static VunglePub getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        mPlayable = true;
    }

    public boolean isAdPlayable() {
        return mPlayable;
    }

    public void playAd(AdConfig config) {
        mPlayable = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> mPlayable = true, PLAY_MILLIS);
    }
}
