/*
 * Marker interface that adds no members to BasePaginationView.
 */
package com.jalrivo.movement;

public interface EventMarker extends BasePaginationView {

}
