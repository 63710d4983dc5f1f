/*
 * Holds a list of ItemEntry objects; the list stays null until assigned.
 */
package com.jalrivo.movement;

import java.util.ArrayList;

public class ItemContainer {
    public ArrayList<ItemEntry> items = null;
}
