package com.jalrivo.movement;

import com.facecm.xy.bean.GiftDialogAdBean;

/**
 * The gift dialog in its default style: the ad with the close button, which shows after the
 * configured seconds.
 */
public class GiftDefaultPolicy extends BaseGiftAdDialog {
    public int secondsLeft;

    public GiftDefaultPolicy(GiftDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public int getSceneType() {
        return R.layout.inapp_ad_popup;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public boolean canClose() {
        return true;
    }

    @Override
    public void startCountdown() {
        secondsLeft = frequency;
    }

    @Override
    public void onSecondsLeft(int secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    @Override
    public String getStyleName() {
        return "default";
    }

    @Override
    public void showContent() {
        secondsLeft = 0;
    }
}
