package com.jalrivo.movement;

/**
 * The chart's content area in view pixels, where renderers draw; left(), top(), right() and
 * bottom() are short names of its getters.
 */
public class Transform {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public float left() {
        return getLeft();
    }

    public float top() {
        return getTop();
    }

    public float right() {
        return getRight();
    }

    public float bottom() {
        return getBottom();
    }
}
