/*
 * Declares no members, so implementing it adds no methods.
 */
package com.jalrivo.movement;

public interface StatsMarker {
}
