/*
 * Converts StepCountBean objects to and from rows of STEP_COUNT_BEAN for greenDAO. createTable
 * lays out the columns plus a unique index on the numeric DATE column, bindValues writes an entity
 * into a prepared statement, and readKey and readEntity rebuild entities from a cursor. When the
 * entity has no id, the row is inserted with _id left NULL, and updateKeyAfterInsert then stores
 * the assigned row id on the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrivo.movement.StepCountBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StepCountBean to the STEP_COUNT_BEAN table, keyed by _id.
 * Property ordinals, column order, bind indices (ordinal plus one) and cursor offsets must stay in step.
 */
public class StepCountBeanDao extends AbstractDao<StepCountBean, Long> {
    public static final String TABLENAME = "STEP_COUNT_BEAN";

    /**
     * Properties of entity StepCountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DATE is a nullable INTEGER, unlike the other data columns. Because of the unique index,
         * only one row may hold any given non-null date.
         */
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property IsFinishTarget = new Property(4, int.class, "isFinishTarget", false, "IS_FINISH_TARGET");
        /**
         * The float properties map to REAL columns. They are written through bindDouble and read
         * back through getFloat, which narrows the stored double to float precision.
         */
        public final static Property Weight = new Property(5, float.class, "weight", false, "WEIGHT");
        public final static Property CountCompare = new Property(6, int.class, "countCompare", false, "COUNT_COMPARE");
        public final static Property WeightCompare = new Property(7, float.class, "weightCompare", false, "WEIGHT_COMPARE");
    }


    public StepCountBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix also guards the index statement, so createTable(db, true) on an existing
        // schema leaves both the table and the index as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"IS_FINISH_TARGET\" INTEGER NOT NULL ," + // 4: isFinishTarget
                "\"WEIGHT\" REAL NOT NULL ," + // 5: weight
                "\"COUNT_COMPARE\" INTEGER NOT NULL ," + // 6: countCompare
                "\"WEIGHT_COMPARE\" REAL NOT NULL );"); // 7: weightCompare
        // 创建唯一索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STEP_COUNT_BEAN_DATE" +
                " ON \"STEP_COUNT_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes IDX_STEP_COUNT_BEAN_DATE together with the table, so only the table is
        // dropped here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StepCountBean entity) {
        // Resetting the bindings makes an unset id or date NULL. A NULL _id lets SQLite assign the
        // row id, while a second row with a non-null date already stored violates the unique
        // index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIsFinishTarget());
        // Floats are widened to double for binding. Indices follow the Properties ordinals plus
        // one, so WEIGHT is bound at 6 and WEIGHT_COMPARE at 8.
        stmt.bindDouble(6, entity.getWeight());
        stmt.bindLong(7, entity.getCountCompare());
        stmt.bindDouble(8, entity.getWeightCompare());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StepCountBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIsFinishTarget());
        stmt.bindDouble(6, entity.getWeight());
        stmt.bindLong(7, entity.getCountCompare());
        stmt.bindDouble(8, entity.getWeightCompare());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepCountBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order: id and date with null checks, then
        // the six NOT NULL values read directly.
        StepCountBean entity = new StepCountBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
                cursor.getInt(offset + 2), // dayOfWeek
                cursor.getInt(offset + 3), // count
                cursor.getInt(offset + 4), // isFinishTarget
                cursor.getFloat(offset + 5), // weight
                cursor.getInt(offset + 6), // countCompare
                cursor.getFloat(offset + 7) // weightCompare
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepCountBean entity, int offset) {
        // Overwrites every field of the given entity, including its id, from the row starting at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setIsFinishTarget(cursor.getInt(offset + 4));
        entity.setWeight(cursor.getFloat(offset + 5));
        entity.setCountCompare(cursor.getInt(offset + 6));
        entity.setWeightCompare(cursor.getFloat(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(StepCountBean entity, long rowId) {
        // Copies the database-assigned rowId into the entity, which makes hasKey true for later
        // updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepCountBean entity) {
        // Accepts a null entity and returns null. hasKey, unlike this method, requires a non-null
        // argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepCountBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
