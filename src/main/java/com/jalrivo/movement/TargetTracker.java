/*
 * Keeps a weakly held set of Target objects and relays onStart, onStop and onDestroy to each one.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 用来跟踪 target 对象
 */
public final class TargetTracker implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target that nothing else references can be garbage collected
     * without calling untrack.
     */
    public final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void track(@NonNull Target<?> target) {
        targets.add(target);
    }

    public void untrack(@NonNull Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onDestroy() {
        // Loops over a snapshot, so a target that calls track or untrack inside its callback
        // doesn't modify the set being iterated.
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @NonNull
    public List<Target<?>> getTargets() {
        return Util.getSnapshot(targets);
    }

    /**
     * Drops all targets without calling any lifecycle method on them.
     */
    public void clear() {
        targets.clear();
    }
}
