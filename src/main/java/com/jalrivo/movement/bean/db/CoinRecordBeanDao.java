/*
 * Translates CoinRecordBean objects to and from COIN_RECORD_BEAN rows for greenDAO's AbstractDao.
 * bindValues fills statement indexes 1..4 from the bean, and readEntity reads cursor positions
 * offset..offset+3 back in the order of Properties. After an insert, updateKeyAfterInsert stores
 * the new rowid in the bean, which hasKey and getKey then report. createTable and dropTable are
 * static so DaoMaster can run them on a bare database.
 */
package com.jalrivo.movement.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CoinRecordBean to the COIN_RECORD_BEAN table, keyed by _id.
 */
public class CoinRecordBeanDao extends AbstractDao<CoinRecordBean, Long> {
    public static final String TABLENAME = "COIN_RECORD_BEAN";

    /**
     * Properties of entity CoinRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        /**
         * Ordinals 0..3 are the cursor positions readEntity uses and sit one below the statement
         * indexes bindValues uses. Adding a column means changing all three places in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoldcoinNumberChange = new Property(1, int.class, "goldcoinNumberChange", false, "GOLDCOIN_NUMBER_CHANGE");
        public final static Property Reason = new Property(2, String.class, "reason", false, "REASON");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
    }


    public CoinRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. GOLDCOIN_NUMBER_CHANGE
        // is NOT NULL because the field is a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOLDCOIN_NUMBER_CHANGE\" INTEGER NOT NULL ," + // 1: goldcoinNumberChange
                "\"REASON\" TEXT," + // 2: reason
                "\"CREATE_TIME\" TEXT);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CoinRecordBean entity) {
        // The statement is reused between calls, so its bindings are cleared first. Without this,
        // a bean with a null reason would be written with the previous bean's reason instead of
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving index 1 unbound writes NULL into _id, which makes SQLite assign the next key
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoldcoinNumberChange());

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(3, reason);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CoinRecordBean entity) {
        // Binds exactly as the DatabaseStatement variant above does. Keep both in step, since
        // either may be used to write rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoldcoinNumberChange());

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(3, reason);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so reading still works when
        // other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoinRecordBean readEntity(Cursor cursor, int offset) {
        CoinRecordBean entity = new CoinRecordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // goldcoinNumberChange
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reason
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinRecordBean entity, int offset) {
        // Refills an existing bean in place, taking values from the same positions as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoldcoinNumberChange(cursor.getInt(offset + 1));
        entity.setReason(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(CoinRecordBean entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, an alias of SQLite's rowid, so rowId is exactly the key
        // stored in the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoinRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoinRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
