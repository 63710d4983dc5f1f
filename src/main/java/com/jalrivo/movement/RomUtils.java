/*
 * Works out which group a device's system build belongs to. It runs a shell command with each
 * configured argument in a fixed order and takes the first one that prints a non-empty line.
 * Failing that, it looks for a marker in the build display string and finally falls back to the
 * upper-cased manufacturer. The result is held in static fields, so after the first isRom call
 * finishes, later calls only compare strings.
 */
package com.jalrivo.movement;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    static {
        ErrorMessages.resolve("");
        ErrorMessages.resolve("");
    }

    /**
     * Arguments appended to the shell command
     */
    public static final String COMMAND_ARG_A = ErrorMessages.resolve("");
    public static final String COMMAND_ARG_B = ErrorMessages.resolve("");
    public static final String COMMAND_ARG_C = ErrorMessages.resolve("");
    public static final String COMMAND_ARG_D = ErrorMessages.resolve("");
    public static final String COMMAND_ARG_E = ErrorMessages.resolve("");

    /**
     * ROM type names
     */
    public static final String ROM_GROUP_A = ErrorMessages.resolve("");
    public static final String ROM_GROUP_B = ErrorMessages.resolve("");
    public static final String ROM_GROUP_C = ErrorMessages.resolve("");
    public static final String ROM_GROUP_D = ErrorMessages.resolve("");
    public static final String ROM_GROUP_E = ErrorMessages.resolve("");

    public static final String DISPLAY_MARKER = ErrorMessages.resolve("");

    /**
     * Null until the first isRom; after that it holds a group constant, the display marker or the
     * manufacturer name.
     */
    public static String romType;
    /**
     * Holds the line printed by the matching command, or Build.DISPLAY on a display match, or a
     * resolved string when nothing matched.
     */
    public static String romVersion;

    public static boolean isRom(String expectRom) {
        if (romType != null) {
            return romType.equals(expectRom);
        }
        // Order matters: D is tried before A, B, C and E, so a device that answers more than one
        // argument gets the first group in this order.
        romVersion = execAndReadLine(COMMAND_ARG_D);
        if (!TextUtils.isEmpty(romVersion)) {
            romType = ROM_GROUP_D;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(COMMAND_ARG_A))) {
            romType = ROM_GROUP_A;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(COMMAND_ARG_B))) {
            romType = ROM_GROUP_B;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(COMMAND_ARG_C))) {
            romType = ROM_GROUP_C;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(COMMAND_ARG_E))) {
            romType = ROM_GROUP_E;
        } else {
            romVersion = Build.DISPLAY;
            // The display string is upper-cased before the check, so its letter case does not
            // affect the match.
            if (romVersion.toUpperCase().contains(DISPLAY_MARKER)) {
                romType = DISPLAY_MARKER;
            } else {
                romVersion = ErrorMessages.resolve("");
                // The fallback name is upper-cased, so callers comparing against it must pass
                // upper-case text.
                romType = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romType.equals(expectRom);
    }

    /**
     * Returns only the first line of the command's standard output, or null when the output is
     * empty. exec failing with IOException or IllegalArgumentException also gives null. The
     * process is never waited for.
     */
    public static String execAndReadLine(String arg) {
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec(ErrorMessages.resolve("") + arg);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            // Closing again in finally does nothing more on this path; that close covers the case
            // where readLine throws.
            bufferedReader.close();
            return line;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Check if the manufacturer of the device matches directly
     */
    public static boolean isManufacturerMatch() {
        // A case-sensitive check on the raw manufacturer that neither reads nor sets the cached
        // romType.
        return Build.MANUFACTURER.contains(ErrorMessages.resolve(""));
    }

    /**
     * Each group check triggers detection on first use through isRom.
     */
    public static boolean isRomGroupA() {
        return isRom(ROM_GROUP_A);
    }

    public static boolean isRomGroupB() {
        return isRom(ROM_GROUP_B);
    }

    public static boolean isRomGroupC() {
        return isRom(ROM_GROUP_C);
    }

    public static boolean isRomGroupD() {
        return isRom(ROM_GROUP_D);
    }

}
