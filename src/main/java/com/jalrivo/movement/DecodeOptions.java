/*
 * An empty class with no fields or methods of its own.
 */
package com.jalrivo.movement;

public class DecodeOptions {
}
