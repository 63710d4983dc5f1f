package com.jalrivo.movement;

public class RunningAverage {

    public float sum;
    public int count;


    public void add(float value) {
        sum += value;
        count++;
        // Halve both once the count reaches its limit so it cannot overflow.
        if (count == Integer.MAX_VALUE) {
            sum /= 2.0f;
            count /= 2;
        }
    }
}
