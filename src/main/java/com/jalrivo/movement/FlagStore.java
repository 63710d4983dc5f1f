package com.jalrivo.movement;

/**
 * PrefStore under the name the base fragments keep their once-flags by.
 */
public class FlagStore {

    public static PrefStore getInstance() {
        return PrefStore.getInstance();
    }
}
