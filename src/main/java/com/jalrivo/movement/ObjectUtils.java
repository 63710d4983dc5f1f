/*
 * Static helpers around Hutool for null tests, defaults, equality that compares BigDecimals by
 * value, comparison, cloning and Java serialization to and from bytes. deepClone chooses among
 * array cloning, a reflective clone() call and a serialization round trip.
 */
package com.jalrivo.movement;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.SerializeUtil;
import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.util.Objects;

public class ObjectUtils {

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * toBytes and fromBytes are inverse steps through SerializeUtil, so a round trip needs the
     * value's class to be Serializable.
     */
    public static <T> byte[] toBytes(T t) {
        return SerializeUtil.serialize(t);
    }

    /**
     * Returns false only for a Number that NumberUtil.isValidNumber rejects, such as Double.NaN or
     * an infinite double; 0 gives true.
     */
    public static boolean isNonZero(Object obj){
        // Any non-Number counts as non-zero. Only Numbers go to NumberUtil.isValidNumber.
        return !(obj instanceof Number) || NumberUtil.isValidNumber((Number) obj);
    }

    public static boolean isEmpty(Object obj){
        // Only null, or an object whose equals(null) returns true, counts as empty; "" and empty
        // collections do not.
        return obj == null || obj.equals(null);
    }

    public static boolean deepEquals(Object obj1, Object obj2) {
        // BigDecimal.equals compares scale, so 1.0 and 1.00 would differ under Objects.equals. Two
        // BigDecimals go to NumberUtil.equals instead.
        if (obj1 instanceof BigDecimal && obj2 instanceof BigDecimal) {
            return NumberUtil.equals((BigDecimal)obj1,(BigDecimal)obj2);
        }
        return Objects.equals(obj1, obj2);
    }

    public static boolean isEqual(Object a, Object b) {
        return deepEquals(a, b);
    }

    public static <T> T defaultIfEmpty(T value, T ifValue) {
        return isEmpty(value) ? ifValue :  value;
    }

    public static boolean isArray(final Object obj) {
        return null != obj && obj.getClass().isArray();
    }

    /**
     * Overload resolution picks this version for CharSequence arguments, where StrUtil.isEmpty
     * also treats a zero-length value as empty, so "" yields ifValue.
     */
    public static <T extends CharSequence> T defaultIfEmpty(T value, T ifValue) {
        return StrUtil.isEmpty(value) ? ifValue : value;
    }

    public static <T> T deepClone(T obj) {
        // ArrayUtil.clone yields null for anything that is not an array, which sends the object
        // down the Cloneable or serialization branch; an array is copied only one level deep.
        Object result = ArrayUtil.clone(obj);
        if(result == null){
            if (obj instanceof Cloneable) {
                result = ReflectUtil.invoke(obj, "clone");
            } else {
                result = deepCopy(obj);
            }
        }

        return (T) result;
    }

    public static <T> T deepCopy(final T object) {
        return SerializeUtil.clone(object);
    }

    public static <T> T fromBytes(byte[] bytes) {
        return SerializeUtil.deserialize(bytes);
    }

    public static <T extends Comparable<? super T>> int compareValues(T t1, T t2) {
        return CompareUtil.compare(t1, t2);
    }

}
