package com.jalrivo.movement;

/**
 * Base of the ad objects.
 */
public class BaseAd {
}
