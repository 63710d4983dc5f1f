/*
 * Coin-reward ad popup: createView inflates the layout and wires clicks, refreshContent fills text
 * and icons from the bound AddCoinAdBean, and it then chooses between a weak-network alternate
 * layout and the standard one that applyLayout builds. The bean, its coin amount and its extra
 * parameters are cached in fields, set by the constructor and again by bindBean, and
 * onDoubleReceived multiplies the cached amount after a doubling reward. Every show, click, close
 * and doubling sends a statistics event carrying the scene, coins, A/B tag and multiplier, and
 * onShown animates the coin counter.
 */
package com.jalrivo.movement;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facecm.xy.bean.AddCoinAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.ui.widget.ripple.RippleTextView;
import com.money.common.util.SceneStatistics;

import java.util.Map;

public class CoinAdPopup extends BaseAdPopup {

    /**
     * Bound bean; bindBean replaces it when an AddCoinAdBean is rebound.
     */
    public AddCoinAdBean bean;
    /**
     * Coin amount shown in the popup; it starts as the bean's coins and onDoubleReceived raises
     * it, so it can differ from bean.getCoins().
     */
    public int totalCoins;

    public TextView descriptionText;

    public RippleTextView actionButton;

    public TextView hintText;
    public RippleTextView primaryButton;
    public TextView closeText;
    public View footerView;

    public TextView countText;

    public ViewGroup rootLayout;

    /**
     * Set when a doubling reward arrives and cleared on each refresh; it decides whether a close
     * also reports the double-close event.
     */
    public boolean doubleClicked = false;

    /**
     * Extra key/value pairs from the bean, appended to every statistics event this popup sends.
     */
    public Map<String, String> ruleParams;

    public View bannerView;

    /**
     * True while the alternate layout is in use; recomputed at the start of each refreshContent.
     */
    public boolean isWeakNetPopup;

    /**
     * Tag picked from closeType in refreshContent and sent with every event; it stays null until
     * refreshContent has run.
     */
    public String abTestTag;

    /**
     * Caches the coin amount and extra parameters from the bean; bindBean repeats this for later
     * beans.
     */
    public CoinAdPopup(AddCoinAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        this.bean = bean;
        totalCoins = this.bean.getCoins();
        ruleParams = this.bean.getExtraParams();
    }

    @Override
    public void refreshContent() {
        // Weak-network mode needs both no Wi-Fi connection and an ad position that AdUtils
        // supports; it is computed before super.refreshContent() so anything the base class reads
        // through isAltLayout() during that call sees the current value.
        isWeakNetPopup = !NetworkUtils.isWifiConnected() && AdUtils.isSupported(bean.getAdPosition());

        super.refreshContent();
        // A refresh starts a new round, so the double-close event is not reported again until
        // onDoubleReceived runs.
        doubleClicked = false;

        int buttonTextId = bean.getButtonTextRes();
        // A resource id of zero or less means no override, which leaves the text from the layout
        // or from an earlier refresh.
        if (buttonTextId > 0) {
            primaryButton.setText(buttonTextId);
            closeText.setText(buttonTextId);
        }

        int descriptionId = bean.getDescriptionRes();
        if (descriptionId > 0) {
            descriptionText.setText(descriptionId);
        }

        int drawId = bean.getIconRes();
        // With an icon, the drawable goes to the left of the action button and the hint is hidden;
        // without one, the left drawable is cleared and the hint is shown.
        if (drawId > 0) {
            Drawable drawable = dialog.getContext().getResources().getDrawable(drawId);
            // setCompoundDrawables draws a drawable at the bounds it already has, so they are set
            // to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置边界
            actionButton.setCompoundDrawables(drawable, null, null, null);
            hintText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hintText, View.GONE);
        } else {
            actionButton.setCompoundDrawables(null, null, null, null);
            hintText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(hintText, View.VISIBLE);
        }


        int actionTextId = bean.getActionTextRes();
        if (actionTextId > 0) {
            actionButton.setText(actionTextId);
        } else {
            actionButton.setText(R.string.coin_ad_click_get);
        }

        // closeType 2 and 3 each select their own tag; any other value keeps this first one.
        abTestTag = "buttonshixinclose";
        if (closeType == 2) {
            abTestTag = "buttonwordclose";
        } else if (closeType == 3) {
            abTestTag = "rightupclose";
        }

        // Alternate layout: a small banner margin, the footer shown with the multiplier hint, and
        // the close control picked by closeType (2 shows the text close, 3 hides both, any other
        // value shows the primary button).
        if (isWeakNetPopup) {
            // Layout params are edited in place, so each branch sets every margin it depends on
            // rather than relying on values left by an earlier refresh.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(6f);
            bannerView.setLayoutParams(layoutParams);
            bannerView.requestLayout();

            if (closeType == 3) {
                LinearLayout.LayoutParams footerlayoutParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
                footerlayoutParams.bottomMargin = DensityUtils.dpToPx(20f);
                footerView.setLayoutParams(footerlayoutParams);
                footerView.requestLayout();
            } else {
                LinearLayout.LayoutParams footerlayoutParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
                footerlayoutParams.bottomMargin = 0;
                footerView.setLayoutParams(footerlayoutParams);
                footerView.requestLayout();
            }
            footerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(footerView, View.VISIBLE);
            hintText.setText(formatString(R.string.coin_ad_tip_text, bean.getCoinTimes()));
            dialog.setLoading(false);

            if (closeType == 2) {
                primaryButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(primaryButton, View.GONE);
                closeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(closeText, View.VISIBLE);
            } else if (closeType == 3) {
                primaryButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(primaryButton, View.GONE);
                closeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(closeText, View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) primaryButton.getLayoutParams();
                layoutParams1.topMargin = DensityUtils.dpToPx(6f);
                primaryButton.setLayoutParams(layoutParams1);
                primaryButton.requestLayout();

                primaryButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(primaryButton, View.VISIBLE);
                closeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(closeText, View.GONE);
            }
            // The weak-network event reports the extra coins, totalCoins * (stages - 1); for 50
            // coins and 3 stages that is 100.
            new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins * (getStageCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                    .addKeyValues(ruleParams).statistic(SceneStatistics.EVENT_WEAK_NET_POPUP_SHOW);
            onAltLayoutShown();
        } else {
            applyLayout();
        }

        // Sent for both layouts, and with the plain totalCoins rather than the extra amount.
        new SceneStatistics.AdStatisticBuilder()
                .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins))
                .addKeyValue("ABTest", abTestTag)
                .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                .addKeyValues(ruleParams).statistic(SceneStatistics.EVENT_POPUP_SHOW);
        // Two source types each send one more tracker event, the first with the bean's coins and
        // the second with no parameters.
        if (bean.getSourceType() == 524288L) {
            StatisticsTracker.trackAdEvent("videoBubblePopupShow", new String[]{"bubbleCoins", String.valueOf(bean.getCoins())});
        } else if (bean.getSourceType() == 16384L) {
            StatisticsTracker.trackAdEvent("stepGetCoinResultShow");
        }
    }

    @Override
    public int getTotalCoins() {
        // Extra coins the multiplier adds over the base: 50 coins with coinTimes 3 give 50 * (3 -
        // 1) = 100; it uses the current totalCoins, which onDoubleReceived may already have
        // raised.
        return totalCoins * (bean.getCoinTimes() - 1);
    }

    @Override
    public int getAdType() {
        return bean.getAdType();
    }

    @Override
    public View createView() {
        // Must run before refreshContent, applyLayout and onDoubleReceived, which all dereference
        // the views found here.
        rootLayout = (ViewGroup) View.inflate(dialog.getContext(), R.layout.float_add_coin_layout, null);
        actionButton = rootLayout.findViewById(R.id.float_add_coin_layout_button);
        hintText = rootLayout.findViewById(R.id.float_add_coin_layout_hint);
        primaryButton = rootLayout.findViewById(R.id.float_add_coin_layout_btn);
        closeText = rootLayout.findViewById(R.id.float_add_coin_layout_close_tv);
        footerView = rootLayout.findViewById(R.id.ll_bottomhint);
        countText = rootLayout.findViewById(R.id.float_add_coin_layout_cois);
        descriptionText = rootLayout.findViewById(R.id.float_add_coin_layout_text1);
        bannerView = rootLayout.findViewById(R.id.coin_banner_img);
        // A tap anywhere on the root counts as the coin click handled in onClick, while the
        // primary button and the text close both lead to a dismiss.
        rootLayout.findViewById(R.id.float_add_coin_layout_root).setOnClickListener(this);

        actionButton.setEffectEnabled(false);
        primaryButton.setOnClickListener(this);
        closeText.setOnClickListener(this);

        primaryButton.setMask(R.drawable.corner_style_bg_original);
        return rootLayout;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.full_media_banner;
    }

    @Override
    public int getCloseIconRes() {
        return R.drawable.close_icon;
    }

    @Override
    public int getStageCount() {
        // Stage count equals the coin multiplier; the statistics use it as stages - 1.
        return bean.getCoinTimes();
    }

    @Override
    public boolean isAltLayout() {
        return isWeakNetPopup;
    }

    @Override
    public String getStatTag() {
        // Only popups that have an icon get a stat tag; the rest return null.
        return bean.getIconRes() > 0 ? "coinGet" : null;
    }

    /**
     * Standard layout, also restored after a doubling: the banner sits 18dp down and a negative
     * margin pulls the primary button 20dp up. The footer is INVISIBLE rather than GONE, so it
     * still reserves its space.
     */
    public final void applyLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(18f);
        bannerView.setLayoutParams(layoutParams);
        bannerView.requestLayout();

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) primaryButton.getLayoutParams();
        layoutParams1.topMargin = DensityUtils.dpToPx(-20f);
        primaryButton.setLayoutParams(layoutParams1);
        primaryButton.requestLayout();

        footerView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(footerView, View.INVISIBLE);
        closeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(closeText, View.GONE);
        primaryButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(primaryButton, View.VISIBLE);
    }

    @Override
    public void onShown() {
        super.onShown();
        // Starts the counter animation a little below the final amount.
        updateProgressRange(totalCoins);
    }

    @Override
    public void onHidden() {
        hideView(footerView);
    }

    /**
     * Sets the text for the coin count display.
     */
    @Override
    public void setCoinCountText(int coins) {
        // countText is null until createView has run, so earlier calls do nothing.
        if (countText != null) {
            countText.setText(formatString(R.string.float_coin_progress, coins));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before any handling.
        VdsAgent.onClick(this, v);
        // Root tap: forwards the coin click to the dialog and logs a click event with the extra
        // coins.
        if (v.getId() == R.id.float_add_coin_layout_root) {
            dialog.onCoinClick();
            new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins * (getStageCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                    .addKeyValues(ruleParams).statistic(SceneStatistics.EVENT_POPUP_CLICK);

            if (bean.getSourceType() == 524288L) {
                StatisticsTracker.trackAdEvent("videoBubblePopupClick", new String[]{"bubbleCoins", String.valueOf(bean.getCoins())});
            }
        } else if (v.getId() == R.id.float_add_coin_layout_btn || v.getId() == R.id.float_add_coin_layout_close_tv ||
                v.getId() == R.id.float_add_coin_layout_close) {
            // Each of the three close controls dismisses first and then logs the close; the
            // double-close event is added only after a doubling reward in this round.
            dialog.dismiss();

            new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins * (getStageCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                    .addKeyValues(ruleParams).statistic("receivePopupCloseClick");

            if (doubleClicked) {
                new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                        .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins))
                        .addKeyValue("ABTest", abTestTag)
                        .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                        .addKeyValues(ruleParams).statistic("receiveDoublePopupClick");
            }
        } else {
            // Any other view is handled by the base popup.
            super.onClick(v);
        }

    }

    /**
     * Animates the counter over the last ten coins, clamped at zero: 50 animates from 40 to 50,
     * and 6 from 0 to 6.
     */
    public final void updateProgressRange(int maxVal) {
        int minVal = maxVal - 10;
        if (minVal < 0) {
            minVal = 0;
        }
        animateCoinCount(minVal, maxVal);
    }

    @Override
    public void bindBean(IDialogAdBean iDialogAdBean) {
        super.bindBean(iDialogAdBean);
        // Beans of other types still reach the base class but leave this popup's cached bean,
        // coins and parameters unchanged.
        if (iDialogAdBean instanceof AddCoinAdBean) {
            this.bean = (AddCoinAdBean) iDialogAdBean;
            totalCoins = bean.getCoins();
            ruleParams = bean.getExtraParams();
        }
    }

    @Override
    public void onDoubleReceived(int addedCoins) {
        super.onDoubleReceived(addedCoins);
        // Set first so that a later close reports the double-close event.
        doubleClicked = true;
        // Replaces the weak-network layout, if it is showing, with the standard one.
        applyLayout();
        // Multiplies before adding the bonus: 50 coins, coinTimes 2 and 10 added coins give 50 * 2
        // + 10 = 110; a second call multiplies the already-raised amount again.
        totalCoins *= bean.getCoinTimes();
        totalCoins += addedCoins;
        int addCoinTextId = bean.getDoubledButtonTextRes();
        if (addCoinTextId > 0) {
            primaryButton.setText(addCoinTextId);
            closeText.setText(addCoinTextId);
        }
        updateProgressRange(totalCoins);
        new SceneStatistics.AdStatisticBuilder()
                .addKeyValue(SceneStatistics.KEY_SCENE, bean.getSceneName())
                .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(totalCoins))
                .addKeyValue("ABTest", abTestTag)
                .addKeyValue("coinTimes", String.valueOf(bean.getCoinTimes()))
                .addKeyValues(ruleParams).statistic("receiveDoublePopupShow");
    }

    public final String formatString(int resId, Object... args) {
        // Formats through the dialog's context, so args fill the format placeholders of the string
        // resource.
        return dialog.getContext().getString(resId, args);
    }
}
