package com.jalrivo.movement;

/**
 * One drink or food suggestion of the diet tips page, checked once taken.
 */
public class DietFood {
    public String name;
    public boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
