/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.jalrivo.movement;

public interface Loadable {}
