/*
 * Pairs a string name with a RedBagConfigs countdown configuration; both are held in public
 * mutable fields and read through getters.
 */
package com.jalrivo.movement;

public class TypedKeyPair {
    public String name;
    public RedBagConfigs.CountdownConfig type;

    public TypedKeyPair(String name, RedBagConfigs.CountdownConfig type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public RedBagConfigs.CountdownConfig getType() {
        return type;
    }
}
