package com.jalrivo.movement;

import java.util.Map;

/**
 * The server's ad config of one scene: the config of its kind T.
 */
public class AdConfig<T extends AdConfig.AdConfigBase> {
    public T config;

    public T getConfig() {
        return config;
    }

    /**
     * What every ad scene is configured with: whether it is on, its placement, how often and how
     * many times it shows, and the per-SDK limits.
     */
    public static class AdConfigBase {
        public boolean enabled;
        public String placementId;
        public long minInterval;
        public long cooldownMillis;
        public int maxShowCount;
        public int loadMode = 1;
        public int backKeyLimit = 100;
        public Map<String, Integer> showLimits;
        public Map<String, String> ratioRules;
        public int frequency;

        public boolean isEnabled() {
            return enabled;
        }

        public String getPlacementId() {
            return placementId;
        }

        public long getMinInterval() {
            return minInterval;
        }

        public long getCooldownMillis() {
            return cooldownMillis;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public int getLoadMode() {
            return loadMode;
        }

        public int getBackKeyLimit() {
            return backKeyLimit;
        }

        public Map<String, Integer> getShowLimits() {
            return showLimits;
        }

        public Map<String, String> getRatioRules() {
            return ratioRules;
        }

        public int getFrequency() {
            return frequency;
        }
    }
}
