/*
 * Keeps a coin ledger in the DAO session held by MyApplication: addCoinRecord credits the user's
 * level balance and stores a timestamped row, getAllCoinRecords lists rows oldest first, and
 * getTodayCoinTotal sums today's gains. Without that session, reads return null or 0 and adds
 * return false.
 */
package com.jalrivo.movement;

import android.content.Context;

import com.jalrivo.movement.bean.db.CoinRecordBean;
import com.jalrivo.movement.bean.db.CoinRecordBeanDao;
import com.jalrivo.movement.bean.db.DaoSession;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;

import java.util.List;

public class CoinRecordManager {
    public DaoSession daoSession;
    public static CoinRecordManager instance;

    /**
     * The session comes only from an application context that is a MyApplication, with no later
     * retry.
     */
    public CoinRecordManager(Context context) {
        if (daoSession == null) {
            if (context != null) {
                Context application = context.getApplicationContext();
                if (application instanceof MyApplication) {
                    daoSession = ((MyApplication) application).getDaoSession();
                }
            }
        }
    }

    /**
     * Only the first call's context is used; later callers get the same instance whatever context
     * they pass.
     */
    public static CoinRecordManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinRecordManager.class) {
                if (instance == null) {
                    instance = new CoinRecordManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取全部金币记录
     *
     * @return 金币记录
     */
    public List<CoinRecordBean> getAllCoinRecords() {
        if (daoSession == null) {
            return null;
        }
        //清除缓存，获取最新的数据结果
        daoSession.clear();
        // Sorting the CreateTime strings is chronological because the stored yyyy-MM-dd HH:mm:ss
        // form is fixed-width and zero-padded.
        return daoSession.getCoinRecordBeanDao().queryBuilder().orderAsc(CoinRecordBeanDao.Properties.CreateTime).list();
    }

    /**
     * 添加记录
     *
     * @param reason 理由
     * @param coins  金币
     */
    public boolean addCoinRecord(String reason, int coins) {
        if (coins == 0) return false;
        // The balance changes before the storage check, so with no session the coins are still
        // credited but no row is written and false is returned.
        UserLevelManager.getInstance().addCoins(coins);
        if (daoSession == null) {
            return false;
        }
        CoinRecordBean coinRecordBean = new CoinRecordBean();
        coinRecordBean.setGoldcoinNumberChange(coins);
        coinRecordBean.setReason(reason);
        coinRecordBean.setCreateTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        long insert = daoSession.getCoinRecordBeanDao().insert(coinRecordBean);
        if (insert >= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取今天总共获取的金币
     *
     * @return 今日获取的金币总数
     */
    public int getTodayCoinTotal() {
        if (daoSession == null) {
            return 0;
        }
        // This prefix matches the start of the CreateTime written by addCoinRecord, so the like
        // pattern keeps exactly today's rows, minus the three excluded reasons.
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        List<CoinRecordBean> coinRecordBeans = daoSession.getCoinRecordBeanDao().queryBuilder()
                .where(CoinRecordBeanDao.Properties.CreateTime.like(todayStr + "%"))
                .where(CoinRecordBeanDao.Properties.Reason.notEq(CoinRecordFromWhere.fROM_NEW_USER.name))
                .where(CoinRecordBeanDao.Properties.Reason.notEq(CoinRecordFromWhere.FROM_RED_RAIN.name))
                .where(CoinRecordBeanDao.Properties.Reason.notEq(CoinRecordFromWhere.fROM_NEW_USER_DOUBLE.name))
                .list();
        if (coinRecordBeans != null && coinRecordBeans.size() != 0) {
            int total = 0;
            for (CoinRecordBean item : coinRecordBeans) {
                // Only gains count: today's rows of +10, -5 and +20 total 30, not 25.
                if (item.getGoldcoinNumberChange() >= 0) {
                    total = total + item.getGoldcoinNumberChange();
                }
            }
            return total;
        } else {
            return 0;
        }
    }
}
