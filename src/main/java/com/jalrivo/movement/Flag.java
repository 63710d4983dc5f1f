/*
 * Empty marker interface; it declares no methods of its own.
 */
package com.jalrivo.movement;

public interface Flag {
}
