/*
 * Builds one DAO for each of the four entities from the configurations DaoMaster registered.
 * Callers reach each DAO by its getter or, through the base class, by entity class. Each
 * configuration is cloned before its identity scope is set up, so two sessions made from the same
 * DaoMaster never share cached objects.
 */
package com.jalrivo.movement.bean.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the schema of DaoMaster: one DAO per entity, each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction so clear() can reach each DAO's identity scope.
     */
    private final DaoConfig coinRecordBeanDaoConfig;
    private final DaoConfig healthyDietBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig stepCountBeanDaoConfig;

    private final CoinRecordBeanDao coinRecordBeanDao;
    private final HealthyDietBeanDao healthyDietBeanDao;
    private final QuestionBeanDao questionBeanDao;
    private final StepCountBeanDao stepCountBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If DaoMaster did not register this DAO class, get returns null and the clone call
        // throws.
        coinRecordBeanDaoConfig = daoConfigMap.get(CoinRecordBeanDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice in this session returns the
        // same Java object. With None, nothing is cached.
        coinRecordBeanDaoConfig.initIdentityScope(type);

        healthyDietBeanDaoConfig = daoConfigMap.get(HealthyDietBeanDao.class).clone();
        healthyDietBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        stepCountBeanDaoConfig = daoConfigMap.get(StepCountBeanDao.class).clone();
        stepCountBeanDaoConfig.initIdentityScope(type);

        coinRecordBeanDao = new CoinRecordBeanDao(coinRecordBeanDaoConfig, this);
        healthyDietBeanDao = new HealthyDietBeanDao(healthyDietBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        stepCountBeanDao = new StepCountBeanDao(stepCountBeanDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) find
        // the right one.
        registerDao(CoinRecordBean.class, coinRecordBeanDao);
        registerDao(HealthyDietBean.class, healthyDietBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(StepCountBean.class, stepCountBeanDao);
    }

    /** Drops every cached entity, so the next query reads the rows afresh. */
    public void clear() {
        // Touches only in-memory objects, not the database. Beans already handed out keep their
        // current field values.
        coinRecordBeanDaoConfig.clearIdentityScope();
        healthyDietBeanDaoConfig.clearIdentityScope();
        questionBeanDaoConfig.clearIdentityScope();
        stepCountBeanDaoConfig.clearIdentityScope();
    }

    public CoinRecordBeanDao getCoinRecordBeanDao() {
        return coinRecordBeanDao;
    }

    public HealthyDietBeanDao getHealthyDietBeanDao() {
        return healthyDietBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public StepCountBeanDao getStepCountBeanDao() {
        return stepCountBeanDao;
    }

}
