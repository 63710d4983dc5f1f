/*
 * A single shared cache of ad holders keyed by AdItem, stored in a HashMap handed to BaseCache.
 * Each method looks up the request's holder and passes the event to that holder's listener.
 */
package com.jalrivo.movement;

import java.util.HashMap;

public class ViewModelCache extends BaseCache<AdItem, AdCloseListener> {

    /**
     * Private, so SingletonHolder.INSTANCE is the only instance, created when that holder class is
     * first used.
     */
    private ViewModelCache() {
        super(new HashMap<>());
    }

    public static final class SingletonHolder {

        public static final ViewModelCache INSTANCE = new ViewModelCache();
    }

    /**
     * Does nothing when no holder is registered for this request; returns the holder, or null.
     */
    public AdHolder<AdItem, AdCloseListener> release(final AdItem adRequest) {
        final AdHolder<AdItem, AdCloseListener> adHolder = getHolder(adRequest);
        if (adHolder != null) {
            adHolder.listener.onRelease(adRequest);
        }
        return adHolder;
    }

    /**
     * Does nothing when no holder is registered; otherwise eventCode and remCount reach the
     * listener as given.
     */
    public void update(final AdItem adRequest, final int eventCode, final int remCount) {
        final AdHolder<AdItem, AdCloseListener> adHolder = getHolder(adRequest);
        if (adHolder != null) {
            adHolder.listener.onUpdate(adRequest, eventCode, remCount);
        }
    }
}
