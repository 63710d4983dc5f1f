package com.jalrivo.movement;

/**
 * The chart layer a renderer draws; no line of the sources reads anything from it.
 */
public class LayerInfo {
}
