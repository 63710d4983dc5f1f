package com.jalrivo.movement;

/**
 * DensityUtils under the name the turntable widgets use.
 */
public class DimensionUtil extends DensityUtils {
}
