/*
 * Single lookup contract that turns a name string into a NameEntry.
 */
package com.jalrivo.movement;

public interface NameResolver {
    NameEntry resolve(String name);
}
