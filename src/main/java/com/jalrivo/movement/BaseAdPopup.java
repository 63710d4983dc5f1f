/*
 * Base for in-app ad popups that put a subclass's own view inside the shared popup layout.
 * bindViews adds the content from createView and applies the optional background and close icon.
 * Each refresh then sets the close visibility and the coin text and calls onShown. onHide stops
 * any coin animation before onHidden runs. Subclasses supply the content and the coin total, and
 * coin changes above zero reach onDoubleReceived.
 */
package com.jalrivo.movement;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * A popup with its own content (createView) above the ad. The content is refreshed each time the
 * dialog shows; coins the dialog's coin task adds arrive in onDoubleReceived.
 */
public abstract class BaseAdPopup extends BaseAdDialog<GiftAdBean.GiftRateConfig, GiftAdBean> {
    /**
     * 2 closes by the text, 3 by the corner icon, anything else by the button.
     */
    public int closeType;
    public ViewGroup contentLayout;
    public View contentView;
    public ValueAnimator coinAnimator;

    public BaseAdPopup(IDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public Class<GiftAdBean> getDataClass() {
        return GiftAdBean.class;
    }

    @Override
    public int getSceneType() {
        return R.layout.inapp_ad_popup;
    }

    public abstract View createView();

    public abstract int getTotalCoins();

    @Override
    public void bindViews(ViewGroup host) {
        super.bindViews(host);
        contentLayout = host.findViewById(R.id.ad_popup_content);
        contentView = createView();
        contentLayout.addView(contentView);
        // A return of 0 from getBackgroundRes or getCloseIconRes keeps the layout's own look; only
        // an ImageView close gets the new icon.
        if (getBackgroundRes() != 0) {
            contentView.setBackgroundResource(getBackgroundRes());
        }
        if (cancelView instanceof ImageView && getCloseIconRes() != 0) {
            ((ImageView) cancelView).setImageResource(getCloseIconRes());
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after the parent's refresh and before onShown, so the coin text is current when
        // onShown runs.
        refreshContent();
        onShown();
    }

    /**
     * The corner close shows only for closeType 3; the coins are written.
     */
    public void refreshContent() {
        if (cancelView != null) {
            int visibility = closeType == 3 ? View.VISIBLE : View.GONE;
            cancelView.setVisibility(visibility);
            // Each visibility change is also reported to VdsAgent, as hideView does.
            VdsAgent.onSetViewVisibility(cancelView, visibility);
        }
        setCoinCountText(getTotalCoins());
    }

    public int getBackgroundRes() {
        return 0;
    }

    public int getCloseIconRes() {
        return 0;
    }

    public int getStageCount() {
        return 1;
    }

    public boolean isAltLayout() {
        return false;
    }

    public String getStatTag() {
        return null;
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    @Override
    public void onHide() {
        super.onHide();
        // Stops a running count-up so it no longer writes the text once the popup is hidden.
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        onHidden();
    }

    public void setCoinCountText(int coins) {
    }

    @Override
    public void setBean(IDialogAdBean bean) {
        super.setBean(bean);
        bindBean(bean);
    }

    public void bindBean(IDialogAdBean bean) {
    }

    @Override
    public void onCoinChanged(int coin) {
        // Changes of zero or less are ignored.
        if (coin > 0) {
            onDoubleReceived(coin);
        }
    }

    public void onDoubleReceived(int addedCoins) {
    }

    /**
     * The compact layout goes without the ad.
     */
    public void onAltLayoutShown() {
        hideView(dialog.adContainer);
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }
    }

    /**
     * Counts the coin text up from one value to the other.
     */
    public void animateCoinCount(int from, int to) {
        // Cancelling the earlier animator keeps two counts from writing the text at once. The
        // start value is written first, so the text jumps to from before the count begins.
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        setCoinCountText(from);
        // For example, 100 to 200 writes rising whole numbers from 100 to 200 over 600 ms.
        coinAnimator = ValueAnimator.ofInt(from, to);
        coinAnimator.setDuration(600L);
        coinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setCoinCountText((int) animation.getAnimatedValue());
            }
        });
        coinAnimator.start();
    }
}
