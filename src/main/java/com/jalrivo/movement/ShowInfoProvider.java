/*
 * Supplies the request id of a show, as a string.
 */
package com.jalrivo.movement;

public interface ShowInfoProvider {
    String getShowRequestId();
}
