/*
 * Base for view models; onCleared is an empty hook that subclasses may override.
 */
package com.jalrivo.movement;

public abstract class ViewModelBase {

    public void onCleared() {
    }

}
