/*
 * Each static method passes its tag and message unchanged to the inherited debug, info or verbose
 * method.
 */
package com.jalrivo.movement;

/**
 * AppLogger under the short level names.
 */
public class Logger4 extends AppLogger {
    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void v(String tag, String message) {
        verbose(tag, message);
    }
}
