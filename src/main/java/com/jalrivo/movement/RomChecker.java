package com.jalrivo.movement;

/**
 * The ROM checks under the name the permission popup uses.
 */
public class RomChecker extends RomTypeDetector {
}
