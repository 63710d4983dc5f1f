/*
 * Supplies a map of named values each time collect is called.
 */
package com.jalrivo.movement;

import java.util.Map;

public interface Collector {
    Map<String, Object> collect();
}
