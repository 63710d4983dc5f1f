/*
 * Moves QuestionBean objects in and out of QUESTION_BEAN for greenDAO's AbstractDao. bindValues
 * fills statement indexes 1..7 from the bean, and readEntity reads cursor positions
 * offset..offset+6 back in the order given by Properties. Every column but _id is nullable TEXT,
 * so each is bound or read only when non-null. updateKeyAfterInsert stores the new rowid in the
 * bean, and hasKey and getKey let the base class tell stored questions from new ones. createTable
 * and dropTable are static for DaoMaster's schema calls.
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
 * Maps QuestionBean to the QUESTION_BEAN table, keyed by _id. The asset questions.db carries this
 * table with these columns.
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {
    public static final String TABLENAME = "QUESTION_BEAN";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.<br/>
     */
    public static class Properties {
        /**
         * Ordinals 0..6 match the cursor positions readEntity uses and sit one below the statement
         * indexes bindValues uses. A prebuilt table needs columns with exactly these names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer_a = new Property(2, String.class, "answer_a", false, "ANSWER_A");
        public final static Property Answer_b = new Property(3, String.class, "answer_b", false, "ANSWER_B");
        public final static Property Answer_c = new Property(4, String.class, "answer_c", false, "ANSWER_C");
        public final static Property Answer_d = new Property(5, String.class, "answer_d", false, "ANSWER_D");
        public final static Property Correct_answer = new Property(6, String.class, "correct_answer", false, "CORRECT_ANSWER");
    }


    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No answer column is NOT NULL, so the table accepts a question with missing answers or no
        // correct letter.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION\" TEXT," + // 1: question
                "\"ANSWER_A\" TEXT," + // 2: answer_a
                "\"ANSWER_B\" TEXT," + // 3: answer_b
                "\"ANSWER_C\" TEXT," + // 4: answer_c
                "\"ANSWER_D\" TEXT," + // 5: answer_d
                "\"CORRECT_ANSWER\" TEXT);"); // 6: correct_answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // Cleared first because the statement is reused. Without this, a question with a null
        // field would be stored with the previous question's value in that column.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving index 1 unbound writes NULL into _id, which makes SQLite assign the next key
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String answer_a = entity.getAnswer_a();
        if (answer_a != null) {
            stmt.bindString(3, answer_a);
        }

        String answer_b = entity.getAnswer_b();
        if (answer_b != null) {
            stmt.bindString(4, answer_b);
        }

        String answer_c = entity.getAnswer_c();
        if (answer_c != null) {
            stmt.bindString(5, answer_c);
        }

        String answer_d = entity.getAnswer_d();
        if (answer_d != null) {
            stmt.bindString(6, answer_d);
        }

        String correct_answer = entity.getCorrect_answer();
        if (correct_answer != null) {
            stmt.bindString(7, correct_answer);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Binds exactly as the DatabaseStatement variant above does. Keep both in step, since
        // either may be used to write rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String answer_a = entity.getAnswer_a();
        if (answer_a != null) {
            stmt.bindString(3, answer_a);
        }

        String answer_b = entity.getAnswer_b();
        if (answer_b != null) {
            stmt.bindString(4, answer_b);
        }

        String answer_c = entity.getAnswer_c();
        if (answer_c != null) {
            stmt.bindString(5, answer_c);
        }

        String answer_d = entity.getAnswer_d();
        if (answer_d != null) {
            stmt.bindString(6, answer_d);
        }

        String correct_answer = entity.getCorrect_answer();
        if (correct_answer != null) {
            stmt.bindString(7, correct_answer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so reading still works when
        // other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, and positions offset+2..offset+5 become
        // answers A..D. The query's column order therefore decides which answer is which.
        QuestionBean entity = new QuestionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer_a
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer_b
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer_c
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer_d
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // correct_answer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Refills an existing bean in place, taking values from the same positions as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_a(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer_b(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer_c(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer_d(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCorrect_answer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, an alias of SQLite's rowid, so rowId is the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionBean entity) {
        // A null bean yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // Unlike getKey, this dereferences the bean without a null check, so it needs a non-null
        // bean.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
