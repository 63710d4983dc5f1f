package com.jalrivo.movement;

/**
 * The user's new level. Subscribers take it as a Placeholder.
 */
public class UserLevelChangeEvent extends Placeholder {
    public final int level;

    public UserLevelChangeEvent(int level) {
        super(level);
        this.level = level;
    }
}
