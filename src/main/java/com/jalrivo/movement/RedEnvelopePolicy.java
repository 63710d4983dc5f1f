package com.jalrivo.movement;

import com.facecm.xy.bean.RedEnvelopeCoinAdBean;

/**
 * The red envelope coin ad dialog: the ad with its close button.
 */
public class RedEnvelopePolicy extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {

    public RedEnvelopePolicy(RedEnvelopeCoinAdBean bean, InAppAdDialog dialog) {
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
