package com.jalrivo.movement;

/**
 * This class wraps objects into template models.
 */
public final class WrapperFactory implements ObjectWrapper2 {
    /**
     * Creates a new wrapping model for the object.
     */
    @Override
    public IZi wrap(Object original, Transformer transform) {
        return new WrappingModel(original, (TransformFunction) transform);
    }
}
