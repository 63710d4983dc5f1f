/*
 * Opens the okgo.db SQLite database in the application's context at schema version 1, and creates
 * the cache table on first open.
 */
package com.jalrivo.movement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.cache.CacheEntity;

/**
 * The database of cached responses: one table "cache", a row per key.
 */
public class CacheDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "okgo.db";

    public CacheDatabaseHelper() {
        super(MyApplication.getInstance(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is the primary key, so each key has at most one row; the data is stored as a
        // blob.
        db.execSQL("CREATE TABLE cache (" + CacheEntity.KEY + " VARCHAR PRIMARY KEY NOT NULL, " + CacheEntity.DATA + " BLOB)");
    }

    /**
     * Empty, so raising the version passed above would leave the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
