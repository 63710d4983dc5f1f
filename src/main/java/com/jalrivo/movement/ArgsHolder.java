/*
 * Keeps no state: the constructor takes an EventBus2 and an event and stores neither.
 */
package com.jalrivo.movement;

public final class ArgsHolder {

    public ArgsHolder(EventBus2 eventBus, Object event) {
    }

}
