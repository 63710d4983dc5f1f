/*
 * Appends strings to one StringBuilder and returns itself, so calls chain.
 */
package com.jalrivo.movement;

/**
 * Builds a file path piece by piece.
 */
public class PathBuilder {
    public final StringBuilder path;

    public PathBuilder(String start) {
        path = new StringBuilder(start);
    }

    public static PathBuilder build(String start) {
        return new PathBuilder(start);
    }

    /**
     * Adds the part as is with no separator, so any separator must be in the part itself.
     */
    public PathBuilder append(String part) {
        path.append(part);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
