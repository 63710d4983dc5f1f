package com.jalrivo.movement;

/**
 * A three-component sample vector.
 */
public class Sample {
    public double x;
    public double y;
    public double z;

    public void set(Sample other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    /**
     * result = a + b; result may be a or b.
     */
    public static void add(Sample a, Sample b, Sample result) {
        result.x = a.x + b.x;
        result.y = a.y + b.y;
        result.z = a.z + b.z;
    }
}
