/*
 * Declares a single offer method that each implementing type supplies.
 */
package com.jalrivo.movement;

public interface PoolItem {
    void offer();
}
