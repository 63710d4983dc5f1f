/*
 * Reports a channel, version and region, and an enabled flag.
 */
package com.jalrivo.movement;

public interface ConfigSource {
    String getChannel();

    String getVersion();

    String getRegion();

    boolean isEnabled();
}
