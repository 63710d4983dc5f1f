/*
 * Turns a value into a collection of a reflected type: the concrete collection class comes from
 * collectionType, and the value is added through CollUtil.addAll, which receives elementType for
 * converting the elements. convert wraps that step and falls back to a default through
 * ObjectUtils.defaultIfEmpty.
 */
package com.jalrivo.movement;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionConverter implements ValueConverter<Collection<?>> {
    public final Type collectionType;
    public final Type elementType;

    public CollectionConverter(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    public CollectionConverter(Type collectionType) {
        // The element type is taken from collectionType through TypeUtil.getTypeArgument.
        this(collectionType, TypeUtil.getTypeArgument(collectionType));
    }



    @Override
    public Collection<?> convert(Object value, Collection<?> defaultValue) throws IllegalArgumentException {
        // ObjectUtils.isEmpty only tests null and equals(null), so an empty collection built from
        // the value is returned rather than defaultValue.
        return ObjectUtils.defaultIfEmpty(trySingleElementToCollect(value), defaultValue);
    }

    /**
     * 创建目标类型的集合，并将值按元素类型加入其中
     *
     * @param value 值
     * @return 集合对象
     */
    public Collection<?> trySingleElementToCollect(Object value) {
        Collection collection = CollUtil.create(TypeUtil.getClass(this.collectionType));
        CollUtil.addAll(collection, value, elementType);
        return collection;
    }
}
