/*
 * An empty interface that declares no methods.
 */
package com.jalrivo.movement;

public interface Task3 {
}
