/*
 * Tracks the user's total coins and derives a level from server configs and the days since the
 * account creation date. setLevelConfigs sorts the configs, and updateLevel picks the first one
 * that matches; addCoins and setTotalCoins persist the total to PrefStore. Each recalculation
 * reports the coin plan as a statistics property. When coins grow and the level changes, it also
 * posts a UserLevelChangeEvent.
 */
package com.jalrivo.movement;

import android.text.TextUtils;

import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class UserLevelManager {
    private static final String KEY_SAVE_TOTAL_COIN = "sp_last_save_total_coin";
    /**
     * Evaluated once when the class initializes, so later changes to the debug or log setting are
     * not picked up.
     */
    public static boolean debugEnabled = DebugFlag.isDebug() || AppEnvironment.config.isLogEnabled();

    public static class InstanceHolder {
        public static UserLevelManager INSTANCE = new UserLevelManager();
    }

    public static UserLevelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int currentLevel = 1;
    public int totalCoins;
    public long installTime;
    public List<ConfigResponse.UserLevelConfig> levelConfigs;

    /**
     * At construction levelConfigs is still null, so setTotalCoins only restores and re-saves the
     * total; the level stays 1 until setLevelConfigs runs.
     */
    public UserLevelManager() {
        installTime = parseInstallTime();
        if (installTime > 0) {
            setTotalCoins(PrefStore.getInstance().getInt(KEY_SAVE_TOTAL_COIN, 0));
        }
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
        if (this.totalCoins > 0) {
            updateLevel(false);
            saveTotalCoins();
        }
    }

    public void setLevelConfigs(List<ConfigResponse.UserLevelConfig> levelConfigs) {
        if (levelConfigs == null) {
            return;
        }
        this.levelConfigs = new ArrayList<>(levelConfigs);
        // Sorts a copy with the highest userLevel first, so updateLevel can stop at the first
        // config that matches.
        Collections.sort(this.levelConfigs, (o1, o2) -> o2.getUserLevel() - o1.getUserLevel());
        updateLevel(false);
    }

    public final void reportCoinPlan(int planNumber) {
        String plan;
        switch (planNumber) {
            case 1:
                plan = "planA";
                break;
            case 2:
                plan = "planB";
                break;
            case 3:
                plan = "planC";
                break;
            default:
                plan = "planA";
                break;
        }

        StatisticsTracker.setProperty("coinPlan", plan);
    }

    public final void saveTotalCoins() {
        PrefStore.getInstance().putInt(KEY_SAVE_TOTAL_COIN, this.totalCoins);
    }

    public final long parseInstallTime() {
        // Stays -1 when there is no user info, when the creation time is empty, or when it fails
        // to parse as yyyy-MM-dd.
        long installTime = -1;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String createTime = userInfo.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    installTime = format.parse(createTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        return installTime;
    }

    /**
     * 增加用户金币并更新等级
     *
     * @param coins 增加的金币数
     */
    public void addCoins(int coins) {
        totalCoins += coins;
        updateLevel(true);
        saveTotalCoins();
        if (debugEnabled) {
            LogFacade.error("UserLevel", "add coins : " + coins + " , total coins : " + totalCoins + " , level : " + currentLevel);
        }
    }

    public final void updateLevel(boolean isGrow) {
        if (totalCoins <= 0 || levelConfigs == null) {
            return;
        }

        if (installTime <= 0) {
            installTime = parseInstallTime();
        }

        if (installTime <= 0) {
            return;
        }

        // Zero elapsed time counts as 1, so the creation period is day 1.
        int installDays = (int) ((System.currentTimeMillis() - installTime) / DateUtils.DAY_MILLIS + 1);
        int newLevel = currentLevel;
        for (ConfigResponse.UserLevelConfig config : levelConfigs) {
            // A config is skipped only while the user is both within its install-day limit and
            // below its coin minimum. With configs for level 3 (day 7, min 1000) and level 2 (day
            // 3, min 500), day 2 with 600 coins skips 3 and picks 2. If no config matches, the
            // level is unchanged.
            if (installDays <= config.getInstallDay() && totalCoins < config.getAllCoinMin()) {
                continue;
            }
            newLevel = config.getUserLevel();
            break;
        }

        // The event fires only when coin growth changes the level, while a non-growth
        // recalculation always reports the plan.
        if (isGrow && newLevel != currentLevel) {
            EventBus2.getDefault().post(new UserLevelChangeEvent(newLevel));
        }

        if (!isGrow || newLevel != currentLevel) {
            reportCoinPlan(newLevel);
            if (debugEnabled) {
                LogFacade.error("UserLevel", "total coins : " + totalCoins + " , level : " + newLevel + " , installDays: " + installDays);
            }
        }

        currentLevel = newLevel;

    }
}
