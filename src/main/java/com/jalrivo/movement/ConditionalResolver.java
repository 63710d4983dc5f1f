/*
 * Returns the delegate's when-true or when-false value by unboxing type as a boolean. defaultValue
 * is never read, and a type that is not a Boolean throws ClassCastException.
 */
package com.jalrivo.movement;

public class ConditionalResolver implements ObjectWrapper2 {

    public final TransformFunction delegate;

    public ConditionalResolver(final TransformFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public IZi resolve(final Object type, final WAG defaultValue) {
        return (boolean) type ? TransformFunction.getWhenTrue(delegate) : TransformFunction
                .getWhenFalse(delegate);
    }
}
