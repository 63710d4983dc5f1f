package com.jalrivo.movement;

/**
 * The answer to the user agreement and privacy dialog.
 */
public class UserAgreeEvent {
    public final boolean agreed;

    public UserAgreeEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
