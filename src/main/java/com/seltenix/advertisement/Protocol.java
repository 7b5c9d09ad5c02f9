package com.seltenix.advertisement;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The ad settings, read from the game's string resources when the game screen starts, and the
 * main thread that every network call runs on.
 */
public class Protocol {

    public static Cocos2dxActivity sActivity;

    public static String sApplovinAppKey = "";
    public static String sStartappDeveloperId = "";
    public static String sStartappAppKey = "";
    public static String sChartboostId = "";
    public static String sChartboostSignature = "";

    static boolean sUseWeightArithmetic = false;

    /** The networks ShowVideo's weighted order knows; each weight is the string NAME_video_weight. */
    private static final String[] VEDIO_ADS = {"Admob", "StartApp", "Applovin", "Chartboost", "Vungle"};

    private static ArrayList<AdInfo> sVedioAdList = new ArrayList<AdInfo>();

    public static void loadSettings() {
        sApplovinAppKey = ApplicationInfo.getInfoByKey("applovin_app_key");
        sStartappDeveloperId = ApplicationInfo.getInfoByKey("startapp_developer_id");
        sStartappAppKey = ApplicationInfo.getInfoByKey("startapp_app_key");
        sChartboostId = ApplicationInfo.getInfoByKey("chartboost_id");
        sChartboostSignature = ApplicationInfo.getInfoByKey("chartboost_signature");
        sUseWeightArithmetic = isOpen("use_weight_arithmetic", "use_weight_arithmetic");

        sVedioAdList = new ArrayList<AdInfo>();
        for (String name : VEDIO_ADS) {
            sVedioAdList.add(new AdInfo(name, Integer.parseInt(ApplicationInfo.getInfoByKey(name + "_video_weight"))));
        }
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** The switch in the string resource named onlineKey, else in localKey; "true" opens it. */
    public static boolean isOpen(String onlineKey, String localKey) {
        String value = ApplicationInfo.getInfoByKey(onlineKey);
        if (TextUtils.isEmpty(value)) {
            value = ApplicationInfo.getInfoByKey(localKey);
        }
        return "true".equals(value);
    }

    public static boolean isUseWeightArithmetic() {
        return sUseWeightArithmetic;
    }

    /** The video networks, the one furthest below its weighted share of shows first. */
    public static ArrayList<AdInfo> getSortVedioAdList() {
        Collections.sort(sVedioAdList);
        return sVedioAdList;
    }
}
