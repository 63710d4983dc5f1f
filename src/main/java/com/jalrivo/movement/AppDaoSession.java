/*
 * Builds a greenDAO session over three tables. For each one it makes a DaoConfig per DAO class,
 * then a DAO over that config, then registers the DAO under its entity class. Each config gets a
 * session identity scope, so within one session the same row loads back as the same object.
 * Callers reach the DAOs through the getters.
 */
package com.jalrivo.movement;

import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.example.libmarketui.bean.StepCountBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over DbManager's database: sports check-ins, steps and weights, healthy diet.
 */
public class AppDaoSession extends AbstractDaoSession {

    private final DaoConfig sportsCheckInBeanDaoConfig;
    private final DaoConfig stepCountBeanDaoConfig;
    private final DaoConfig healthyDietBeanDaoConfig;

    private final SportsCheckInBeanDao sportsCheckInBeanDao;
    private final StepCountBeanDao stepCountBeanDao;
    private final HealthyDietBeanDao healthyDietBeanDao;

    public AppDaoSession(Database db) {
        super(db);

        // The configs must exist before the DAOs below, whose constructors take them along with
        // this session.
        sportsCheckInBeanDaoConfig = newConfig(db, SportsCheckInBeanDao.class);
        stepCountBeanDaoConfig = newConfig(db, StepCountBeanDao.class);
        healthyDietBeanDaoConfig = newConfig(db, HealthyDietBeanDao.class);

        sportsCheckInBeanDao = new SportsCheckInBeanDao(sportsCheckInBeanDaoConfig, this);
        stepCountBeanDao = new StepCountBeanDao(stepCountBeanDaoConfig, this);
        healthyDietBeanDao = new HealthyDietBeanDao(healthyDietBeanDaoConfig, this);

        // Registration maps each entity class to its DAO. AbstractDaoSession's generic insert,
        // load and delete methods use this map to find the DAO for an object, so an entity left
        // unregistered could not be handled through the session.
        registerDao(SportsCheckInBean.class, sportsCheckInBeanDao);
        registerDao(StepCountBean.class, stepCountBeanDao);
        registerDao(HealthyDietBean.class, healthyDietBeanDao);
    }

    private static DaoConfig newConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        // Session scope keeps loaded entities by key for the session's lifetime, so repeated loads
        // of one key return the cached object.
        config.initIdentityScope(IdentityScopeType.Session);
        return config;
    }

    public SportsCheckInBeanDao getSportsCheckInBeanDao() {
        return sportsCheckInBeanDao;
    }

    public StepCountBeanDao getStepCountBeanDao() {
        return stepCountBeanDao;
    }

    public HealthyDietBeanDao getHealthyDietBeanDao() {
        return healthyDietBeanDao;
    }
}
