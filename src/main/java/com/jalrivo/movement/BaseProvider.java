/*
 * An abstract base type with no members.
 */
package com.jalrivo.movement;

public abstract class BaseProvider {
}
