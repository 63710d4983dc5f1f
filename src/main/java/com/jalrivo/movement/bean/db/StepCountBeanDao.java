/*
 * Converts step-count rows between SQLite and StepCountBean objects. The static createTable and
 * dropTable create and remove the table. bindValues writes an entity's ten fields into statement
 * parameters 1 to 10, and the two readEntity methods read them back from cursor columns offset to
 * offset+9; both follow the ordinal order declared in Properties. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, so getKey and hasKey then see it.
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
 * Maps StepCountBean to the STEP_COUNT_BEAN table, keyed by _id, one row per TEXT date.
 */
public class StepCountBeanDao extends AbstractDao<StepCountBean, Long> {
    /**
     * Must match the quoted table name in createTable and dropTable, because those SQL strings
     * spell the name out instead of using this constant.
     */
    public static final String TABLENAME = "STEP_COUNT_BEAN";

    /**
     * Properties of entity StepCountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), mapped to _id. Ordinal n is bound as
         * parameter n+1 and read from cursor column offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is the only property besides Id that bindValues and readEntity check for null.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        /**
         * Float properties such as this one and Bmi are bound as double and read back with
         * getFloat.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property TotalCalories = new Property(4, int.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property RunningCalories = new Property(5, int.class, "runningCalories", false, "RUNNING_CALORIES");
        public final static Property BriskWalkingCalories = new Property(6, int.class, "briskWalkingCalories", false, "BRISK_WALKING_CALORIES");
        public final static Property Bmi = new Property(7, float.class, "bmi", false, "BMI");
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property NutrientIntakeBumber = new Property(9, int.class, "nutrientIntakeBumber", false, "NUTRIENT_INTAKE_BUMBER");
    }


    public StepCountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves the existing table alone instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, which
        // updateKeyAfterInsert relies on. DATE UNIQUE rejects a second row with the same date, but
        // SQLite does not compare NULL dates as equal, so those may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT UNIQUE ," + // 1: date
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"TOTAL_CALORIES\" INTEGER NOT NULL ," + // 4: totalCalories
                "\"RUNNING_CALORIES\" INTEGER NOT NULL ," + // 5: runningCalories
                "\"BRISK_WALKING_CALORIES\" INTEGER NOT NULL ," + // 6: briskWalkingCalories
                "\"BMI\" REAL NOT NULL ," + // 7: bmi
                "\"SEX\" INTEGER NOT NULL ," + // 8: sex
                "\"NUTRIENT_INTAKE_BUMBER\" INTEGER NOT NULL );"); // 9: nutrientIntakeBumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StepCountBean entity) {
        // Clears earlier values first: a reused statement would otherwise keep the previous
        // entity's id or date when this entity has null there.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Primitive fields need no null check; they map to the NOT NULL columns.
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTotalCalories());
        stmt.bindLong(6, entity.getRunningCalories());
        stmt.bindLong(7, entity.getBriskWalkingCalories());
        stmt.bindDouble(8, entity.getBmi());
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getNutrientIntakeBumber());
    }

    /**
     * Binds the same values for Android's SQLiteStatement. Any change to the column list must be
     * made in both overloads and in both readEntity methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StepCountBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTotalCalories());
        stmt.bindLong(6, entity.getRunningCalories());
        stmt.bindLong(7, entity.getBriskWalkingCalories());
        stmt.bindDouble(8, entity.getBmi());
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getNutrientIntakeBumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepCountBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through its ten-argument constructor in column order; only id and date
        // can come back null.
        StepCountBean entity = new StepCountBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.getInt(offset + 2), // count
                cursor.getFloat(offset + 3), // weight
                cursor.getInt(offset + 4), // totalCalories
                cursor.getInt(offset + 5), // runningCalories
                cursor.getInt(offset + 6), // briskWalkingCalories
                cursor.getFloat(offset + 7), // bmi
                cursor.getInt(offset + 8), // sex
                cursor.getInt(offset + 9) // nutrientIntakeBumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepCountBean entity, int offset) {
        // Fills an existing bean in place, using the same column mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setTotalCalories(cursor.getInt(offset + 4));
        entity.setRunningCalories(cursor.getInt(offset + 5));
        entity.setBriskWalkingCalories(cursor.getInt(offset + 6));
        entity.setBmi(cursor.getFloat(offset + 7));
        entity.setSex(cursor.getInt(offset + 8));
        entity.setNutrientIntakeBumber(cursor.getInt(offset + 9));
    }

    @Override
    public final Long updateKeyAfterInsert(StepCountBean entity, long rowId) {
        // Because _id is the row id, rowId is the new key. Example: an insert that returns rowId 7
        // sets id 7 on the entity and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepCountBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepCountBean entity) {
        // Needs a non-null entity; returns true once an id was set or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
