package com.jalrivo.movement;

/**
 * The reward switch: on, rewards go without a video (and without the video tips); and the config
 * of the limited-time video ad.
 */
public class ConfigSwitch {
    public static boolean enabled;
    public static AdConfig.AdConfigBase videoAdConfig;

    public static boolean isEnabled() {
        return enabled;
    }

    public static AdConfig.AdConfigBase getVideoAdConfig() {
        return videoAdConfig;
    }
}
