// Stand-in for OkGo's CacheEntity: one cached response, keyed, with its data kept serialized in a table row.
package com.lzy.okgo.cache;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheEntity<T> implements Serializable {

    public static final String KEY = "key";
    public static final String DATA = "data";

    private String key;
    private T data;

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    /**
     * Only the key and data columns are written in this stub, while OkGo's own CacheEntity also
     * stores the local expiry time and response headers.
     */
    public static ContentValues getContentValues(CacheEntity<?> entity) {
        ContentValues values = new ContentValues();
        values.put(KEY, entity.key);
        values.put(DATA, toBytes(entity.data));
        return values;
    }

    /**
     * Likewise only key and data are read back here, so the expiry and headers that OkGo restores
     * stay unset.
     */
    @SuppressWarnings("unchecked")
    public static CacheEntity<?> parseCursorToBean(Cursor cursor) {
        CacheEntity<Object> entity = new CacheEntity<>();
        entity.key = cursor.getString(cursor.getColumnIndex(KEY));
        entity.data = fromBytes(cursor.getBlob(cursor.getColumnIndex(DATA)));
        return entity;
    }

    private static byte[] toBytes(Object value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cache data is not serializable", e);
        }
        return bytes.toByteArray();
    }

    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
