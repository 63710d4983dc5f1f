package com.jalrivo.movement;

/**
 * A BaseView that can also be closed through finish().
 */
public interface Finishable extends BaseView {
    void finish();
}
