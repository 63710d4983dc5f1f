/*
 * Field-name filter that keeps a name only when it is absent from the filter's own set or from a
 * set passed in; both checks use contains, so a name must match exactly.
 */
package com.jalrivo.movement;

import java.util.HashMap;
import java.util.HashSet;

public class ExcludeFilter extends FieldNameFilter {
    /**
     * 字段名是否不在过滤集合中
     *
     * @param fieldName 字段名
     * @return 如果字段名称存在于集合中，返回false，如果不存在返回true
     */
    @Override
    public boolean isNotExcluded(String fieldName) {
        return false == fieldNames.contains(fieldName);
    }
    /**
     * 字段名是否不在指定集合中
     *
     * @param values    集合
     * @param fieldName 字段名
     * @return 如果字段名称存在于集合中，返回false，如果不存在返回true
     */
    @Override
    public boolean isNotInSet(HashSet<String> values, String fieldName) {
        return false == values.contains(fieldName);
    }
    public ExcludeFilter(HashSet<String> ignoreSet,
                         HashMap<String, HashSet<String>> ignorePropertyCache) {
        // Both collections go to FieldNameFilter unchanged; fieldNames is not declared here and
        // comes from that superclass.
        super(ignoreSet, ignorePropertyCache);
    }
}
