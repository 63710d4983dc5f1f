/*
 * Something that writes its settings into the nested Builder through fill.
 */
package com.jalrivo.movement;

public interface Spec {
    void fill(Builder builder);

    class Builder {
    }
}
