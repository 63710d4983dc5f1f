package com.jalrivo.movement;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * The session type the libmarketui DAOs are built with; AppDaoSession is the session itself.
 */
public abstract class DaoSession2 extends AbstractDaoSession {

    public DaoSession2(Database db) {
        super(db);
    }
}
