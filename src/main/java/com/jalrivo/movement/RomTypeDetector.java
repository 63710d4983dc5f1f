package com.jalrivo.movement;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the ROM families by the maker of the device: the ones with lock-screen and background
 * popup permissions (MIUI, vivo) and the ones with a self-start manager (EMUI, ColorOS, Flyme).
 */
public class RomTypeDetector {

    public static boolean isMaker(String... names) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return isMaker("vivo", "iqoo");
    }

    public static boolean isHuawei() {
        return isMaker("huawei", "honor");
    }

    public static boolean isOppo() {
        return isMaker("oppo", "realme", "oneplus");
    }

    public static boolean isMeizu() {
        return isMaker("meizu");
    }

    public static boolean isLockScreenRom() {
        return isXiaomi();
    }

    public static boolean isOtherLockScreenRom() {
        return isVivo();
    }

    public static boolean isSelfStartRom() {
        return isHuawei();
    }

    public static boolean isOtherSelfStartRom() {
        return isOppo();
    }

    public static boolean isThirdSelfStartRom() {
        return isMeizu();
    }

    /**
     * A maker whose permission pages the guide knows.
     */
    public static boolean isBrandSupported() {
        return isLockScreenRom() || isOtherLockScreenRom() || isSelfStartRom() || isOtherSelfStartRom() || isThirdSelfStartRom();
    }

    /**
     * The ROM rules (rom_match_config.json) have an entry that this device matches.
     */
    public static boolean isRomMatched() {
        RomConfig config = RomMatchLoader.getInstance(null).getRomInfo();
        return config != null && config.findMatch() != null;
    }
}
