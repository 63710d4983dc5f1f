/*
 * Declares a single schedule method taking an initial delay and a Task3.
 */
package com.jalrivo.movement;

public interface Scheduler2 {

    void schedule(long initialDelay, Task3 task);

}
