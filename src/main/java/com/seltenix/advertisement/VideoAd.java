/*
 * Coordinates rewarded video ads from AppLovin, StartApp, Chartboost (through ChartBoostAd),
 * Vungle and a FullscreenAd fallback for a Cocos2d-x game, all through static state. Init creates
 * the network instances on the UI thread. Load and the per-network loaders then fetch ads later,
 * and the SDK callbacks set volatile ready flags and forward events such as onVideoAdReceive,
 * onVideoAdDisplayed, onVideoAdHidden and onVideoCompleted to the C++ side through
 * Cocos2dxHelper.sendCustomEventToCpp. ShowVideo picks the first ready source, either in the order
 * of Protocol's weighted list or in a fixed order, clears that source's flag and shows it, and
 * hiding the ad starts the next load. Failed loads retry by calling their loader again, and
 * onCreate replays Init and Load when they ran before, so a recreated activity gets its ads back.
 */
package com.seltenix.advertisement;

import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.seltenix.frame.utils.Log;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.video.VideoListener;
import com.umeng.analytics.UMMobclickController;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.Map;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Every field and method is static, so the SDK objects, ready flags and listeners are shared by
 * all callers and outlive any single activity while the class stays loaded.
 */
public class VideoAd {

    private static final String TEST = "TAG_VIDEO";

    private static String TAG = VideoAd.class.getName() + "LKCTAG";

    /**
     * Created by Init only when AppLovin is enabled and Protocol.sApplovinAppKey is non-empty;
     * while it is null, loadApplovin and every show branch skip AppLovin.
     */
    private static volatile AppLovinIncentivizedInterstitial sApplovinVideoAd;
    /**
     * Created by Init only when StartApp is enabled, both StartApp ids are non-empty and no
     * instance exists yet; Destroy sets it back to null so a later Init can build a fresh one.
     */
    private static volatile StartAppAd sStartAppVideoAd;

    /**
     * Evaluates to 5000 and is passed as the second argument to Protocol.runOnUIThread by all
     * three loaders; because load failures call the loaders again, every retry goes through that
     * same call.
     */
    private static int LOAD_INTERVAL = 500 * 10;

    /**
     * Never changed in the shown code, so the FullscreenAd fallback in ShowVideo and isVideoReady
     * depends only on FullscreenAd.IsReady().
     */
    private static boolean sEnableFullscreenShow = true;

    //设置两次广告之间的时间间隔
    private static long sInterval = 0;
    //上次广告显示的时间
    private static long sLastTimeMillis = System.currentTimeMillis();

    /**
     * Taken once when the class loads, unlike the other networks, which Init creates; this class
     * never loads Vungle ads itself and only asks isAdPlayable() before calling playAd.
     */
    private static VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Set true by the AppLovin load callback or when loadApplovin finds an ad already waiting;
     * cleared when a load starts, just before showing, and by Destroy, so one loaded ad is handed
     * to ShowVideo at most once.
     */
    private static volatile boolean sAppLovinHasReady = false;

    //广告加载完成为true
    private static volatile boolean sStartAppHasReady = false;


    /**
     * True from a displayed callback (or a FullscreenAd forced show) until the matching hidden
     * callback; onCreate reads it to show a video again if one was on screen when the activity was
     * recreated.
     */
    public static boolean isVideohasShow = false;
    /**
     * isAlreadyInit and isAlreadyLoad are set by the first Init and Load calls and are not cleared
     * by this class, so onCreate replays those calls on every later activity creation.
     */
    public static boolean isAlreadyInit = false;
    public static boolean isAlreadyLoad = false;

    //Applovin
    private static AppLovinAdLoadListener pApplovinAdLoadListener = new AppLovinAdLoadListener() {

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin Video received ");
            UMMobclickController.event("Applovin_VideoAd_onAdLoaded", null);
            // The flag is set before the C++ side is told, so a ShowVideo or isVideoReady call
            // made in response to onVideoAdReceive already sees AppLovin as ready.
            sAppLovinHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive");
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            Log.e(TAG, "AppLovin Video not received " + String.valueOf(errorCode));
            UMMobclickController.event("Applovin_VideoAd_onAdFailedToLoad", String.valueOf(errorCode));

            // loadApplovin clears the flag and schedules another preload with this same listener,
            // so failures keep repeating until a load succeeds or sApplovinVideoAd is null when
            // the retry runs.
            loadApplovin();
        }
    };

    private static AppLovinAdDisplayListener pAppLovinAdDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            // Set before notifying C++ so that onCreate can later tell that a video was on screen.
            isVideohasShow = true;
            Log.i(TAG, "AppLovin onVideoAdDisplayed ");
            UMMobclickController.event("Applovin_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            isVideohasShow = false;
            Log.i(TAG, "AppLovin onVideoAdHidden ");
            UMMobclickController.event("Applovin_VideoAd_onAdClosed", null);

            // Starts loading the next ad as soon as this one closes; ShowVideo had already cleared
            // the ready flag before showing it.
            loadApplovin();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden");
        }
    };

    /**
     * A click notifies C++ and analytics but changes no state; the ad stays up until its hidden
     * callback.
     */
    private static AppLovinAdClickListener pAppLovinAdClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin onVideoAdClicked ");
            UMMobclickController.event("Applovin_VideoAd_onAdLeftApplication", null);

            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked");
        }
    };

    /**
     * Of these callbacks only userRewardVerified notifies the C++ side; over-quota, rejected,
     * failed-validation and declined outcomes are only logged and send no event, so the game
     * receives nothing for them.
     */
    private static AppLovinAdRewardListener pAppLovinAdRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG, "AppLovin onVideoCompleted ");
            UMMobclickController.event("Applovin_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG, "AppLovin userOverQuota ");
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG, "AppLovin userRewardRejected ");
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
            Log.i(TAG, "AppLovin validationRequestFailed " + String.valueOf(errorCode));
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin userDeclinedToViewAd ");
        }
    };

    /**
     * Playback callbacks only log; completion reaches the game through the reward listener above
     * instead.
     */
    private static AppLovinAdVideoPlaybackListener pAppLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin videoPlaybackBegan ");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            Log.i(TAG, "AppLovin videoPlaybackEnded ");
        }
    };

    private static VideoListener pStartAppVideoListener = new VideoListener() {
        @Override
        public void onVideoCompleted() {
            Log.i(TAG, "StartAppAd onVideoCompleted ");
            UMMobclickController.event("com_startapp_lib_VideoAd_onVideoCompleted", null);
            // Sends the same onVideoCompleted event as AppLovin's verified reward, so the C++ side
            // handles the reward the same way whichever network played.
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }
    };

    /**
     * StartApp's display callbacks mirror AppLovin's: displayed and hidden toggle isVideohasShow,
     * hidden reloads, and a click notifies C++.
     */
    private static AdDisplayListener pStartAppVideoDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            isVideohasShow = false;
            Log.i(TAG, "StartAppAd onVideoAdHidden ");
            UMMobclickController.event("com_startapp_lib_VideoAd_onAdClosed", null);

            loadStartApp();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden");
        }

        @Override
        public void adDisplayed(Ad ad) {
            isVideohasShow = true;
            Log.i(TAG, "StartAppAd onVideoAdDisplayed ");
            UMMobclickController.event("com_startapp_lib_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed");
            Log.i(TAG, "startappVideoadDisplayed: ");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            // Only logs the reason; no reload or C++ event follows, and ShowVideo had already
            // cleared sStartAppHasReady before calling showAd.
            Log.i(TAG, "StartAppAd onVideoAdNotDisplayed " + ad.getNotDisplayedReason().toString());
        }

        @Override
        public void adClicked(Ad ad) {
            Log.i(TAG, "StartAppAd onVideoAdClicked ");
            UMMobclickController.event("com_startapp_lib_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked");
        }
    };

    private static AdEventListener pStartAppVideoEventListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            Log.i(TAG, "StartAppAd Video received ");
            UMMobclickController.event("com_startapp_lib_VideoAd_onAdLoaded", null);
            sStartAppHasReady = true;
            Log.i(TAG, "onReceiveStartAppVideo");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive");
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            Log.i(TAG, "StartAppAd Video not received " + ad.getErrorMessage());
            UMMobclickController.event("com_startapp_lib_VideoAd_onAdFailedToLoad", ad.getErrorMessage());

            Log.e(TAG, "onFailedReceiveStartAppVideo");
            // Retries through loadStartApp, which schedules another rewarded-video loadAd with
            // this same listener.
            loadStartApp();
        }
    };


    /**
     * Sets isAlreadyInit at once but does its work later on the UI thread, so code running right
     * after Init may still see null instances. Each network is set up only when Protocol.isOpen
     * reports it enabled and its credentials in Protocol are non-empty.
     */
    public static void Init() {

        Log.d(TAG,"init VideoAd");

        isAlreadyInit = true;

        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Stores the current activity in Protocol.sActivity; both SDK objects below are
                // built from its application context, and the AppLovin show calls pass it later.
                Protocol.sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

                boolean enableapplovin = Protocol.isOpen("enable_Applovin_video_ad", "enable_Applovin_video_ad");
                Log.i(TAG, "enable_Applovin_video_ad : " + enableapplovin);
                if (enableapplovin) {
                    Log.d(TAG,"Applovin_video_start");
                    if (!TextUtils.isEmpty(Protocol.sApplovinAppKey)) {
                        Log.d(TAG,"Applovin_video是不是false");
                        // No existing-instance check here, unlike StartApp below, so each run of
                        // Init replaces sApplovinVideoAd with a new object.
                        sApplovinVideoAd = AppLovinIncentivizedInterstitial.create(Protocol.sActivity.getApplicationContext());
                    }
                } else {
                    Log.e(TAG, "not start ApplovinVideo");
                }


                //StartApp
                boolean enablestartapp = Protocol.isOpen("enable_starapp_video_ad", "enable_starapp_video_ad");
                Log.i(TAG, "enable_starapp_video_ad : " + enablestartapp);
                if (enablestartapp) {
                    Log.i(TAG, "TextUtils.isEmpty(Protocol.sStartappDeveloperId) : " + TextUtils.isEmpty(Protocol.sStartappDeveloperId));
                    Log.i(TAG, "TextUtils.isEmpty(Protocol.sStartappAppKey) : " + TextUtils.isEmpty(Protocol.sStartappAppKey));
                    Log.i(TAG, "sStartAppVideoAd : " + String.valueOf(sStartAppVideoAd));
                    // The null check keeps a StartApp instance from an earlier Init, along with
                    // any ad it has loaded, when onCreate replays Init.
                    if (!TextUtils.isEmpty(Protocol.sStartappDeveloperId) && !TextUtils.isEmpty(Protocol.sStartappAppKey) && sStartAppVideoAd == null) {
                        Log.i(TAG, "startappVideo");
                        sStartAppVideoAd = new StartAppAd(Protocol.sActivity.getApplicationContext());
                        // Only the video-completed listener is attached up front; the display and
                        // load listeners are passed per call in ShowVideo and loadStartApp.
                        sStartAppVideoAd.setVideoListener(pStartAppVideoListener);

                    }
                } else {
                    Log.e(TAG, "not start StartAppVideo");
                }

                // Both Chartboost ids are logged whatever the switch says; only the condition
                // below decides whether Chartboost is started.
                boolean enablechartboost = Protocol.isOpen("enable_chartboost_video_ad", "enable_chartboost_video_ad");
                Log.i(TAG, "enablechartboost : " + enablechartboost);
                {
                    Log.i(TAG, "TextUtils.isEmpty(Protocol.sChartboostId) : " + TextUtils.isEmpty(Protocol.sChartboostId));
                    Log.i(TAG, "TextUtils.isEmpty(Protocol.sChartboostSignature) : " + TextUtils.isEmpty(Protocol.sChartboostSignature));
                }
                //Chartboost
                if(enablechartboost&&!TextUtils.isEmpty(Protocol.sChartboostId)&&!TextUtils.isEmpty(Protocol.sChartboostSignature)) {

                    // No Chartboost object is made here: this flag in ChartBoostAd is what
                    // loadChartboost and the ShowVideo guard check, and it is false unless the
                    // switch and both ids are present.
                    ChartBoostAd.setIsChartboostVideoStart(true);

                    Log.i(TAG, "startChartboostVideo");
                }
                else {
                    ChartBoostAd.setIsChartboostVideoStart(false);
                    Log.e(TAG, "not start ChartboostVideo");
                }
            }
        });
    }

    /**
     * Init is replayed before Load because the loaders skip any network whose instance Init has
     * not created.
     */
    public static void onCreate()
    {
        if(isAlreadyInit){
            Init();
        }
        if(isAlreadyLoad){
            Load();
        }

        //当视频广告loading时，界面处于paused状态，此时视频就绪，但是没显示。
        if(isVideoReady())
        {
            //视频广告曾处于显示状态时重新显示
            if(isVideohasShow||ChartBoostAd.isVideohasShow())
            {
                // ShowVideo repeats its own ready checks on the UI thread and clears the chosen
                // source's flag, so the recovered ad is shown only once.
                ShowVideo();
            }
        }
    }

    /**
     * Drops the SDK references and ready flags and marks Chartboost stopped and uninitialised.
     * vunglePub, isVideohasShow, isAlreadyInit and isAlreadyLoad are left unchanged, so a later
     * onCreate replays Init and Load to rebuild everything.
     */
    public static void Destroy() {

        if (sStartAppVideoAd != null) {
            sStartAppVideoAd = null;
        }
        if (sApplovinVideoAd != null) {
            sApplovinVideoAd = null;
        }

        sAppLovinHasReady = false;
        sStartAppHasReady = false;

        ChartBoostAd.setIsChartboostVideoStart(false);
        ChartBoostAd.setChartboostVideoHasReady(false);
        ChartBoostAd.setIsChartboostHasInit(false);
    }


    /**
     * Starts all three loaders; Vungle has no loader here. isAlreadyLoad lets onCreate repeat this
     * call.
     */
    public static void Load() {

        isAlreadyLoad = true;

        loadApplovin();
        loadStartApp();
        loadChartboost();
    }

    private static void loadApplovin() {

        Log.i(TAG, "loadApplovin wait");

        // Cleared synchronously, before the delayed runnable, so until the load callback arrives
        // neither isVideoReady nor ShowVideo treats AppLovin as ready.
        sAppLovinHasReady = false;

        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                Log.i(TAG, "loadApplovin start");
                Log.i(TAG, "sApplovinVideoAd :" + String.valueOf(sApplovinVideoAd));
                // With a null instance nothing is loaded and no retry is scheduled, so AppLovin
                // stays unavailable until Init creates it and a loader runs again.
                if (sApplovinVideoAd != null) {
                    // If the SDK still holds an unshown ad, the flag is restored without a new
                    // preload and no receive event goes to C++.
                    if (sApplovinVideoAd.isAdReadyToDisplay()) {
                        sAppLovinHasReady = true;
                    } else {
                        sApplovinVideoAd.preload(pApplovinAdLoadListener);
                    }
                }
            }
        }, LOAD_INTERVAL);
    }

    private static void loadStartApp() {

        Log.i(TAG, "loadStartApp wait");

        // Same cycle as loadApplovin: the flag is cleared now, then restored if the SDK already
        // reports an ad ready; otherwise a rewarded-video load is requested, and its callbacks set
        // the flag or retry.
        sStartAppHasReady = false;

        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                Log.i(TAG, "loadStartApp start");
                Log.i(TAG, "sStartAppVideoAd :" + String.valueOf(sStartAppVideoAd));
                if (sStartAppVideoAd != null) {
                    if (sStartAppVideoAd.isReady()) {
                        sStartAppHasReady = true;
                    } else {
                        Log.i(TAG, "loadStartApp");
                        sStartAppVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, pStartAppVideoEventListener);
                    }
                }
            }
        }, LOAD_INTERVAL);
    }

    public static void loadChartboost()
    {
        Log.i(TAG, "loadChartboost wait");

        // Clears the ready flag kept in ChartBoostAd before the delayed load, as the other loaders
        // do with their own flags.
        ChartBoostAd.setChartboostVideoHasReady(false);

        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "ChartBoostAd.isChartboostVideoStart() :" + ChartBoostAd.isChartboostVideoStart());
                // Loads only when Init enabled Chartboost; otherwise the flag simply stays false.
                if (ChartBoostAd.isChartboostVideoStart()) {

                    ChartBoostAd.loadChartboostVideo();

                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * Returns nothing, so callers learn the outcome only through the C++ events sent by the
     * listeners or by the FullscreenAd fallback.
     */
    public static void ShowVideo() {

        Log.i(TAG,"显示视频广告");

        Log.i(TAG, "ShowVideo wait 0");
        // Gives up at once only when no source could show at all: no StartApp or AppLovin
        // instance, Chartboost not started, fullscreen disabled or not ready, and no Vungle
        // instance. Passing this guard does not mean an ad is loaded, because readiness is checked
        // later on the UI thread.
        if ((sStartAppVideoAd == null)&&(sApplovinVideoAd == null)&&
                ((!ChartBoostAd.isChartboostVideoStart()))&&
                ((!sEnableFullscreenShow) || (!FullscreenAd.IsReady()))&&(vunglePub == null)) {

            Log.i(TAG, "ShowVideo error, no init");
        } else {
            Log.i(TAG, "ShowVideo wait");

            Protocol.runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "ShowVideo start");

                            // With weighting on, networks are tried in the order of Protocol's
                            // sorted list; otherwise the fixed order below is AppLovin, StartApp,
                            // Chartboost, Vungle, then FullscreenAd.
                            if(Protocol.isUseWeightArithmetic())
                            {
                                // 获取广告适配器列表
                                ArrayList<AdInfo> lAdList = Protocol.getSortVedioAdList();
                                // The first ready entry is shown and run returns. For a list of
                                // Chartboost, Applovin, StartApp where Chartboost cannot show and
                                // AppLovin is ready, AppLovin plays, its entry's show count rises
                                // by one, and StartApp is never checked.
                                for(int iIndex = 0; iIndex < lAdList.size(); ++ iIndex){
                                    // 获取广告适配器信息
                                    AdInfo pAdInfo = lAdList.get(iIndex);
                                    // Matching uses the exact, case-sensitive name; Admob and
                                    // unknown names only log, and the loop moves on to the next
                                    // entry.
                                    switch (pAdInfo.getName()) {
                                        case "Admob":
                                        {
                                            // 等待更新
                                            {
                                                Log.i(TAG, "not Admob video to show!");
                                            }
                                        } break;

                                        case "StartApp":
                                        {
                                            Log.d(TAG,"(sStartAppVideoAd != null && true == sStartAppHasReady) :"+((sStartAppVideoAd != null && true == sStartAppHasReady)));
                                            if (sStartAppVideoAd != null && true == sStartAppHasReady) {
                                                Log.d(TAG,"显示StartApp视频广告");
                                                // Clearing the flag before showAd keeps a second
                                                // ShowVideo call from showing the same ad; the
                                                // hidden callback then starts a reload.
                                                sStartAppHasReady = false;
                                                sStartAppVideoAd.showAd(pStartAppVideoDisplayListener);
                                                pAdInfo.addShowCount();
                                                return;
                                            }
                                        } break;

                                        case "Applovin":
                                        {
                                            if ((sApplovinVideoAd != null) && (true == sAppLovinHasReady)) {
                                                Log.d(TAG,"显示applovoin视频广告");
                                                sAppLovinHasReady = false;
                                                sApplovinVideoAd.show(Protocol.sActivity, pAppLovinAdRewardListener, pAppLovinAdVideoPlaybackListener, pAppLovinAdDisplayListener, pAppLovinAdClickListener);
                                                pAdInfo.addShowCount();
                                                return;
                                            }
                                        } break;

                                        case "Chartboost":
                                        {
                                            Log.d(TAG,"ChartBoostAd.isChartboostVideoCanShow() :"+ChartBoostAd.isChartboostVideoCanShow());

                                            if (ChartBoostAd.isChartboostVideoCanShow()) {
                                                Log.d(TAG,"显示Chartboost视频广告");
                                                // Chartboost's ready flag lives in ChartBoostAd and
                                                // is cleared there before showing, as the other
                                                // networks' flags are.
                                                ChartBoostAd.setChartboostVideoHasReady(false);
                                                ChartBoostAd.showChartboostVideo();
                                                pAdInfo.addShowCount();
                                                return;
                                            }
                                        } break;

                                        case "Vungle":
                                        {
                                            Log.d(TAG,"准备显示Vungle视频广告");
                                            if (vunglePub != null) {
                                                Log.d(TAG,"vunglePub不为空");
                                                if (vunglePub.isAdPlayable()) {
                                                    Log.d(TAG,"显示Vungle视频广告");
                                                    // Here the cancel-dialog texts come from
                                                    // ApplicationInfo keys, while the fixed-order branch
                                                    // below uses literal English strings.
                                                    AdConfig overrideConfig = new AdConfig();
                                                    // Set Ad orientation.
                                                    overrideConfig.setOrientation(Orientation.matchVideo);
                                                    // Set to true to indicate that the ad will be incentivized. Leave this option out or set to false for a non-incentivized ad.
                                                    overrideConfig.setIncentivized(true);
                                                    // Dialog title for the incentive cancel dialog. This is only used in the case of an incentivized ad.
                                                    overrideConfig.setIncentivizedCancelDialogTitle(ApplicationInfo.getInfoByKey("CancelDialogTitle"));
                                                    // Dialog body text for the incentive cancel dialog. This is only used in the case of an incentivized ad.
                                                    overrideConfig.setIncentivizedCancelDialogBodyText(ApplicationInfo.getInfoByKey("CancelDialogBodyText"));
                                                    // CTA for the incentive cancel dialog's "close" button. This is only used in the case of an incentivized ad.
                                                    overrideConfig.setIncentivizedCancelDialogCloseButtonText(ApplicationInfo.getInfoByKey("CancelDialogCloseButtonText"));
                                                    // CTA for the incentive cancel dialog's "keep watching" button. This is only used in the case of an incentivized ad.
                                                    overrideConfig.setIncentivizedCancelDialogKeepWatchingButtonText(ApplicationInfo.getInfoByKey("CancelDialogKeepWatchingButtonText"));

                                                    vunglePub.playAd(overrideConfig);
                                                    return;
                                                }
                                            }
                                        } break;

                                        default:
                                        {
                                            // 等待更新
                                            {
                                                Log.d(TAG,"什么都没有");
                                            }
                                        } break;
                                    }
                                }

                                // Reached only when no listed network was ready. The forced
                                // fullscreen show is reported to C++ as onVideoCompleted right
                                // away, whatever happens to the fullscreen ad afterwards, so the
                                // game treats it as a finished rewarded video.
                                if ((sEnableFullscreenShow) && (FullscreenAd.IsReady()))
                                {
                                    FullscreenAd.ForcedShow();
                                    isVideohasShow = true;
                                    Log.i(TAG, "FullscreenAd.ForcedShow onVideoCompleted ");
                                    UMMobclickController.event("FullscreenAd_ForcedShow_onVideoCompleted", null);
                                    Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
                                } else {
                                    Log.e(TAG, "ShowVideo error, no ready");
                                }
                            }
                            else if ((sApplovinVideoAd != null) && (true == sAppLovinHasReady)) {
                                // Fixed order: each branch clears its ready flag before showing,
                                // as the weighted path does, but no show count is kept.
                                sAppLovinHasReady = false;

                                sApplovinVideoAd.show(Protocol.sActivity, pAppLovinAdRewardListener, pAppLovinAdVideoPlaybackListener, pAppLovinAdDisplayListener, pAppLovinAdClickListener);
                            } else if (sStartAppVideoAd != null && true == sStartAppHasReady) {
                                sStartAppHasReady = false;

                                sStartAppVideoAd.showAd(pStartAppVideoDisplayListener);
                            } else if (ChartBoostAd.isChartboostVideoCanShow()) {
                                ChartBoostAd.setChartboostVideoHasReady(false);
                                ChartBoostAd.showChartboostVideo();
                            }else if(vunglePub != null && vunglePub.isAdPlayable()){

                                // Only a playable Vungle ad stops the chain here; otherwise it
                                // goes on to FullscreenAd below.
                                AdConfig overrideConfig = new AdConfig();

                                // Set Ad orientation.
                                overrideConfig.setOrientation(Orientation.matchVideo);
                                // Set to true to indicate that the ad will be incentivized. Leave this option out or set to false for a non-incentivized ad.
                                overrideConfig.setIncentivized(true);
                                // Dialog title for the incentive cancel dialog. This is only used in the case of an incentivized ad.
                                overrideConfig.setIncentivizedCancelDialogTitle("Careful!");
                                // Dialog body text for the incentive cancel dialog. This is only used in the case of an incentivized ad.
                                overrideConfig.setIncentivizedCancelDialogBodyText("If the video isn't completed you won't get your reward! Are you sure you want to close early?");
                                // CTA for the incentive cancel dialog's "close" button. This is only used in the case of an incentivized ad.
                                overrideConfig.setIncentivizedCancelDialogCloseButtonText("Close");
                                // CTA for the incentive cancel dialog's "keep watching" button. This is only used in the case of an incentivized ad.
                                overrideConfig.setIncentivizedCancelDialogKeepWatchingButtonText("Keep Watching");

                                vunglePub.playAd(overrideConfig);
                            } else if ((sEnableFullscreenShow) && (FullscreenAd.IsReady())) {

                                // Same fallback as the weighted path: the forced fullscreen show
                                // is reported as a completed video at once and isVideohasShow is
                                // set.
                                FullscreenAd.ForcedShow();
                                isVideohasShow = true;
                                Log.i(TAG, "FullscreenAd.ForcedShow onVideoCompleted ");
                                UMMobclickController.event("FullscreenAd_ForcedShow_onVideoCompleted", null);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
                            } else {
                                Log.e(TAG, "ShowVideo error, no ready");
                            }
                        }

                    }
            );
        }
    }

    /**
     * Returns true as soon as any source can show, checking AppLovin, StartApp, Chartboost,
     * FullscreenAd (when enabled) and then a playable Vungle ad; it returns false only if all five
     * fail. It ignores the weighted list and changes no state beyond logging.
     */
    public static boolean isVideoReady()
    {
        Log.e(TAG,"sApplovinVideoAd :"+(sApplovinVideoAd != null)+"+sAppLovinHasReady :"+sAppLovinHasReady);

        if ((sApplovinVideoAd != null) && (true == sAppLovinHasReady)) {
            Log.d(TAG,"Applovin视频广告加载完成,可以显示");
        } else { Log.e(TAG,"sStartAppVideoAd :"+(sStartAppVideoAd != null)+"+sStartAppHasReady :"+sStartAppHasReady);
            if (sStartAppVideoAd != null && true == sStartAppHasReady) {
                Log.d(TAG,"StartApp视频广告加载完成,可以显示");
            } else { Log.e(TAG,"ChartBoostAd.isChartboostVideoCanShow() :"+ ChartBoostAd.isChartboostVideoCanShow());
                if (ChartBoostAd.isChartboostVideoCanShow()) {
                    Log.d(TAG,"ChartBoostAd视频广告加载完成,可以显示");
                } else { Log.e(TAG,"sEnableFullscreenShow :" + sEnableFullscreenShow +"++FullscreenAd.IsReady() :"+ FullscreenAd.IsReady());
                    if ((sEnableFullscreenShow) && (FullscreenAd.IsReady())) {
                        Log.i(TAG,"ShowVideo find FullscreenAd.IsReady");
                    } else if ((vunglePub != null)&&(vunglePub.isAdPlayable())) {
                        Log.i(TAG,"ShowVideo Vungle");
                    } else {return false;}
                }
            }
        }
        return true;
    }


    /**
     * StartApp is the only network that receives lifecycle calls from this class; the call is
     * posted to the UI thread and skipped when no instance exists.
     */
    public static void Resume() {
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (sStartAppVideoAd != null) {
                    sStartAppVideoAd.onResume();
                }
            }
        });
    }


    /**
     * Mirrors Resume, forwarding onPause to the StartApp instance when one exists.
     */
    public static void Pause() {
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (sStartAppVideoAd != null) {
                    sStartAppVideoAd.onPause();
                }
            }
        });
    }


}
