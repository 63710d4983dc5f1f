package com.jalrivo.movement;

import com.facecm.xy.bean.GiftDialogAdBean;

/**
 * The gift dialog in its first alternative style.
 */
public class GiftPrimaryPolicy extends GiftDefaultPolicy {

    public GiftPrimaryPolicy(GiftDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public String getStyleName() {
        return "primary";
    }
}
