package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * The app's remote config. The server sends it in two parts (query and queryV2); ConfigApi merges
 * them, a part leaves null what the other part carries.
 */
public class ConfigResponse extends BaseEntity {

    public Integer idiomDisplayAdPercent;

    public StepRewardCfgBean stepRewardCfg;

    public TargetStepCfgBean targetStepCfg;

    public DebrisCfgBean debrisCfg;

    public List<UserLevelConfig> userLevelConfig;

    /**
     * Set by ConfigApi once both parts are held; not stored.
     */
    public transient boolean configReady;

    public int getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent == null ? 0 : idiomDisplayAdPercent;
    }

    public boolean isConfigReady() {
        return configReady;
    }

    public static class StepRewardCfgBean {
    }

    public static class TargetStepCfgBean {

        public List<CfgListBeanX> cfgList;

        public List<CfgListBeanX> getCfgList() {
            return cfgList;
        }

        /**
         * A step target the user can pick, with its charge and the most coins it gives.
         */
        public static class CfgListBeanX {

            public int stepNum;

            public int charge;

            public int maxCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getCharge() {
                return charge;
            }

            public int getMaxCoin() {
                return maxCoin;
            }
        }
    }

    public static class DebrisCfgBean {

        public List<DebrisConfigBean> cfgList;

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        /**
         * A way to earn debris (item_id 1001 to 1004) with its limits; status and currentProgress
         * are filled in on the device.
         */
        public static class DebrisConfigBean {

            public int item_id;

            public int maxCont;

            public int playCount;

            public int status;

            public int currentProgress;

            public int getItem_id() {
                return item_id;
            }

            public int getMaxCont() {
                return maxCont;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }
        }
    }

    /**
     * A user level: reached once installDay days have passed or allCoinMin coins were earned.
     */
    public static class UserLevelConfig {

        public int installDay;

        public int allCoinMin;

        public int userLevel;

        public int getInstallDay() {
            return installDay;
        }

        public int getAllCoinMin() {
            return allCoinMin;
        }

        public int getUserLevel() {
            return userLevel;
        }
    }
}
