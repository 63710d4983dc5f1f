/*
 * A single callback that receives a timeout duration in milliseconds.
 */
package com.jalrivo.movement;

public interface TimeoutListener {
    void onTimeout(long timeoutMillis);
}
