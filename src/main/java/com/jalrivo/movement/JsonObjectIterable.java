/*
 * Presents an Iterator<Object> as an Iterable of hutool JSONObject, casting each element in
 * next(), so a non-JSONObject element throws ClassCastException. Every iterator() call wraps the
 * same source, so a second loop continues where the first stopped.
 */
package com.jalrivo.movement;

import cn.hutool.json.JSONObject;

import java.util.Iterator;

public class JsonObjectIterable implements Iterable<JSONObject> {

    public Iterator<Object> source;

    public JsonObjectIterable(Iterator<Object> source) {
        this.source = source;
    }

    @Override
    public Iterator<JSONObject> iterator() {
        return new Iterator<JSONObject>() {

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public void remove() {
                source.remove();
            }

            @Override
            public JSONObject next() {
                return (JSONObject) source.next();
            }
        };
    }
}
