package com.jalrivo.movement;

import java.util.LinkedHashMap;

/**
 * The ROM rules: a version and the ROMs by id.
 */
public class RomConfig {
    public int version;
    public LinkedHashMap<Integer, RomItem> romItems = new LinkedHashMap<>();

    public void setVersion(int version) {
        this.version = version;
    }

    public void setRomItems(LinkedHashMap<Integer, RomItem> romItems) {
        this.romItems = romItems;
    }

    /**
     * The first ROM this device matches, or null.
     */
    public RomItem findMatch() {
        for (RomItem item : romItems.values()) {
            if (item.matches()) {
                return item;
            }
        }
        return null;
    }
}
