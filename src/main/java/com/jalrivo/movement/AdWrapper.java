package com.jalrivo.movement;

/**
 * Something that carries an ad.
 */
public interface AdWrapper {
    Object getAdData();
}
