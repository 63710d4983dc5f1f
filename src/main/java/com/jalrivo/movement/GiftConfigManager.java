package com.jalrivo.movement;

/**
 * The gift configs, read from the ad registry by scene and level (the ad id).
 */
public class GiftConfigManager {
    public static GiftConfigManager instance;

    public static synchronized GiftConfigManager getInstance() {
        if (instance == null) {
            instance = new GiftConfigManager();
        }
        return instance;
    }

    public GiftAdBean.GiftRateConfig getRateConfig(int scene, long level) {
        return (GiftAdBean.GiftRateConfig) AdRegistry.getInstance().findConfig(scene, level, GiftAdBean.class, null);
    }
}
