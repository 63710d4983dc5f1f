/*
 * Presents a Java Collection as a template sequence. size and iterator work for any collection,
 * and the iterator applies the same transform that was passed to the constructor. Indexed access
 * works only when the collection is a List.
 */
package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

import java.util.Collection;
import java.util.List;

public class WrappedCollectionModel extends WrappingModel implements SequenceModel, CollectionLikeModel {
    public static final ObjectWrapper2 DEFAULT_WRAPPER = new BasicObjectWrapper();

    public WrappedCollectionModel(Collection list, TransformFunction ft) {
        super(list, ft);
    }

    public boolean isList() {
        return this.object instanceof List;
    }

    @Override
    public TemplateItem get(int index) throws TemplateModelException {
        if (!this.isList()) {
            // The message names the actual runtime class, for example java.util.HashSet, so a
            // template author can tell why indexing failed.
            throw new TemplateModelException("Underlying collection is not a list, " +
                    "it's " + this.object.getClass().getName());
        } else {
            try {
                // The element is passed through wrap before it is returned, so templates receive a
                // model, not the raw object.
                return wrap(((List) this.object).get(index));
            } catch (IndexOutOfBoundsException e) {
                // An index out of range, such as 5 on a three-element list, gives null rather than
                // an error.
                return null;
            }
        }
    }

    @Override
    public ModelIterator iterator() {
        return new IteratorProducer(((Collection) this.object).iterator(), this.transform);
    }

    @Override
    public int size() {
        return ((Collection) this.object).size();
    }
}
