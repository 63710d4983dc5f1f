/*
 * An empty class with no fields or methods.
 */
package com.jalrivo.movement;

public class TranscodeOptions {
}
