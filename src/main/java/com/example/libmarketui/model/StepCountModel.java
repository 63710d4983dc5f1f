/*
 * Singleton access to daily step-count records whose Date column holds millisecond timestamps,
 * since queryByWeek compares it with Date.getTime() values. It can fetch one day, every record
 * newest first, or one week ordered by weekday. A missing session turns each method into a no-op
 * or a null result.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.AppDaoSession;
import com.jalrivo.movement.LogUtils;
import com.jalrivo.movement.StepCountBean;
import com.example.libmarketui.bean.StepCountBeanDao;

import java.util.Date;
import java.util.List;

public class StepCountModel {

    public static StepCountModel instance;
    public AppDaoSession daoSession;

    public StepCountModel(Context context) {
        // The session is taken only for an Activity context, and the first getInstance call
        // settles this for the whole process.
        if (context instanceof Activity) {
            if (null == daoSession)
                daoSession = DbManager.getInstance().getDaoSession();
        }
    }

    /**
     * 单例模式，双重校验，锁定代码块
     * @param context 上下文
     * @return StepCountModel
     */
    public static StepCountModel getInstance(Context context) {
        if (null == instance) {
            synchronized (StepCountModel.class) {
                if (null == instance)
                    instance = new StepCountModel(context);
            }
        }
        return instance;
    }

    public void update(StepCountBean bean) {
        if (daoSession != null && null != bean)
            daoSession.getStepCountBeanDao().update(bean);
    }

    public void insert(StepCountBean bean) {
        if (daoSession != null && null != bean)
            daoSession.getStepCountBeanDao().insert(bean);
    }

    public StepCountBean queryByDate(Long dateEntity) {
        // Exact match on Date, so dateEntity must be the same timestamp that was stored, not any
        // moment within that day.
        if (daoSession != null && dateEntity > 0)
            return daoSession.getStepCountBeanDao().queryBuilder().where(StepCountBeanDao.Properties.Date.eq(dateEntity)).build().unique();
        return null;
    }

    /**
     * 获取全部数据
     * @return List<StepCountBean>
     */
    public List<StepCountBean> loadAllDesc() {
        if (daoSession != null) {
            return daoSession.getStepCountBeanDao().queryBuilder().orderDesc(StepCountBeanDao.Properties.Date).build().list();
        }
        return null;
    }

    /**
     * 按天查询当周
     * @return List<StepCountBean>
     */
    public List<StepCountBean> queryByWeek(Date dateEntity) {
        if (daoSession != null) {
            // Bounds come from DateUtils.getWeekBound for the week containing dateEntity; both
            // ends are inclusive (ge and le), and results are sorted by DayOfWeek rather than by
            // Date.
            long firstTime = DateUtils.getWeekBound(dateEntity, true).getTime();
            long lastTime = DateUtils.getWeekBound(dateEntity, false).getTime();
            // Logs the raw and formatted bounds under the STEP_QUERY tag so the week range can be
            // checked.
            LogUtils.log("STEP_QUERY", "firstDayOfWeek:"+firstTime + "===lastDayOfWeek:" + lastTime + "---- startStr:" + DateUtils.formatDate(new Date(firstTime),"yyyy.MM.dd:HH:mm:ss")+ "---- endStr:" + DateUtils.formatDate(new Date(lastTime),"yyyy.MM.dd:HH:mm:ss"));
            // 查询firstDayOfWeek到lastDayOfWeek这一周
            return daoSession.getStepCountBeanDao().queryBuilder().where(StepCountBeanDao.Properties.Date.ge(firstTime), StepCountBeanDao.Properties.Date.le(lastTime)).orderAsc(StepCountBeanDao.Properties.DayOfWeek).build().list();
        }
        return null;
    }
}
