// Stand-in for GrowingIO's analytics client: accepts events and visitor data and sends nothing.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public class AbstractGrowingIO {

    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO track(String eventName, JSONObject variables) {
        return this;
    }

    public AbstractGrowingIO setVisitor(JSONObject visitor) {
        return this;
    }
}
