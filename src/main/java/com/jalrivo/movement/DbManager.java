package com.jalrivo.movement;

import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.example.libmarketui.bean.StepCountBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the libmarketui side's own database, apart from the app's: its STEP_COUNT_BEAN table has
 * other columns than the one of bean.db.
 */
public class DbManager {
    public static final String DB_NAME = "libmarketui.db";
    public static final int SCHEMA_VERSION = 1;

    public static DbManager instance;
    public AppDaoSession daoSession;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the file on first use, under the application context, and creates any missing table.
     */
    public synchronized AppDaoSession getDaoSession() {
        if (daoSession == null) {
            Database db = new DatabaseOpenHelper(AppInfo2.getContext(), DB_NAME, SCHEMA_VERSION) {
            }.getWritableDb();
            SportsCheckInBeanDao.createTable(db, true);
            StepCountBeanDao.createTable(db, true);
            HealthyDietBeanDao.createTable(db, true);
            daoSession = new AppDaoSession(db);
        }
        return daoSession;
    }
}
