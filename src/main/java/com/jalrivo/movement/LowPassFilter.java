package com.jalrivo.movement;

import java.util.concurrent.TimeUnit;

/**
 * A tunable linear digital low-pass filter.
 *
 */
public class LowPassFilter {

    public static final double NANO_TO_SECOND_SCALE =
            1d / TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

    final public double timeConstant;

    public final Sample output = new Sample();
    public long lastTimestamp;
    public int sampleCount;

    public final Sample delta = new Sample();

    public LowPassFilter(double cutoffFrequency) {
        // Time constant RC = 1 / (2π · cutoff). For example, 1 Hz gives about 0.159 s.
        this.timeConstant = 1 / (2 * Math.PI * cutoffFrequency);
    }

    /** Returns the output from the last call to {@link #addSample}. */
    public Sample getOutput() {
        return output;
    }

    /** Returns the number of samples added so far. */
    public int getCount() {
        return sampleCount;
    }

    /**
     * Adds a sample value with a source-provided timestamp in nanoseconds.
     */
    public void addSample(Sample value, long timestamp) {
        addSampleWeighted(value, timestamp, 1d);
    }

    /**
     * Adds a sample value with a source-provided timestamp in nanoseconds.
     * The weight scales the time delta since the previous sample.
     */
    public void addSampleWeighted(Sample value, long timestamp, double weight) {
        // Timestamps are in nanoseconds.
        sampleCount++;
        // The first sample initializes the output.
        if (sampleCount == 1) {
            output.set(value);
        } else {
            // Perform the low-pass filter.
            double deltaSeconds = weight * (timestamp - lastTimestamp) * NANO_TO_SECOND_SCALE;
            // For example, dt 0.02 s with RC 0.159 gives a ratio of about 0.112. A zero time delta
            // or a weight of 0 gives ratio 0 and leaves the output unchanged.
            double ratio = deltaSeconds / (timeConstant + deltaSeconds);
            output.scale(1.0 - ratio);
            delta.set(value);
            delta.scale(ratio);

            // output = output · (1 − ratio) + value · ratio.
            Sample.add(delta, output, output);
        }
        lastTimestamp = timestamp;
    }
}
