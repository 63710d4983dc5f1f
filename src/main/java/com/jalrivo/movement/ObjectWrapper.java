/*
 * Exposes the object behind a ResolveResult through getWrappedObject.
 */
package com.jalrivo.movement;

public interface ObjectWrapper extends ResolveResult {
    Object getWrappedObject();
}
