/*
 * Wraps a PrefStore to read and write launch timestamps under fixed keys. get builds a new wrapper
 * around PrefStore.getInstance on every call, so a TimeStore holds no state beyond that store.
 */
package com.jalrivo.movement;

import android.content.Context;

/**
 * First and last launch times (ms, 0 when unset), kept in PrefStore.
 */
public class TimeStore {
    public PrefStore store;

    public TimeStore(PrefStore store) {
        this.store = store;
    }

    public static TimeStore get(Context context) {
        return new TimeStore(PrefStore.getInstance(context));
    }

    public long getFirstLaunch() {
        return store.getLong("first_launch_time", 0L);
    }

    public void setFirstLaunch(long time) {
        store.putLong("first_launch_time", time);
    }

    public long getLastLaunch() {
        return store.getLong("last_launch_time", 0L);
    }
}
