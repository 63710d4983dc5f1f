package com.jalrivo.movement;

/**
 * The ad strategy the splash applies. Empty fields keep the current values.
 */
public class AdStrategyEvent {
    public boolean success;
    public String adStrategy;
    public String adGroup;
    public String adChannel;

    public AdStrategyEvent(boolean success) {
        this.success = success;
    }
}
