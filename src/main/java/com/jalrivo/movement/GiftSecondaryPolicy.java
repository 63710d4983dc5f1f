package com.jalrivo.movement;

import com.facecm.xy.bean.GiftDialogAdBean;

/**
 * The gift dialog in its second alternative style.
 */
public class GiftSecondaryPolicy extends GiftDefaultPolicy {

    public GiftSecondaryPolicy(GiftDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public String getStyleName() {
        return "secondary";
    }
}
