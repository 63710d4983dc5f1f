package com.jalrivo.movement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one table as objects of type T.
 */
public abstract class TableDao<T> {
    public final SQLiteOpenHelper helper;

    public TableDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public abstract String getTableName();

    public abstract T fromCursor(Cursor cursor);

    public abstract ContentValues toValues(T t);

    public List<T> query(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(getTableName(), null, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * True when a row was deleted.
     */
    public boolean delete(String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().delete(getTableName(), whereClause, whereArgs) > 0;
    }

    /**
     * Inserts the row, replacing one with the same primary key.
     */
    public boolean save(T t) {
        return helper.getWritableDatabase().replace(getTableName(), null, toValues(t)) != -1;
    }
}
