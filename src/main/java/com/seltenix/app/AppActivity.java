package com.seltenix.app;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.seltenix.advertisement.Protocol;
import com.seltenix.advertisement.VideoAd;
import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen, started by GameEnterActivity: it starts the Facebook SDK, the ad settings and
 * Vungle, and hands its lifecycle on to VideoAd.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        Protocol.loadSettings();
        VunglePub.getInstance().init(this, ApplicationInfo.getInfoByKey("vungle_app_id"));
        VideoAd.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoAd.Resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoAd.Pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoAd.Destroy();
    }
}
