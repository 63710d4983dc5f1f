/*
 * Base for in-app ad dialogs: it takes its scene identity from an IDialogAdBean, registers with
 * AdRegistry to receive its config, and decides whether the dialog may be shown. Config flows
 * through loadAd, then findConfig, then onConfigLoaded, which copies the limits into fields.
 * canShow reloads that config, then checks network, the enabled flag, cooldowns, the daily count
 * and the minimum interval, and reports each refusal through statBuilder. Shows and clicks are
 * counted per SDK in maps that are persisted as JSON in PrefsStore, and filterByLimits reads those
 * maps to drop SDKs. The preference keys only exist after initKeys, which setBean calls; the
 * constructor does not.
 */
package com.jalrivo.movement;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.util.SceneStatistics;
import com.ui.AdContentView;
import com.ui.Bas;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * TConfig is the per-scene config whose fields drive the show rules, and T is the config class
 * returned by getDataClass and handed to AdRegistry.findConfig.
 */
public abstract class BaseAdDialog<TConfig extends AdConfig.AdConfigBase, T extends AdConfig<TConfig>> implements AdRegistry.AdListener, View.OnClickListener, AdRegistry.AdLoader<TConfig> {
    /**
     * Stays true until a config is loaded; canShow only consults it when a config and placement id
     * are present.
     */
    public boolean enabled = true;
    public InAppAdDialog dialog;
    public int sceneId;
    public long adId;
    public String sceneKey;

    public String timeKey;
    public String countKey;
    /**
     * Minimum milliseconds since the last recorded display, compared in canShow against the time
     * stored under timeKey.
     */
    public long minInterval = 0;
    /**
     * Used twice in canShow: by the time store's checkCooldown, and against the time store's last
     * show time.
     */
    public long cooldownMillis = 0;
    /**
     * Daily show cap; onConfigLoaded turns any value below 1 into Integer.MAX_VALUE, so 0 means no
     * cap.
     */
    public int maxShowCount;
    public int loadMode = 1;
    /**
     * Passed to AdUtils.shouldDismiss when the back key is pressed.
     */
    public int backKeyLimit = 100;
    public View rootView, cancelView;
    public String placementId;
    /**
     * SDK name mapped to the most shows allowed; canShow clears the counts on a new day, so the
     * limit applies per day.
     */
    public Map<String, Integer> showLimits;
    public String showCountKey;
    /**
     * SDK name mapped to its show count, created lazily and written as JSON under showCountKey on
     * each change.
     */
    public Map<String, Integer> showCounts;
    public TConfig config;
    /**
     * Set when canShow fails for a missing config or placement; the next matching onConfigLoaded
     * clears it and calls dialog.retryShow.
     */
    public boolean needsReload;
    public SceneStatistics.AdStatisticBuilder statBuilder;
    public String clickCountKey;
    public Map<String, Integer> clickCounts;
    /**
     * SDK name mapped to a two-part string of integers: the clicks required, then the show count
     * at which that requirement is checked.
     */
    public Map<String, String> ratioRules;
    public int frequency;

    public int getLoadMode() {
        return loadMode;
    }

    public int getOffset() {
        return getDefaultValue();
    }

    /**
     * Constructor to initialize base properties.
     *
     * @param bean          Ad bean containing configuration like sceneId, adId, etc.
     * @param inAppAdDialog The dialog instance managing this ad.
     */
    public BaseAdDialog(IDialogAdBean bean, InAppAdDialog inAppAdDialog) {
        dialog = inAppAdDialog;
        sceneId = bean.getSceneId();
        adId = bean.getAdId();
        // The three names are joined with no separator, e.g. "home", "tab" and "top" give
        // "hometabtop".
        sceneKey = bean.getSceneName() + bean.getEntryName() + bean.getPositionName();
        statBuilder = SceneStatistics.AdStatisticBuilder.newInstance(bean.getStatisticName(), bean.getSceneName(), bean.getEntryName(), bean.getPositionName());
        statBuilder.serviceAdScene=bean.getServiceAdScene();
        statBuilder.serviceFunEntry=bean.getServiceFunEntry();
        // Registration lets the registry call onConfigChanged and onConfigLoaded; unregister
        // reverses it.
        AdRegistry.getInstance().register(this);
    }

    /**
     * Refresh ad configuration.
     */
    public void refresh() {
        loadAd();
    }

    @Override
    public void onConfigChanged() {
        loadAd();
    }

    /**
     * Initializes shared preference keys and ad loading.
     */
    public void initKeys() {
        // Config is loaded before the keys are built, so the limits are current when counting
        // starts; each key is a lookup prefix followed by the scene key.
        loadAd();
        timeKey = ErrorMessages.get("") + getSceneKey();
        countKey = ErrorMessages.get("") + getSceneKey();
        showCountKey = ErrorMessages.get("")+ getSceneKey();
        clickCountKey = ErrorMessages.get("")+ getSceneKey();
        statBuilder.setSpShowCount(countKey);
        dialog.setAutoShow(false);
    }

    public SceneStatistics.AdStatisticBuilder getStatBuilder() {
        return statBuilder;
    }

    public void onStatusChanged(int status) {
    }

    public void onAttach() {
    }

    /**
     * Check if current ad data represents a native ad.
     *
     * @param data The ad object.
     * @return true if it's a native ad.
     */
    public boolean isNative(Object data) {
        return data instanceof NativeAd;
    }

    public void reportAction() {
        statBuilder.statistic(ErrorMessages.get(""));
    }

    public void reportView() {
        statBuilder.statistic(ErrorMessages.get(""));
    }

    /**
     * Records a click for the SDK of the given ad.
     */
    public void reportClick(AdEvent event) {
        ErrorMessages.get("");
        // Only AdData events carry an SDK name, so any other event is not counted.
        if (event instanceof AdData) {
            String sdkName = ((AdData) event).sdkName();
            recordClickCount(sdkName);
        }
    }

    /**
     * Records the impression count per SDK.
     */
    public final void recordShowCount(String sdkName) {
        // A null or empty SDK name is ignored, so it never becomes a map key.
        if (TextUtils.isEmpty(sdkName)) return;
        if (null == showCounts) {
            showCounts = new HashMap<>();
        }
        Integer count = showCounts.get(sdkName);
        if (null == count) {
            count = 0;
        }
        ++count;
        showCounts.put(sdkName, count);
        // The whole map is rewritten on every call, e.g. {"a":2} becomes {"a":3} after one more
        // show of "a".
        PrefsStore.getInstance().putString(showCountKey, new Gson().toJson(showCounts));
    }

    /**
     * Records the click count per SDK.
     */
    public final void recordClickCount(String sdkName) {
        // Same scheme as recordShowCount, but for clicks, persisted under clickCountKey.
        if (TextUtils.isEmpty(sdkName)) return;
        if (null == clickCounts) {
            clickCounts = new HashMap<>();
        }
        Integer count = clickCounts.get(sdkName);
        if (null == count) {
            count = 0;
        }
        ++count;
        clickCounts.put(sdkName, count);
        PrefsStore.getInstance().putString(clickCountKey, new Gson().toJson(clickCounts));
    }

    /**
     * Reports the SDK name and unit id of the given ad object.
     */
    public void reportAdObject(Object data) {
        // A wrapper is unwrapped first so its inner AdData can be reported.
        if (data instanceof AdWrapper) {
            data = ((AdWrapper) data).getAdData();
        }
        if (data instanceof AdData) {
            // The report goes out on a builder obtained from newInstance(statBuilder), with the
            // SDK name and placement id added.
            statBuilder.newInstance(statBuilder).addSdkName(((AdData) data).sdkName()).addUnitId(((AdData) data).getPlacementId()).statistic(ErrorMessages.get(""));
        }
    }

    public void onAdLoaded(Object data, Bas bas) {
        reportAdObject(data);
    }

    /**
     * Records display metrics and updates preferences.
     */
    public final void recordDisplay(AdEvent data) {
        // The stored time feeds canShow's same-day and minInterval checks, and the count feeds its
        // daily cap.
        PrefsStore.getInstance().putLong(timeKey, System.currentTimeMillis());
        int count = PrefsStore.getInstance().getInt(countKey, 0);
        PrefsStore.getInstance().putInt(countKey, count + 1);
        String status = ErrorMessages.get("");
        if (data instanceof AdData) {
            recordShowCount(((AdData) data).sdkName());
        }
    }

    /**
     * Get scene identifier.
     */
    @Override
    public int getSceneId() {
        return sceneId;
    }

    /**
     * Get ad ID.
     */
    public long getAdId() {
        return adId;
    }

    public void onViewClick(View view) {
    }

    /**
     * Get composite key used for storage.
     */
    public String getSceneKey() {
        return sceneKey;
    }

    public abstract int getSceneType();

    public abstract int getAdType();

    /**
     * Loads the ad configuration for this scene and applies it if available.
     */
    public final void loadAd() {
        // findConfig may return null, in which case nothing changes; this is passed in as the
        // loader.
        TConfig config = (TConfig) AdRegistry.getInstance().findConfig(sceneId, adId, getDataClass(), this);
        if (null != config) {
            // The key is rebuilt from the same ids, so the key check in onConfigLoaded always
            // passes on this path.
            onConfigLoaded(AdRegistry.getInstance().buildKey(sceneId, adId), config);
        }
    }

    /**
     * Applies a loaded config when its key matches this scene.
     */
    @Override
    public void onConfigLoaded(String key, TConfig config) {
        // Configs delivered under any other key are ignored.
        if (TextUtils.equals(AdRegistry.getInstance().buildKey(sceneId, adId), key)) {
            if (null != config) {
                this.config = config;
                enabled = this.config.isEnabled();
                placementId = this.config.getPlacementId();
                minInterval = this.config.getMinInterval();
                cooldownMillis = this.config.getCooldownMillis();
                maxShowCount = this.config.getMaxShowCount();
                // For example, a configured 0 or -5 becomes Integer.MAX_VALUE, so the daily cap in
                // canShow can never be reached.
                if (maxShowCount < 1) {
                    maxShowCount = Integer.MAX_VALUE;
                }
                loadMode = this.config.getLoadMode();
                backKeyLimit = this.config.getBackKeyLimit();
                showLimits = this.config.getShowLimits();
                ratioRules = this.config.getRatioRules();
                frequency = this.config.getFrequency();
                // A show that canShow refused for lack of config is retried once the config
                // arrives.
                if (needsReload) {
                    needsReload = false;
                    if (dialog != null) {
                        dialog.retryShow();
                    }
                }
            } else {
                // A null config for this key clears the retry flag without retrying.
                needsReload = false;
            }
        }
    }

    /**
     * Removes ads whose SDK has reached its show limit or its click ratio rule.
     */
    public void filterByLimits(Map<String, AdData> adDataList) {
        // Drops any SDK whose recorded shows have reached its limit.
        if (null != showLimits) {
            // Counts are loaded lazily from preferences. Gson parses JSON numbers into a raw
            // HashMap as Double, hence the cast and intValue; entries that fail the cast are
            // printed and skipped.
            if (null == showCounts) {
                showCounts = new HashMap<>();
                String infoString = PrefsStore.getInstance().getString(showCountKey, ErrorMessages.get(""));
                Map shows = new Gson().fromJson(infoString, HashMap.class);
                for (Object key : shows.keySet()) {
                    try {
                        Double value = (Double)shows.get(key);
                        showCounts.put((String)key,value.intValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            Set<String> limitKeys = showLimits.keySet();
            // Example: with showLimits {"x":3} and showCounts {"x":3}, "x" is removed from
            // adDataList. SDKs with no recorded count stay.
            for (String key : limitKeys) {
                if (adDataList.containsKey(key)) {
                    if (showCounts.containsKey(key)) {
                        int count = showCounts.get(key);
                        if (count >= showLimits.get(key)) {
                            adDataList.remove(key);
                        }
                    }
                }
            }
        }
        // Ratio rules need both the show and the click counts, so each is loaded lazily as above.
        if (null != ratioRules) {
            if (null == showCounts) {
                showCounts = new HashMap<>();
                String infoString = PrefsStore.getInstance().getString(showCountKey, ErrorMessages.get(""));
                Map shows = new Gson().fromJson(infoString, HashMap.class);
                for (Object key : shows.keySet()) {
                    try {
                        Double value = (Double)shows.get(key);
                        showCounts.put((String)key,value.intValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            if (null == clickCounts) {
                clickCounts = new HashMap<>();
                String infoString = PrefsStore.getInstance().getString(clickCountKey, ErrorMessages.get(""));
                Map shows = new Gson().fromJson(infoString, HashMap.class);
                for (Object key : shows.keySet()) {
                    try {
                        Double value = (Double)shows.get(key);
                        clickCounts.put((String)key,value.intValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            Set<String> ratioKeys = ratioRules.keySet();
            for (String key : ratioKeys) {
                if (adDataList.containsKey(key)) {
                    if (showCounts.containsKey(key)) {
                        // Example: a rule whose parts are 2 and 5 gives limit 2 and showLimit 5.
                        // When "x" has exactly 5 shows and fewer than 2 clicks, "x" is removed; at
                        // any other show count the rule does nothing.
                        String[] split = ratioRules.get(key).split(ErrorMessages.get(""));
                        if (split.length == 2) {
                            int limit = Integer.parseInt(split[0]);
                            int showLimit = Integer.parseInt(split[1]);
                            int count = showCounts.get(key);
                            if (count == showLimit) {
                                Integer clickCount = clickCounts.get(key);
                                if (null == clickCount) {
                                    clickCount = 0;
                                }
                                if (clickCount < limit) {
                                    adDataList.remove(key);
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Get associated placement ID.
     */
    public String getPlacementId() {
        return placementId;
    }

    /**
     * Check if this ad can be shown based on various rules.
     */
    public boolean canShow() {
        // Without a network it refuses at once, with no statistic and no retry flag.
        if (!NetworkUtil.isNetworkAvailable()) {
            return false;
        }
        // Reloads the config so the checks below use current limits.
        loadAd();
        if (config != null && !TextUtils.isEmpty(placementId)) {
            if (!enabled) {
                statBuilder.newInstance(statBuilder).addFail(ErrorMessages.get("")).statistic(ErrorMessages.get(""));
                return false;
            }
            if (!AppEnvironment.getTimeStore().checkCooldown(cooldownMillis)) {
                String err = ErrorMessages.get("");
                statBuilder.newInstance(statBuilder).addFail(err).statistic(err);
                return false;
            }
            long now = System.currentTimeMillis();
            long lastShowTime = AppEnvironment.getTimeStore().getLastShowTime();
            long timeDiff = now - lastShowTime;
            // This is a second cooldown check, measured from the time store's last show rather
            // than this scene's.
            if (timeDiff < cooldownMillis) {
                String err = ErrorMessages.get("");
                statBuilder.newInstance(statBuilder).addFail(err).statistic(err);
                return false;
            }
            // Defaulting to now means a scene with no recorded display takes the same-day branch
            // with diff 0. For example, on the first call the count is 0, so it is allowed.
            long lastMillis = PrefsStore.getInstance().getLong(timeKey, now);
            // On a new day the daily count and both per-SDK maps are reset in preferences and in
            // memory, and the daily cap is not checked on that call.
            if (!DateUtil.isSameDay(now, lastMillis)) {
                PrefsStore.getInstance().putInt(countKey, 0);
                PrefsStore.getInstance().putString(showCountKey, ErrorMessages.get(""));
                PrefsStore.getInstance().putString(clickCountKey, ErrorMessages.get(""));
                if (null != showCounts) {
                    showCounts.clear();
                }
                if (null != clickCounts) {
                    clickCounts.clear();
                }
            } else {
                int currentCount = PrefsStore.getInstance().getInt(countKey, 0);
                if (maxShowCount >= 0 && currentCount >= maxShowCount) {
                    String err = ErrorMessages.get("");
                    statBuilder.newInstance(statBuilder).addFail(err).statistic(err);
                    return false;
                }
            }
            long diff = now - lastMillis;
            // Example: with minInterval at 60000 and the last display 30000 ms ago, the check
            // fails. diff of 0 covers a scene that has never been shown.
            if (diff == 0 || diff >= minInterval) {
                return true;
            }
            String err = ErrorMessages.get("");
            statBuilder.newInstance(statBuilder).addFail(err).statistic(err);
            return false;
        } else {
            // A missing config and an empty placement id are reported separately; both then set
            // needsReload below.
            if (config == null) {
                String err = ErrorMessages.get("");
                statBuilder.newInstance(statBuilder).addFail(err).statistic(err);
            } else {
                String message = ErrorMessages.get("");
                statBuilder.newInstance(statBuilder).addFail(message).statistic(message);
            }
        }
        needsReload = true;
        return false;
    }

    public long getMinIntervalDefault() {
        return 0;
    }

    public int getMaxDefault() {
        return -1;
    }

    public int getDefaultValue() {
        return 0;
    }

    public int getDefaultStep() {
        return 0x1;
    }

    public int[] getExtraIds() {
        return null;
    }

    public String getCustomKey() {
        return null;
    }

    public String getExtraKey() {
        return null;
    }

    public int getMinLimit() {
        return 0x0;
    }

    public Object requestInfo;
    public View adActionView;

    /**
     * The dialog's layout: the scene type is its layout resource.
     */
    public int getLayoutId() {
        return getSceneType();
    }

    /**
     * Seconds of the dialog's coin task; none at 0 or below.
     */
    public int getCountdownTime() {
        // getMaxDefault returns -1, so by default there is no coin task unless a subclass
        // overrides one of these.
        return getMaxDefault();
    }

    public Map<String, String> getTaskParams() {
        return null;
    }

    public Map<String, String> getTaskExtras() {
        return null;
    }

    public String getExtraCoinKey() {
        return getExtraKey();
    }

    public int getStartMode() {
        return getLoadMode();
    }

    public void onCoinChanged(int coin) {
    }

    public int getStep() {
        return getDefaultStep();
    }

    /**
     * Rereads the scene's config.
     */
    public void updateState() {
        loadAd();
    }

    public boolean isAdEnabled() {
        // The same gate as the first condition in canShow, without loading or reporting.
        return enabled && config != null && !TextUtils.isEmpty(placementId);
    }

    public String getPlacementKey() {
        String key = getCustomKey();
        // A non-null custom key from a subclass takes priority over the registry key.
        return key != null ? key : AdRegistry.getInstance().buildKey(sceneId, adId);
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return getStatBuilder();
    }

    public int getRequestType() {
        return AdManager.REQUEST_NATIVE;
    }

    public int getAdSize() {
        return getOffset();
    }

    public void setRequestInfo(Object requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void recordClickCount(AdEvent event) {
        // Goes through reportClick, which in turn calls the String overload of recordClickCount.
        reportClick(event);
    }

    public int getTouchType() {
        return 0;
    }

    public float getCoverWidth() {
        return getDefaultValue();
    }

    public int[] getGdtLogoParam() {
        return getExtraIds();
    }

    /**
     * The ad's layout style: the ad type is its layout resource.
     */
    public int getRenderStyle() {
        return getAdType();
    }

    public void onAdRendered(Object data, AdContentView adView) {
        // No Bas is available here, so null is passed.
        onAdLoaded(data, null);
    }

    public void setAdActionView(View view) {
        adActionView = view;
    }

    public long getShowDelay() {
        return getMinLimit();
    }

    public int getRewardType() {
        return 0;
    }

    /**
     * Unregisters this dialog from the ad registry.
     */
    public void unregister() {
        AdRegistry.getInstance().unregister(this);
    }

    /**
     * Checks whether the ad should be dismissed when a key is pressed.
     */
    public boolean shouldDismissOnKey(int keyCode, KeyEvent event) {
        // Only a back-key press (ACTION_DOWN) can dismiss, and AdUtils makes the final decision
        // using backKeyLimit.
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && AdUtils.shouldDismiss(backKeyLimit);
    }

    public void onEvent(Object event) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public abstract Class<T> getDataClass();

    /**
     * Binds shared views from the host layout to base logic.
     */
    public void bindViews(ViewGroup host) {
        // Both views are looked up by fixed ids, and a missing one is skipped. A root click
        // reaches onClick but matches no branch there.
        rootView = host.findViewById(com.money.common.sdk.R.id.ad_dialog_root);
        cancelView = host.findViewById(com.money.common.sdk.R.id.ad_dialog_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
        if (null != rootView) {
            rootView.setOnClickListener(this);
        }
    }

    public void setBean(IDialogAdBean bean) {
        // Rebinds the dialog to a new scene without re-registering; initKeys then reloads the
        // config and rebuilds the preference keys.
        sceneId = bean.getSceneId();
        adId = bean.getAdId();
        sceneKey = bean.getSceneName() + bean.getEntryName() + bean.getPositionName();
        statBuilder = SceneStatistics.AdStatisticBuilder.newInstance(bean.getStatisticName(), bean.getSceneName(), bean.getEntryName(), bean.getPositionName());
        statBuilder.serviceAdScene=bean.getServiceAdScene();
        statBuilder.serviceFunEntry=bean.getServiceFunEntry();
        initKeys();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The GrowingIO agent is called first on every click.
        VdsAgent.onClick(this, v);
        // Any exception from dismiss is printed and swallowed.
        try {
            int id = v.getId();
            if (id == com.money.common.sdk.R.id.ad_dialog_cancel) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
