/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.jalrivo.movement;

public class EmptyHolder3{


}
