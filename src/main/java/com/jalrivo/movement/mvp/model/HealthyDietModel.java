/*
 * Gives lazily created, process-wide access to HealthyDietBean rows through the DaoSession held by
 * MyApplication, offering update, insert and lookup by date. The first getInstance call fixes the
 * context used, and later calls ignore their argument. Each operation does nothing or returns null
 * when no session was obtained or the input is rejected.
 */
package com.jalrivo.movement.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.bean.db.DaoSession;
import com.jalrivo.movement.bean.db.HealthyDietBean;
import com.jalrivo.movement.bean.db.HealthyDietBeanDao;

public class HealthyDietModel {

    public static HealthyDietModel instance;

    public DaoSession daoSession;

    public HealthyDietModel(Context context) {
        // A session is found only when the context is an Activity whose Application is
        // MyApplication; any other context leaves daoSession null, so later calls become no-ops or
        // return null.
        if (context instanceof Activity && daoSession == null) {
            Application app = ((Activity) context).getApplication();
            if (app instanceof MyApplication) {
                daoSession = ((MyApplication) app).getDaoSession();
            }
        }
    }

    public static HealthyDietModel getInstance(Context context) {
        if (instance == null) {
            synchronized (HealthyDietModel.class) {
                if (instance == null) {
                    instance = new HealthyDietModel(context);
                }
            }
        }
        return instance;
    }

    public void updateRecord(HealthyDietBean bean) {
        if (daoSession != null && bean != null) {
            daoSession.getHealthyDietBeanDao().update(bean);
        }
    }

    public void insertRecord(HealthyDietBean bean) {
        if (daoSession != null && bean != null) {
            daoSession.getHealthyDietBeanDao().insert(bean);
        }
    }

    public HealthyDietBean queryByDate(Long date) {
        // A date of zero or below returns null without touching the database.
        if (daoSession != null && date > 0) {
            return daoSession.getHealthyDietBeanDao().queryBuilder()
                    .where(HealthyDietBeanDao.Properties.Date.eq(date))
                    .build().unique();
        }
        return null;
    }

}
