package com.jalrivo.movement;

/**
 * The model a FragmentHost binds; no line of the sources reads anything from it.
 */
public interface FragmentModel {
}
