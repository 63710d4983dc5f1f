/*
 * Abstract base combining same-type conversion and subscription, declaring no members of its own.
 */
package com.jalrivo.movement;

public abstract class BaseConverter<T> extends AbstractBase<T> implements Converter2<T, T>, Subscriber2<T> {
    public BaseConverter() {
    }
}
