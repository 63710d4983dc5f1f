/*
 * Acquire hands back a queued released object when one exists, and otherwise calls create. Items
 * are not reset on release, and releasing the same item twice would queue it twice.
 */
package com.jalrivo.movement;

import java.util.Queue;

public abstract class ObjectPool<T extends PoolItem> {

    // Keeps at most 20 released objects for reuse
    public final Queue<T> queue = com.bumptech.glide.util.Util.createQueue(20);

    public T acquire() {
        final T object = queue.poll();
        return object == null ? create() : object;
    }

    public void release(final T item) {
        if (queue.size() < 20) {
            queue.offer(item);
        }
    }

    public abstract T create();
}
