/*
 * Lifecycle contract for a request: begin, clear and recycle it, query its state, and compare it
 * with another request.
 */
package com.jalrivo.movement;

public interface TaskRequest {
        void begin();

        void clear();

        boolean isRunning();

        boolean isComplete();

        boolean isCancelled();

        boolean isFailed();

        boolean isResourceSet();

        boolean isEquivalentTo(TaskRequest other);

        void recycle();
    }
