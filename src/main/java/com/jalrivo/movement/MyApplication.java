package com.jalrivo.movement;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jalrivo.movement.bean.db.DaoMaster;
import com.jalrivo.movement.bean.db.DaoSession;
import com.tencent.mmkv.MMKV;

public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * Set once the keep-alive SDKs have been started in this process.
     */
    public static boolean sdkInitialized;
    public boolean strategyApplied;
    public boolean showingWallpaper;
    public DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set first: StatisticsTracker and the trackers read it while they load.
        AppInfo2.setContext(this);
        Utils.init(this);
        MMKV.initialize(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "movement.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // One tracker for this process's activities, made once the context is set.
        ActivityTracker.instance = new ActivityTracker();
        registerActivityLifecycleCallbacks(ActivityTracker.instance);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public boolean isStrategyApplied() {
        return strategyApplied;
    }

    public void markStrategyApplied() {
        strategyApplied = true;
    }

    public void setShowingWallpaper(boolean showingWallpaper) {
        this.showingWallpaper = showingWallpaper;
    }
}
