/*
 * Plain int constants, numbered 0 to 4, one per load state.
 */
package com.jalrivo.movement;

/**
 * States of a config load.
 */
public class LoadStatus {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;
    public static final int DISABLED = 4;
}
