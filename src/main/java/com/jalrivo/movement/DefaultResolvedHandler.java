/*
 * Implements ResolvedHandler and adds no members of its own.
 */
package com.jalrivo.movement;

public class DefaultResolvedHandler implements ResolvedHandler {
}
