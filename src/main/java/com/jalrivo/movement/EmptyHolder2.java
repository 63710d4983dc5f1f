/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.jalrivo.movement;

public class EmptyHolder2 {
}
