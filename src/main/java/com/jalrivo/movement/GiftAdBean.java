package com.jalrivo.movement;

/**
 * The ad config of a gift scene.
 */
public class GiftAdBean extends AdConfig<GiftAdBean.GiftRateConfig> {

    public static class GiftRateConfig extends GiftConfigBean.GiftRateConfig {
    }
}
