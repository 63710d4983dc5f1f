package com.jalrivo.movement;

import android.support.annotation.NonNull;

/**
 * A listener to get notified when an item is added or removed.
 */
public interface ItemListener {
    /**
     * Called when a new {@code item} is added.
     *
     * @param item the new item
     */
    void onItemAdded(@NonNull ListItem item);

    /**
     * Called when an item is removed.
     *
     * @param item the item
     */
    void onItemRemoved(@NonNull ListItem item);
}
