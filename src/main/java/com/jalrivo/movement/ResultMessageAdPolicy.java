/*
 * Binds the result message ad bean to the in-app ad dialog and reads its data as GiftAdBean.
 */
package com.jalrivo.movement;

import com.facecm.xy.bean.ResultMessageAdBean;

/**
 * The result message ad dialog: the ad with its close button.
 */
public class ResultMessageAdPolicy extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {

    public ResultMessageAdPolicy(ResultMessageAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public Class<GiftAdBean> getDataClass() {
        return GiftAdBean.class;
    }

    @Override
    public int getSceneType() {
        // getSceneType returns a layout resource here, the same popup layout the red envelope and
        // sign-in dialogs use.
        return R.layout.inapp_ad_popup;
    }

    @Override
    public int getAdType() {
        return 0;
    }
}
