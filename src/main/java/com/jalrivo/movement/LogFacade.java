/*
 * Forwards each tag-and-message call unchanged to the AppLogger method of the same level, so
 * debug, warn, info, error and verbose map one to one.
 */
package com.jalrivo.movement;

public class LogFacade {

    public static void debug(String tag, String message) {
        AppLogger.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        AppLogger.warn(tag, message);
    }

    public static void info(String tag, String message) {
        AppLogger.info(tag, message);
    }

    public static void error(String tag, String message) {
        AppLogger.error(tag, message);
    }

    public static void verbose(String tag, String message) {
        AppLogger.verbose(tag, message);
    }
}
