package com.jalrivo.movement;

import android.util.Log;

/**
 * Logs its parts joined by spaces; a Throwable part is logged with its stack trace.
 */
public class Logger2 extends AppLogger {
    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void log(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        Throwable error = null;
        for (Object part : parts) {
            if (part instanceof Throwable) {
                error = (Throwable) part;
            } else {
                sb.append(sb.length() == 0 ? "" : " ").append(part);
            }
        }
        Log.d(tag, sb.toString(), error);
    }

    /**
     * The same log, for messages that are always written.
     */
    public static class Always {
        public static void log(String tag, Object... parts) {
            Logger2.log(tag, parts);
        }
    }
}
