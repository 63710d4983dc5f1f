/*
 * Matches the running device against a list of features, each read by reflection from a public
 * static field of android.os.Build. The list matches only when every feature matches and the list
 * holds at least one feature.
 */
package com.jalrivo.movement;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * What a device must show to be one ROM: each feature names a Build field (key), a value and how
 * they compare (condition "contains", else equal ignoring case).
 */
public class RomFeatures {
    public final List<Feature> features = new ArrayList<>();

    public void addFeature(Feature feature) {
        features.add(feature);
    }

    public boolean matches() {
        for (Feature feature : features) {
            if (!feature.matches()) {
                return false;
            }
        }
        // An empty list is no match, so a ROM without features never matches every device.
        return !features.isEmpty();
    }

    public static class Feature {
        public String key;
        public String value;
        public String condition;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public boolean matches() {
            String actual;
            try {
                // If the key names no Build field, or the field cannot be read, the feature fails.
                // A null field value becomes the string "null" before the comparison.
                actual = String.valueOf(Build.class.getField(key).get(null));
            } catch (Exception e) {
                return false;
            }
            if (value == null) {
                return false;
            }
            if ("contains".equals(condition)) {
                return actual.toLowerCase().contains(value.toLowerCase());
            }
            return actual.equalsIgnoreCase(value);
        }
    }
}
