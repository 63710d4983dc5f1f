/*
 * One ROM entry of the rules: its id, name and features. It matches only when features are set and
 * all of them match the device.
 */
package com.jalrivo.movement;

public class RomItem {
    public int romId;
    public String romName;
    public RomFeatures features;

    public int getRomId() {
        return romId;
    }

    public void setRomId(int romId) {
        this.romId = romId;
    }

    public String getRomName() {
        return romName;
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    public void setFeatures(RomFeatures features) {
        this.features = features;
    }

    public boolean matches() {
        return features != null && features.matches();
    }
}
