package com.jalrivo.movement;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * An ad dialog policy with the base's rules as they are.
 */
public abstract class AdDialogPresenter<A extends AdConfig.AdConfigBase, B extends AdConfig<A>> extends BaseAdDialog<A, B> {

    public AdDialogPresenter(IDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }
}
