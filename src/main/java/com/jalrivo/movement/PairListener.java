/*
 * Receives a Left and Right pair from TransformFunction when it changes.
 */
package com.jalrivo.movement;

public interface PairListener {
    void onChanged(TransformFunction.Left left, TransformFunction.Right right);
}
