package com.jalrivo.movement;

/**
 * The walk history's helper; no line of the sources shows what it does.
 */
public class WalkHistoryHelper {
}
