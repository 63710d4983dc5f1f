/*
 * Holds an empty nested Builder class, and neither type has members.
 */
package com.jalrivo.movement;

public class ProviderOptions {
    public static class Builder {
    }
}
