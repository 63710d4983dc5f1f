/*
 * Singleton access to check-in records keyed by a date string, with DbManager supplying the
 * session. getToday produces the yyyy.MM.dd pattern, so keys built any other way will not match.
 * Every instance method is synchronized on the instance, and save combines the existence check
 * with an insert or update to keep one record per date.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.AppDaoSession;
import com.jalrivo.movement.SportsCheckInBean;
import com.example.libmarketui.bean.SportsCheckInBeanDao;

import java.util.Date;

public class SportsCheckInModel {
    public static SportsCheckInModel instance;
    public AppDaoSession daoSession;

    public SportsCheckInModel(Context context) {
        // Only an Activity context obtains a session; otherwise every method is a no-op or returns
        // null or false.
        if (context instanceof Activity) {
            if (null == daoSession)
                daoSession = DbManager.getInstance().getDaoSession();
        }
    }

    public static SportsCheckInModel getInstance(Context context) {
        if (null == instance) {
            synchronized (SportsCheckInModel.class) {
                if (null == instance)
                    instance = new SportsCheckInModel(context);
            }
        }
        return instance;
    }

    public synchronized void update(SportsCheckInBean bean) {
        if (daoSession != null && null != bean)
            daoSession.getSportsCheckInBeanDao().update(bean);
    }

    public synchronized SportsCheckInBean queryByDate(String dateEntity) {
        if (daoSession != null && !TextUtils.isEmpty(dateEntity))
            return daoSession.getSportsCheckInBeanDao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.eq(dateEntity)).build().unique();
        return null;
    }

    public synchronized boolean hasRecord(String dateEntity) {
        if (daoSession != null && !TextUtils.isEmpty(dateEntity)) {
            SportsCheckInBean bean = daoSession.getSportsCheckInBeanDao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.eq(dateEntity)).build().unique();
            return bean != null;
        }
        return false;
    }

    public synchronized String getToday() {
        return DateUtils.formatDate(new Date(), "yyyy.MM.dd");
    }

    public synchronized void save(SportsCheckInBean bean) {
        // Insert or update by date: hasRecord and update re-enter the same lock, so no other
        // synchronized call can run between the check and the write.
        if (daoSession != null && null != bean) {
            if (hasRecord(bean.getDate())) {
                update(bean);
            } else {
                daoSession.getSportsCheckInBeanDao().insert(bean);
            }
        }
    }
}
