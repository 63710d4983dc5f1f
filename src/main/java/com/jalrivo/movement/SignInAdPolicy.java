/*
 * Binds the sign-in ad bean to the in-app ad dialog. GiftAdBean is its data class, and the shared
 * popup layout is its scene.
 */
package com.jalrivo.movement;

import com.facecm.xy.bean.SignInAdBean;

/**
 * The sign-in ad dialog: the ad with its close button.
 */
public class SignInAdPolicy extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {

    public SignInAdPolicy(SignInAdBean bean, InAppAdDialog dialog) {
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

    @Override
    public int getAdType() {
        return 0;
    }
}
