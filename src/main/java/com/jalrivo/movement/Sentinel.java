/*
 * Declares an empty interface with no members.
 */
package com.jalrivo.movement;

public interface Sentinel {

}
