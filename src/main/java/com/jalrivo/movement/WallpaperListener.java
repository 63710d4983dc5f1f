package com.jalrivo.movement;

/**
 * Listener that WallpaperCache holds for the wallpaper screens.
 */
public interface WallpaperListener {
}
