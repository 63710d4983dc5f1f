/*
 * Sets up AdDialogPresenter for the debris collection dialog: its data is parsed as GiftAdBean,
 * its scene type is the inapp_ad_popup layout id, and its ad type is 0.
 */
package com.jalrivo.movement;

import com.facecm.xy.bean.DebrisCollectionBean;

/**
 * The debris collection ad dialog: the ad with its close button.
 */
public class DebrisCollectionPolicy extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {

    public DebrisCollectionPolicy(DebrisCollectionBean bean, InAppAdDialog dialog) {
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
