package com.jalrivo.movement;

/**
 * The ad config of a red bag (scene 120, keyed by the red-bag id in the ad registry): how its
 * countdown runs.
 */
public class RedBagConfigs extends AdConfig<RedBagConfigs.CountdownConfig> {

    public RedBagConfigs(CountdownConfig config) {
        this.config = config;
    }

    /**
     * With autoSwitch the red bag leaves by itself after countdownSeconds.
     */
    public static class CountdownConfig extends AdConfig.AdConfigBase {
        public boolean autoSwitch;
        public int countdownSeconds;

        public CountdownConfig(boolean autoSwitch, int countdownSeconds) {
            this.autoSwitch = autoSwitch;
            this.countdownSeconds = countdownSeconds;
        }

        public boolean isAutoSwitch() {
            return autoSwitch;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }
    }
}
