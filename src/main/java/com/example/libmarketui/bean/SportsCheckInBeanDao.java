/*
 * Maps SportsCheckInBean objects to rows of the SPORTS_CHECK_IN_BEAN SQLite table for greenDAO,
 * keyed by a Long id stored in _id. createTable builds the table and a unique index on DATE, and
 * dropTable removes it. The two bindValues overloads copy an entity's fields into a prepared
 * statement, and readKey and the readEntity overloads copy a cursor row back. Both directions rely
 * on one column order: property ordinal n is bind index n+1 and cursor column offset+n. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrivo.movement.SportsCheckInBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SportsCheckInBeanDao extends AbstractDao<SportsCheckInBean, Long> {
    public static final String TABLENAME = "SPORTS_CHECK_IN_BEAN";

    /**
     * Properties of entity SportsCheckInBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key. The ordinal (first argument) must match the
         * column's position in createTable and in the cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Besides id, date is the only nullable column. The int properties below map to NOT NULL
         * columns.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property TotalExerciseTime = new Property(2, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property SkippingTime = new Property(3, int.class, "skippingTime", false, "SKIPPING_TIME");
        public final static Property SwimmingTime = new Property(4, int.class, "swimmingTime", false, "SWIMMING_TIME");
        public final static Property BriskWalkingTime = new Property(5, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        public final static Property SkippingPunchState = new Property(6, int.class, "skippingPunchState", false, "SKIPPING_PUNCH_STATE");
        public final static Property SwimmingPunchState = new Property(7, int.class, "swimmingPunchState", false, "SWIMMING_PUNCH_STATE");
        public final static Property BriskWalkingPunchState = new Property(8, int.class, "briskWalkingPunchState", false, "BRISK_WALKING_PUNCH_STATE");
    }


    public SportsCheckInBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the unique DATE index statement. Calling createTable(db,
        // true) on an existing schema therefore skips both the table and the index instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order sets the cursor positions that readKey and readEntity read by offset.
        // The unique DATE index created next allows one row per non-null date, while SQLite lets
        // several rows hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CHECK_IN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 2: totalExerciseTime
                "\"SKIPPING_TIME\" INTEGER NOT NULL ," + // 3: skippingTime
                "\"SWIMMING_TIME\" INTEGER NOT NULL ," + // 4: swimmingTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 5: briskWalkingTime
                "\"SKIPPING_PUNCH_STATE\" INTEGER NOT NULL ," + // 6: skippingPunchState
                "\"SWIMMING_PUNCH_STATE\" INTEGER NOT NULL ," + // 7: swimmingPunchState
                "\"BRISK_WALKING_PUNCH_STATE\" INTEGER NOT NULL );"); // 8: briskWalkingPunchState
        // 创建唯一索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPORTS_CHECK_IN_BEAN_DATE" +
                " ON \"SPORTS_CHECK_IN_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, because SQLite drops a table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CHECK_IN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SportsCheckInBean entity) {
        // Clearing first resets every parameter to NULL, so a null id or date leaves NULL in its
        // slot instead of a value left over from an earlier entity on a reused statement. A NULL
        // _id on insert lets SQLite assign the next AUTOINCREMENT row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Indices 3 to 9 are the int columns in Properties order (ordinal plus one). Each is bound
        // without a check because its column is NOT NULL.
        stmt.bindLong(3, entity.getTotalExerciseTime());
        stmt.bindLong(4, entity.getSkippingTime());
        stmt.bindLong(5, entity.getSwimmingTime());
        stmt.bindLong(6, entity.getBriskWalkingTime());
        stmt.bindLong(7, entity.getSkippingPunchState());
        stmt.bindLong(8, entity.getSwimmingPunchState());
        stmt.bindLong(9, entity.getBriskWalkingPunchState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SportsCheckInBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getTotalExerciseTime());
        stmt.bindLong(4, entity.getSkippingTime());
        stmt.bindLong(5, entity.getSwimmingTime());
        stmt.bindLong(6, entity.getBriskWalkingTime());
        stmt.bindLong(7, entity.getSkippingPunchState());
        stmt.bindLong(8, entity.getSwimmingPunchState());
        stmt.bindLong(9, entity.getBriskWalkingPunchState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and offset+0 is _id. A
        // NULL there means the row carries no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsCheckInBean readEntity(Cursor cursor, int offset) {
        // Only id and date are null-checked. The NOT NULL int columns are read directly with
        // getInt, in the same order as the constructor parameters.
        SportsCheckInBean entity = new SportsCheckInBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.getInt(offset + 2), // totalExerciseTime
                cursor.getInt(offset + 3), // skippingTime
                cursor.getInt(offset + 4), // swimmingTime
                cursor.getInt(offset + 5), // briskWalkingTime
                cursor.getInt(offset + 6), // skippingPunchState
                cursor.getInt(offset + 7), // swimmingPunchState
                cursor.getInt(offset + 8) // briskWalkingPunchState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsCheckInBean entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the
        // constructor-based readEntity, and overwrites its id too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalExerciseTime(cursor.getInt(offset + 2));
        entity.setSkippingTime(cursor.getInt(offset + 3));
        entity.setSwimmingTime(cursor.getInt(offset + 4));
        entity.setBriskWalkingTime(cursor.getInt(offset + 5));
        entity.setSkippingPunchState(cursor.getInt(offset + 6));
        entity.setSwimmingPunchState(cursor.getInt(offset + 7));
        entity.setBriskWalkingPunchState(cursor.getInt(offset + 8));
    }

    @Override
    public final Long updateKeyAfterInsert(SportsCheckInBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it makes hasKey true, so
        // later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsCheckInBean entity) {
        // A null entity yields a null key. hasKey below, by contrast, calls getId directly and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsCheckInBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
