package com.jalrivo.movement;

/**
 * Switches the idiom tab's type, and shows the tab if asked.
 */
public class IdiomTabEvent {
    public int tabType;
    public boolean showIdiomTab;
}
