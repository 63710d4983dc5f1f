/*
 * Lazily created, process-wide access to the diet-record table, taking its session from DbManager.
 * Each method silently does nothing or returns null when the session is missing or the argument
 * fails its check.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.AppDaoSession;
import com.jalrivo.movement.HealthyDietBean;
import com.example.libmarketui.bean.HealthyDietBeanDao;

public class HealthyDietModel {
    public static HealthyDietModel instance;
    public AppDaoSession daoSession;

    public HealthyDietModel(Context context) {
        // Only an Activity context fetches the session; any other context leaves daoSession null,
        // and because the singleton keeps its first instance, that null session remains for the
        // process.
        if (context instanceof Activity) {
            if (null == daoSession)
                daoSession = DbManager.getInstance().getDaoSession();
        }
    }

    /**
     * 单例模式，双重校验，锁定代码块
     * @param context 上下文
     * @return HealthyDietModel
     */
    public static HealthyDietModel getInstance(Context context) {
        if (null == instance) {
            synchronized (HealthyDietModel.class) {
                if (null == instance)
                    instance = new HealthyDietModel(context);
            }
        }
        return instance;
    }

    public void update(HealthyDietBean bean) {
        if (daoSession != null && null != bean)
            daoSession.getHealthyDietBeanDao().update(bean);
    }

    public void insert(HealthyDietBean bean) {
        if (daoSession != null && null != bean)
            daoSession.getHealthyDietBeanDao().insert(bean);
    }

    public HealthyDietBean queryByDate(Long dateEntity) {
        // Looks up the record whose Date equals dateEntity; values of 0 or less return null
        // without a query.
        if (daoSession != null && dateEntity > 0)
            return daoSession.getHealthyDietBeanDao().queryBuilder().where(HealthyDietBeanDao.Properties.Date.eq(dateEntity)).build().unique();
        return null;
    }
}
