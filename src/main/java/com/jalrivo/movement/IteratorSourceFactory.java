/*
 * Wraps an Iterator and a TransformFunction, cast from wrap's arguments, into an IteratorProducer;
 * objects of other types fail the casts with ClassCastException.
 */
package com.jalrivo.movement;

import java.util.Iterator;

public final class IteratorSourceFactory implements ObjectWrapper2 {

    @Override
    public TemplateModel wrap(Object object, Transformer transformer) {
        Iterator iterator = (Iterator) object;
        TransformFunction transformFunction = (TransformFunction) transformer;
        return new IteratorProducer(iterator, transformFunction);
    }
}
