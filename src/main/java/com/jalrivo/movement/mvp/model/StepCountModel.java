/*
 * Stores one StepCountBean per date string through the application's DaoSession, reached via a
 * lazily created shared instance. Dates are keyed as text in the yyyy.MM.dd form produced by
 * formatDate, so lookups only match when callers use that same format. saveRecord checks hasRecord
 * and then updates or inserts; since every instance method is synchronized on the instance, that
 * check-then-write cannot interleave with another call on the same model.
 */
package com.jalrivo.movement.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jalrivo.movement.DateFormatter;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.bean.db.DaoSession;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.bean.db.StepCountBeanDao;

import java.util.Date;
import java.util.List;

public class StepCountModel {

    public static StepCountModel instance;

    public DaoSession daoSession;

    /**
     * A session is obtained only from an Activity whose Application is MyApplication; otherwise
     * queries return null or false and writes are skipped.
     */
    public StepCountModel(Context context) {
        if (context instanceof Activity && daoSession == null) {
            Application app = ((Activity) context).getApplication();
            if (app instanceof MyApplication) {
                daoSession = ((MyApplication) app).getDaoSession();
            }
        }
    }

    public static StepCountModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountModel.class) {
                if (instance == null) {
                    instance = new StepCountModel(context);
                }
            }
        }
        return instance;
    }

    public synchronized void updateRecord(StepCountBean bean) {
        if (daoSession != null && bean != null) {
            daoSession.getStepCountBeanDao().update(bean);
        }
    }

    public synchronized StepCountBean queryByDate(String date) {
        // unique() expects at most one row per date; saveRecord keeps it that way by updating
        // instead of inserting when a row for the date exists.
        if (daoSession != null && !TextUtils.isEmpty(date)) {
            return daoSession.getStepCountBeanDao().queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build().unique();
        }
        return null;
    }

    /**
     * 更新或保存
     */
    public synchronized void saveRecord(StepCountBean bean) {
        if (daoSession != null && bean != null) {
            // hasRecord re-runs the date query; because this method and hasRecord lock the same
            // object, the nested call re-enters the lock without blocking.
            boolean hasRecord = hasRecord(bean.getDate());
            if (hasRecord) {
                updateRecord(bean);
            } else {
                daoSession.getStepCountBeanDao().insert(bean);
            }
        }
    }

    /**
     * Newest day first, so each row is followed by the day before it.
     */
    public synchronized List<StepCountBean> loadAllRecords() {
        if (daoSession != null) {
            return daoSession.getStepCountBeanDao().queryBuilder().orderDesc(StepCountBeanDao.Properties.Date).list();
        }
        return null;
    }

    public synchronized String getToday() {
        return formatDate(new Date());
    }

    public synchronized String formatDate(Date date) {
        return DateFormatter.format(date, "yyyy.MM.dd");
    }

    /**
     * 判断数据库中是否已有该日期的记录
     */
    public synchronized boolean hasRecord(String date) {
        return daoSession != null && !TextUtils.isEmpty(date)
                && daoSession.getStepCountBeanDao().queryBuilder()
                .where(StepCountBeanDao.Properties.Date.eq(date))
                .build().unique() != null;
    }
}
