/*
 * Base dialog that hosts one in-app ad and an optional coin countdown around a config object that
 * subclasses choose in createAdConfig. When that config is null, the dialog gets no layout and
 * show() does nothing. show() hides the ad container, starts or reuses a load through AdManager,
 * and renders into the container at one of three moments: at once, when the load finishes, or
 * after the config's show delay. The flags adReady, autoShow and delayed decide which. dismiss()
 * stops the coin task and drops the ad and its cache entry unless the listener vetoes it.
 * releaseResources() then detaches the config, listener and activity.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.AdContentView;

/**
 * 待展示广告的dialog
 */
public abstract class InAppAdDialog extends AppCompatDialog {

    /**
     * Passed back to the listener in canDismiss and onAdEvent so it can tell dialogs apart.
     */
    public int dialogId;
    public boolean autoShow; // 是否自动展示
    public boolean adReady; // 是否有已加载好、可以展示的广告
    /**
     * Set in show() when the config has a positive show delay and cleared by the delayed render
     * task; while it is set, a finished load does not render.
     */
    public boolean delayed; // 是否延时加载
    /**
     * 用于广告的容器和宿主
     */
    public ViewGroup rootView;
    /**
     * Holds the rendered ad; bindContainer fills it from the layout's ad_dialog_ad_container view,
     * and show() hides it until an ad renders.
     */
    public ViewGroup adContainer;
    public BaseAdDialog adConfig;
    public AdRenderer adRenderer;
    /**
     * The most recent request; loadAd makes no new request while this one is still loading.
     */
    public AdManager.AdRequest adRequest;
    /**
     * Key of the most recent request, used to fetch and remove its cached ad; releaseAd clears it
     * so the next loadAd requests afresh.
     */
    public String adKey;
    public IDialogAdBean adBean;
    /**
     * Created lazily by setupCoinTask; it stays null until then or while the countdown time is not
     * positive.
     */
    public CoinTask coinTask;
    public Activity hostActivity;

    public DialogListener listener;

    public InAppAdDialog(Activity activity, IDialogAdBean adBean, int dialogId) {
        this(activity, com.money.common.sdk.R.style.inapp_ad_dialog_style, adBean, dialogId);
    }

    /**
     * When createAdConfig returns null the constructor stops before inflating, so no content,
     * window setup or container binding happens and show() later refuses to open. bindContainer
     * needs both the inflated rootView and adConfig, which is why it runs after them.
     */
    public InAppAdDialog(Activity activity, int theme, IDialogAdBean adBean, int dialogId) {
        super(activity, theme);
        this.dialogId = dialogId;
        hostActivity = activity;
        setAdBean(adBean);
        if(adConfig == null) {
            return;
        }
        rootView = (ViewGroup) View.inflate(activity, adConfig.getLayoutId(), null);
        setContentView(rootView);
        setupWindow();
        bindContainer(rootView);
        prepareAdConfig();
    }

    public void updateBean(IDialogAdBean dialogAdBean) {
        adBean = dialogAdBean;
        if (adConfig != null) {
            adConfig.setBean(dialogAdBean);
        }
        if (coinTask != null) {
            coinTask.setAdFree(dialogAdBean.isAdFree());
            // The task is kept when only the ad-free flag changes and rebuilt when prefix plus
            // suffix differs from its alias, e.g. alias "ab" against prefix "a" and suffix "c"
            // ("ac") forces a rebuild.
            if (!TextUtils.equals(coinTask.getAlias(), dialogAdBean.getAliasPrefix() + dialogAdBean.getAliasSuffix())) {
                // 激励别名有变化，需要重新初始化下coinTask
                setupCoinTask(true);
            }
        }
    }

    public void setAdBean(IDialogAdBean bean) {
        adBean = bean;
        adConfig = createAdConfig(bean);
    }

    public void prepareAdConfig() {
        adConfig.initKeys();
    }

    /**
     * Creates the task only when none exists or force is true. A countdown time of zero or less
     * returns before anything changes, so even with force an existing task is kept; otherwise the
     * old task is destroyed before the new one replaces it.
     */
    public void setupCoinTask(boolean force) {
        if(adConfig == null) {
            return;
        }
        if (coinTask == null || force) {
            int time = adConfig.getCountdownTime();
            if (time <= 0) {
                return;
            }
            if (coinTask != null) {
                coinTask.destroy();
            }
            coinTask = new CoinTask(getActivity(), time,
                    adConfig.getTaskParams(), adConfig.getTaskExtras(),
                    adBean.getTaskKey(), adBean.getTaskLabel(), adBean.getAliasSuffix());
            coinTask.setAdFree(adBean.isAdFree());
            // The coin key defaults to "coinDouble" and is replaced by the config's extra coin key
            // when that is non-empty.
            String coinDouble = "coinDouble";
            String extraCoin = adConfig.getExtraCoinKey();
            if (!TextUtils.isEmpty(extraCoin)) {
                coinDouble = extraCoin;
            }
            coinTask.setCoinKey(coinDouble, adBean.getCoinDoubleValue());
            coinTask.setCallback(new CoinTask.Callback() {

                @Override
                public void onProgress(int duration, int coin, boolean finish) {
                    // Each progress tick reaches the config and the listener through
                    // notifyAdEvent.
                    notifyAdEvent(coin, finish);

                }

                @Override
                public void onFailed(int code) {
                    Toast.makeText(getContext(), "广告请求失败！", Toast.LENGTH_SHORT).show();
                }
            });
            coinTask.start(adConfig.getStartMode());
        }
    }

    public final void notifyAdEvent(int coin, boolean finish) {
        if (adConfig != null) {
            adConfig.onCoinChanged(coin);
            if (listener != null) {
                // A step of zero or less is reported as 1, e.g. step 0 gives 1 and step 3 stays 3.
                int step = adConfig.getStep();
                listener.onAdEvent(step <= 0 ? 1 : step, dialogId, coin, finish);
            }
        }
    }

    public abstract BaseAdDialog createAdConfig(IDialogAdBean bean);

    /**
     * 子类可以覆盖来改变adConfig的绑定内容
     */
    public void bindContainer(final ViewGroup rootView) {
        ViewGroup adContainer = rootView.findViewById(com.money.common.sdk.R.id.ad_dialog_ad_container);
        if (adContainer == null) {
            // 宿主一定要包含这个视图
            throw new RuntimeException("must have a ViewGroup for ad with id ad_dialog_ad_container");
        } else {
            this.adContainer = adContainer;
        }
        // 通知adConfig绑定视图
        adConfig.bindViews(rootView);
    }

    public void setContainer(FrameLayout container) {
        if (container != null) {
            adContainer = container;
        }
    }
    /**
     * Starts a load on every call, whatever the value; the flag only decides whether a ready ad is
     * rendered right away.
     */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        loadAd();
    }

    /**
     * adBean must be non-null, because it is checked before adConfig. adReady marks a loaded ad as
     * ready to render, which is the flag renderAd requires.
     */
    public void loadAd() {
        if (adBean.isAdFree()) {
            return;
        }
        if(adConfig == null) {
            return;
        }
        adConfig.updateState();
        if (!adConfig.isAdEnabled()) {
            return;
        }
        // A previous key containing this placement key lets the earlier request be reused: wait
        // while it is still loading, or use its cached ad if it has not been displayed. In the
        // cached case the method returns even when autoShow is false, leaving adReady unchanged.
        if (!TextUtils.isEmpty(adKey) && adKey.contains(adConfig.getPlacementKey())) {
            AdManager.AdRequest request = adRequest;
            if (request != null && request.isLoading()) {
                return;
            }
            // 已有可用的广告时直接展示
            if (AdManager.getInstance().hasCachedAd(adKey, adConfig.getStatisticBuilder())
                    && !AdManager.getInstance().isAdDisplayed(adKey)) {
                if (autoShow) {
                    adReady = true;
                    renderAd();
                }
                return;
            }
        }
        // Otherwise a fresh request is built; adReady stays false until its onAdLoaded callback
        // runs.
        adReady = false;
        adRequest = AdManager.getInstance().createRequest();
        adRequest.setRequestType(adConfig.getRequestType());
        adRequest.setPlacementId(adConfig.getPlacementId());
        adRequest.setPlacementKey(adConfig.getPlacementKey());
        adRequest.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(adConfig.getStatisticBuilder()));
        adRequest.setActivity(getActivity());

        int adSize = adConfig.getAdSize();

        adRequest.setNativeAdSize(getActivity(), adSize, 0, 30);
        adRequest.setExpressAdSize(getActivity(), adSize, 0);
        adRequest.setListener(new AdInteractionListener() {

            @Override
            public void onAdLoaded(AdEvent adEvent) {
                // A load that finishes during a show delay only marks the ad ready; the delayed
                // task in show() renders it.
                adReady = true;
                if (autoShow && !delayed) {
                    renderAd();
                }
            }

            @Override
            public void onRenderSuccess() {
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                if (adConfig != null) {
                    adConfig.onShow();
                }
            }

            @Override
            public void onAdFailed(AdEvent adEvent, String errorMsg) {
                if (adConfig != null) {
                    adConfig.onAttach();
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                if (adConfig != null) {
                    adConfig.recordDisplay(adEvent);
                }
            }


            @Override
            public void onAdClicked(AdEvent adEvent) {
                super.onAdClicked(adEvent);
                if (adConfig != null) {
                    adConfig.recordClickCount(adEvent);
                }
            }
        });
        adConfig.setRequestInfo(adRequest.getRequestInfo());

        // Storing the key lets renderAd fetch this request's ad from the cache and lets the next
        // loadAd match it against the placement key.
        adKey = adRequest.getKey();
        AdManager.getInstance().loadAd(getContext(), adRequest);
        adConfig.reportView();
    }

    /**
     * adReady is consumed before the cache lookup, so a cache miss is not retried until another
     * load sets it again.
     */
    public void renderAd() {
        if (adBean.isAdFree()) {
          return;
        }
        if (!adReady) {
          return;
        }
        if(adConfig == null) {
            return;
        }
        adReady = false;
        // 是否有缓存可用
        Object adWrapper = AdManager.getInstance().getCachedAd(adKey);
        if(adWrapper == null) {
            return;
        }
        if (adConfig != null) {
            adConfig.onEvent(adWrapper);
        }
        // 获取广告展示的intent
        Intent adIntent = AdIntentFactory.create(adKey, adWrapper);
        adIntent.putExtra("placement_id", adConfig.getPlacementId());
        adIntent.putExtra("touch_type", adConfig.getTouchType());
        adIntent.putExtra("ad_statistic_builder",
                new Gson().toJson(adConfig.getStatisticBuilder()));
        adIntent.putExtra("limit_ad_height", true);
        // The cover height cap is 0.5625 (9/16) of the cover width after dp2px, truncated; a
        // converted width of 640 gives 360.
        adIntent.putExtra("ad_cover_max_height",
                (int)(DensityUtils.dp2px(adConfig.getCoverWidth()) * 0.5625));
        adIntent.putExtra("key_gdt_ad_logo_param", adConfig.getGdtLogoParam());
        // Built once and reused by later renders until releaseAd drops it.
        if (adRenderer == null) {
            adRenderer = AdRenderer.create(adConfig.getRenderStyle(), null);
        }
        adRenderer.bind(adIntent);
        AdContentView adView = adRenderer.getAdView();
        // Previous ad views are cleared first so the container never holds two ads; it is made
        // visible only for a non-empty ad view.
        adContainer.removeAllViews();
        if (adView != null && !adView.isEmptyAd()) {
            adContainer.setVisibility(View.VISIBLE);
        }

        View render = adRenderer.createView(true, true);

        // The render is wrapped in a flat, transparent CardView with a 12 dp radius to round its
        // corners.
        CardView cardContainer = new CardView(render.getContext());
        cardContainer.setCardElevation(0);
        cardContainer.setCardBackgroundColor(Color.TRANSPARENT);
        cardContainer.addView(render);
        cardContainer.setRadius(DensityUtils.dp2px(12F));

        adContainer.addView(cardContainer);
        adConfig.onAdRendered(adWrapper, adView);
        // 通知交互视图
        if (adView != null) {
            View actionView = adView.getAdActionView();
            adConfig.setAdActionView(actionView);
        }
    }

    public IDialogAdBean getAdBean() {
        return adBean;
    }

    /**
     * After this the config is gone, so show() and renderAd return early and loadAd returns before
     * building a request; the activity is cleared too, so getActivity() returns null.
     */
    public void releaseResources() {
        // 释放adConfig
        if (adConfig != null) {
            adConfig.unregister();
            adConfig = null;
        }
        if (coinTask != null) {
            coinTask.destroy();
        }
        listener = null;
        hostActivity = null;
    }

    /**
     * Clears the container, releases the renderer so the next render builds a new one, and removes
     * the cached ad under the current key before clearing the key, so the next loadAd cannot reuse
     * this ad.
     */
    public final void releaseAd() {
        // release ad view reference
        adContainer.removeAllViews();
        if (adRenderer != null) {
            adRenderer.release();
            adRenderer = null;
        }
        AdManager.getInstance().removeAd(adKey);
        adKey = null;
    }

    public Activity getActivity() {
        return hostActivity;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Full-screen transparent window with a translucent status bar; the back key can cancel it but
     * touches outside cannot.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // When the config consumes the key, the dialog's default key handling is skipped.
        if (adConfig != null && adConfig.shouldDismissOnKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public void show() {
        // Without a config the dialog never opens.
        if(adConfig == null) {
            return;
        }
        super.show();
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        delayed = adConfig.getShowDelay() > 0;
        // 刷新广告
        adConfig.refresh();
        // Render now only when an ad is ready and there is no delay; with no ready ad,
        // setAutoShow(true) starts or reuses a load whose completion renders unless delayed.
        if (adReady) {
            if (!delayed) {
                renderAd();
            }
        } else {
            setAutoShow(true);
        }
        // After the show delay the flag clears and renderAd runs once more; it does nothing unless
        // an ad became ready, so an ad loaded during a delay appears here. It is posted even when
        // the delay is zero.
        ThreadPool.runUITask(new Runnable() {

            @Override
            public void run() {
                delayed = false;
                renderAd();
            }
        }, adConfig.getShowDelay());
    }

    public void pauseAd() {
        String key = adKey;
        // Tells the session manager whether the ad under the current key was shown, then pauses
        // the renderer.
        boolean display = AdManager.getInstance().wasAdShown(key);
        AdSessionManager.getInstance().onAdPaused(display);
        if (adRenderer != null) {
            adRenderer.pause();
        }
    }

    @Override
    public void dismiss() {
        boolean ret = false;
        if (listener != null) {
            // A listener answering true vetoes the dismissal, and then nothing is stopped, hidden
            // or released.
            ret = listener.canDismiss(dialogId);
        }
        if (!ret) {
            super.dismiss();
            // 停止定时任务
            if (coinTask != null) {
                coinTask.stop();
            }
            if (adConfig != null) {
                adConfig.onHide();
            }
            // release ad
            releaseAd();
        }
    }

    public void reportAdShown() {
        // 触发激励
        if (coinTask != null) {
            // Rewards only through an existing coin task; without one nothing is granted.
            coinTask.reward(0,
                    adConfig.getRewardType(), adBean.getRewardSource(), adBean.getRewardValue());
        }
    }

    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A tap on the coin content starts the dialog's coin task and hands out its reward.
     */
    public void onCoinClick() {
        // With force false an existing task is reused, so repeated taps do not restart the
        // countdown.
        setupCoinTask(false);
        reportAdShown();
    }

    /**
     * The config came after a refused show: the ad loads and shows now.
     */
    public void retryShow() {
        // Acts only while the dialog is showing, so a dismissed dialog is not reopened.
        if (isShowing()) {
            setAutoShow(true);
        }
    }

    /**
     * 事件处理模块监听从广告展示到发放金币处理的流转
     */
    public interface DialogListener {
        boolean canDismiss(int dialogId);

        /**
         * step is at least 1, and finish comes from the coin task's progress callback.
         */
        void onAdEvent(int step, int dialogId, int coin, boolean finish);
    }

}
