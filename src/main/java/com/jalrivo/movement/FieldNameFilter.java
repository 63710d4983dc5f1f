package com.jalrivo.movement;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Tells field names apart by a set of names; subclasses decide what a match means.
 */
public abstract class FieldNameFilter {
    public final HashSet<String> fieldNames;
    public final HashMap<String, HashSet<String>> propertyCache;

    public FieldNameFilter(HashSet<String> fieldNames, HashMap<String, HashSet<String>> propertyCache) {
        this.fieldNames = fieldNames;
        this.propertyCache = propertyCache;
    }

    public abstract boolean isNotExcluded(String fieldName);

    public abstract boolean isNotInSet(HashSet<String> values, String fieldName);
}
