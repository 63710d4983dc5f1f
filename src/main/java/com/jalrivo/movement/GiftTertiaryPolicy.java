package com.jalrivo.movement;

import com.facecm.xy.bean.GiftDialogAdBean;

/**
 * The gift dialog in its third alternative style.
 */
public class GiftTertiaryPolicy extends GiftDefaultPolicy {

    public GiftTertiaryPolicy(GiftDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public String getStyleName() {
        return "tertiary";
    }
}
