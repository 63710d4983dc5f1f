package com.jalrivo.movement;

/**
 * One ad offer of the coin download page.
 */
public class AdItem {
}
