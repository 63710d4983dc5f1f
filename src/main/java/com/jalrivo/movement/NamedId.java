/*
 * Carries an entry's numeric id and name, exposed through plain getters.
 */
package com.jalrivo.movement;

public class NamedId {
    public long entryId;
    public String entryName;

    public long getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }
}
