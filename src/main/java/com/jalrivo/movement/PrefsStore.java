package com.jalrivo.movement;

/**
 * PrefStore under the name the ad dialogs and AppInfoStore use.
 */
public class PrefsStore {

    public static PrefStore getInstance() {
        return PrefStore.getInstance();
    }
}
