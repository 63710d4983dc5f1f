package com.jalrivo.movement;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriptions held together so that they can be ended at once.
 */
public class DisposableGroup {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public void add(DisposableTask task) {
        disposables.add(task);
    }

    /**
     * Removes the task without ending it.
     */
    public void delete(DisposableTask task) {
        disposables.delete(task);
    }

    /**
     * Ends every task held; the group can be used again.
     */
    public void clear() {
        disposables.clear();
    }
}
