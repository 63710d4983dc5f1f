/*
 * Stores OkGo CacheEntity records in the "cache" table through the generic TableDao, mapping rows
 * with CacheEntity's own cursor and ContentValues helpers and adding lookup, delete and save by
 * key. getInstance returns one shared instance held by SingletonHolder.
 */
package com.jalrivo.movement;

import android.content.ContentValues;
import android.database.Cursor;

import com.lzy.okgo.cache.CacheEntity;

import java.util.List;

public class CacheDao extends TableDao<CacheEntity<?>> {

    public static CacheDao getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public String getTableName() {
        return "cache";
    }

    @Override
    public CacheEntity<?> fromCursor(Cursor cursor) {
        return CacheEntity.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues toValues(CacheEntity<?> cacheEntity) {
        return CacheEntity.getContentValues(cacheEntity);
    }

    /**
     * A null key returns null without querying; when several rows share the key, only the first
     * one returned is used.
     */
    public CacheEntity<?> getByKey(String key){
        if(key == null) return null;
        List<CacheEntity<?>> list = query("key=?", new String[]{key});
        return list.size() > 0 ? list.get(0) : null;
    }

    public boolean deleteByKey(String key){
        if(key == null) return false;
        return delete("key=?", new String[]{key});
    }

    /**
     * Overwrites the entity's key with the given one before saving, and returns the same object
     * that was passed in.
     */
    public <T> CacheEntity<T> put(String key, CacheEntity<T> cacheEntity){
        cacheEntity.setKey(key);
        save(cacheEntity);
        return cacheEntity;
    }

    public CacheDao() {
        super(new CacheDatabaseHelper());
    }

    /**
     * The holder class is initialised on the first call to get, so the shared instance is created
     * lazily and once, under the JVM's class-initialisation locking.
     */
    public static class SingletonHolder{
        public static final CacheDao INSTANCE = new CacheDao();
        public static CacheDao get() {
            return SingletonHolder.INSTANCE;
        }
    }
}
