package com.jalrivo.movement;

import com.facecm.xy.bean.CashRedBagBean;

/**
 * The cash red bag ad dialog: the ad with its close button.
 */
public class CashRedBagPolicy extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {

    public CashRedBagPolicy(CashRedBagBean bean, InAppAdDialog dialog) {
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
