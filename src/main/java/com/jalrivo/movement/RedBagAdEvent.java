package com.jalrivo.movement;

/**
 * The end of a red bag's ad: skipped, or the result to show with the ad.
 */
public class RedBagAdEvent {
    public final String title;
    public final String message;
    public final boolean skipped;

    public RedBagAdEvent(String title, String message, boolean skipped) {
        this.title = title;
        this.message = message;
        this.skipped = skipped;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
