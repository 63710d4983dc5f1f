/*
 * Loads and shows one rewarded video through the mediation SDK for the AdData base class.
 * loadInternal fails without a network, otherwise loads at once or waits for the SDK configuration
 * through configCallback; success is reported once the video is cached, and errors carry the SDK's
 * code and message. show attaches rewardAdListener and plays the ad on the UI thread, where SDK
 * events become reward, click, validity and close calls. Closing or destroying sends the
 * watch-duration statistic and releases the SDK ad.
 */
package com.jalrivo.movement;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.money.common.util.SceneStatistics;
import com.money.sdk.UmengUtils;
import com.ui.ads.AdShowFlag;

public class RewardVideoAd extends AdData implements ShowableAd, ShowInfoProvider{
    public Activity activity;
    public GMRewardAd rewardAd;
    public RewardInfoHelper rewardHelper;
    public String rewardName;
    public int rewardAmount;
    public String serverRewardInfo;

    // -1：尚未记录；0：已上报；>0：开始计时的时间戳
    public long loadStartTime = -1L;
    public RewardVideoAd(Activity activity,String rewardName, int rewardAmount){
        this.activity = activity;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;

        DensityUtils.getWidth();
        DensityUtils.getHeight();

        // serverRewardInfo stays null until the helper's callback delivers a value.
        rewardHelper = new RewardInfoHelper(new RewardInfoHelper.Callback() {
            @Override
            public void onRewardInfo(String rewardInfo) {
                serverRewardInfo = rewardInfo;
            }
        });
        rewardHelper.attach(activity);
    }

    /**
     * Fires when the SDK configuration finishes loading; the loading() check keeps a request that
     * has already ended or been destroyed from starting a load.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            if(loading()){
                loadRewardAd();
            }
        }
    };

    @Override
    public void loadInternal() {
        // Without a connection the request fails immediately and no SDK call is made.
        if (!NetworkMonitor.getInstance().isConnected()) {
            onAdError(StringDecoder.decode(""));
            return;
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd();
        } else {
            //聚合SDK配置还未加载，注册回调等待加载完成
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public final void loadRewardAd(){
        rewardAd = new GMRewardAd(activity, mPlacementId);
        // The slot requests muted playback at zero volume and carries this ad's reward name and
        // amount and the current user id.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                // 是否静音
                .setMuted(true)
                .setVolume(0.0f)
                //优量汇
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())

                //百度
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName(rewardName)
                .setRewardAmount(rewardAmount)
                .setUserID(UserIdHelper.getUserId(ContextHolder.getContext(), UmengUtils.getDeviceId())) // userid
                .setUseSurfaceView(true)
                .setOrientation(1)

                .build();

        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                // Success is reported at caching, not at onRewardVideoAdLoad, and only while still
                // loading, so a late callback is ignored.
                if(loading()){
                    valid();
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addSdkName(sdkName())
                            .statistic(StringDecoder.decode(""));
                    onAdSuccess();
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if(loading()){
                    // The error text is a prefix, the code, "-" and the message: code 40001 with
                    // message "no fill" ends in "40001-no fill".
                    String err = StringDecoder.decode("") + adError.code + "-" + adError.message;
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addSdkName(sdkName())
                            .addKeyValue(StringDecoder.decode(""), err)
                            .statistic(StringDecoder.decode(""));
                    onAdError(err);
                }
            }
        });

    }

    public GMRewardedAdListener rewardAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            // mHasCallShow is set here as well as in show, so it holds once the SDK reports the ad
            // on screen.
            mHasCallShow = true;
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            destroy();
        }

        @Override
        public void onRewardClick() {
            onADClicked();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            valid();
            onReward();
        }

        @Override
        public void onSkippedVideo() {
            invalid();
        }

        @Override
        public void onVideoComplete() {
            // Completion grants the reward only while mHasReward is false.
            if(!mHasReward){
                onReward();
            }

        }

        @Override
        public void onRewardedAdClosed() {
            // destroyInternal also calls reportWatchDuration; because the first run sets
            // loadStartTime to 0, any later run sends nothing.
            onDSPClose();
            reportWatchDuration();
            destroy();
        }

        @Override
        public void onVideoError() {
            // mHasReport limits this statistic to one per ad even if the SDK signals several video
            // errors.
            if (!mHasReport) {
                mHasReport = true;
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addSdkName(sdkName())
                        .statistic(StringDecoder.decode(""));
            }
            invalid();
        }
    };

    /**
     * Sends at most one duration statistic: with no start recorded it sends a fixed key and value,
     * with a start timestamp the elapsed time; both paths set loadStartTime to 0, so later calls
     * send nothing. synchronized stops the close listener and destruction from both reporting.
     */
    public final synchronized void reportWatchDuration() {
        if (loadStartTime  == -1) {
            loadStartTime = 0;
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (loadStartTime > 0) {
            long time = System.currentTimeMillis() - loadStartTime;
            loadStartTime = 0;
            if(time > 0){
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addSdkName(sdkName())
                        .addKeyValue(StringDecoder.decode(""), DateUtil.formatDuration(time))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }


    @Override
    public void destroyInternal(Object object) {
        // Unregistering first keeps a configuration load that finishes later from calling
        // loadRewardAd on a destroyed ad.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (rewardAd!=null) {
            rewardAd.destroy();//如果为中介 摧毁时需要调用GMRewardAd的destroy方法
        }
        reportWatchDuration();
        activity = null;
    }

    @Override
    public int getAdType() {
        return 144;
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void show(final Activity activity) {
        // All four must hold: an ad object, SDK readiness, base-class validity and the loaded
        // state; otherwise only a statistic carrying mState is sent.
        if (rewardAd != null && rewardAd.isReady() && isValid() && mState == STATE_LOADED) {
            AdShowFlag.setShowing(true);
            runUIThread(new Runnable() {
                @Override
                public void run(){
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addSdkName(sdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    // The listener is attached right before playback, so events from this show
                    // reach rewardAdListener.
                    rewardAd.setRewardAdListener(rewardAdListener);
                    rewardAd.showRewardAd(activity);
                    mHasCallShow = true;
                }
            });
        } else {
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(mState))
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        }
    }

    @Override
    public String getShowRequestId() {
        // Null when no ad exists or the SDK has no eCPM info for a shown ad yet.
        if(rewardAd != null && rewardAd.getShowEcpm() != null){
            return rewardAd.getShowEcpm().getRequestId();
        }
        return null;
    }
}
