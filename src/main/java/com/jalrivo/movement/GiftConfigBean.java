package com.jalrivo.movement;

/**
 * The gift dialogs' config.
 */
public class GiftConfigBean {

    /**
     * The shares (percent) of the four gift styles, and how often the gift ad refreshes.
     */
    public static class GiftRateConfig extends AdConfig.AdConfigBase {
        public int firstRate;
        public int secondRate;
        public int thirdRate;
        public int fourthRate;
        public long refreshSeconds;

        public int getFirstRate() {
            return firstRate;
        }

        public int getSecondRate() {
            return secondRate;
        }

        public int getThirdRate() {
            return thirdRate;
        }

        public int getFourthRate() {
            return fourthRate;
        }

        public long getRefreshSeconds() {
            return refreshSeconds;
        }
    }
}
