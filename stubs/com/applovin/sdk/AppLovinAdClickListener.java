// Stand-in for AppLovin's click callback (an ad service, not rebuilt).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
