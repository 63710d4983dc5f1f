/*
 * greenDAO uses createTable and dropTable for the schema, the two bindValues methods to write an
 * entity into a prepared statement, and the two readEntity methods to build or refill an entity
 * from a cursor row starting at a column offset. Every method uses the same column order: id,
 * date, nutritional flag, food list text. A null id, date or food list leaves its parameter
 * unbound, so it is stored as NULL. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrivo.movement.HealthyDietBean;
import com.jalrivo.movement.bean.db.FoodInformationBean;
import com.jalrivo.movement.bean.db.FoodInformationConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * Maps HealthyDietBean to the HEALTHY_DIET_BEAN table of DbManager's database, keyed by _id, one
 * row per INTEGER date. The food list is one TEXT column written through FoodInformationConverter.
 */
public class HealthyDietBeanDao extends AbstractDao<HealthyDietBean, Long> {
    public static final String TABLENAME = "HEALTHY_DIET_BEAN";

    /**
     * Properties of entity HealthyDietBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor offsets in readEntity, and, plus one, the statement
         * indexes in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property NutritionalIndicators = new Property(2, boolean.class, "nutritionalIndicators", false, "NUTRITIONAL_INDICATORS");
        public final static Property LowFatFruitsAndVegetables = new Property(3, String.class, "lowFatFruitsAndVegetables", false, "LOW_FAT_FRUITS_AND_VEGETABLES");
    }

    /**
     * One converter per DAO instance, used both to write and to read the food list column.
     */
    private final FoodInformationConverter lowFatFruitsAndVegetablesConverter = new FoodInformationConverter();

    public HealthyDietBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call succeeds on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is UNIQUE, so the database rejects a plain insert of a second row for a date
        // already stored. NUTRITIONAL_INDICATORS is NOT NULL, which is why the flag is bound on
        // every write.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_DIET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER UNIQUE ," + // 1: date
                "\"NUTRITIONAL_INDICATORS\" INTEGER NOT NULL ," + // 2: nutritionalIndicators
                "\"LOW_FAT_FRUITS_AND_VEGETABLES\" TEXT);"); // 3: lowFatFruitsAndVegetables
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_DIET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HealthyDietBean entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below is stored as
        // NULL and not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getNutritionalIndicators() ? 1L: 0L);

        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            // The list becomes one string through the converter. A null list stays NULL, while an
            // empty list is passed to the converter like any other.
            stmt.bindString(4, lowFatFruitsAndVegetablesConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HealthyDietBean entity) {
        // Same bindings as the DatabaseStatement version above, for a raw SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getNutritionalIndicators() ? 1L: 0L);

        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            stmt.bindString(4, lowFatFruitsAndVegetablesConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthyDietBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the order id, date, flag, list. The flag is read without a null check
        // because its column is NOT NULL, and any nonzero value means true.
        HealthyDietBean entity = new HealthyDietBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
                cursor.getShort(offset + 2) != 0, // nutritionalIndicators
                cursor.isNull(offset + 3) ? null : lowFatFruitsAndVegetablesConverter.convertToEntityProperty(cursor.getString(offset + 3)) // lowFatFruitsAndVegetables
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthyDietBean entity, int offset) {
        // Refills an existing entity in place, reading each column the same way as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNutritionalIndicators(cursor.getShort(offset + 2) != 0);
        entity.setLowFatFruitsAndVegetables(cursor.isNull(offset + 3) ? null : lowFatFruitsAndVegetablesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public final Long updateKeyAfterInsert(HealthyDietBean entity, long rowId) {
        // The row id the insert returns becomes the entity's id, so later updates or deletes of
        // this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthyDietBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyDietBean entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this entity, not only insert them.
        return true;
    }

}
