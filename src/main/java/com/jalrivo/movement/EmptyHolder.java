/*
 * An empty class with no state or behavior of its own.
 */
package com.jalrivo.movement;

public class EmptyHolder {
}
