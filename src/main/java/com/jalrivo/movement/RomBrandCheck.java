package com.jalrivo.movement;

/**
 * The ROM checks under the name the vivo and progress-overlay code uses.
 */
public class RomBrandCheck extends RomTypeDetector {
}
