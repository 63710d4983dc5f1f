package com.jalrivo.movement;

/**
 * Something that plays; no line of the sources shows how it is played.
 */
public interface Playable {
}
