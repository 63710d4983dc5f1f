/*
 * Paints one bitmap over the whole wallpaper surface: WallpaperCache's saved bitmap when it has
 * one, otherwise the system wallpaper. The engine repaints when the wallpaper becomes visible and
 * whenever its surface changes, so each of those moments shows whatever the cache holds then.
 */
package com.jalrivo.movement.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.jalrivo.movement.WallpaperCache;

/**
 * The app's live wallpaper: draws the picture that WallpaperCache keeps (the saved one, else the
 * system wallpaper) over the whole screen.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    draw(getSurfaceHolder());
                }
            }

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                draw(holder);
            }
        };
    }

    private void draw(SurfaceHolder holder) {
        WallpaperCache cache = WallpaperCache.getInstance();
        Bitmap bitmap = cache.getSavedBitmap();
        if (bitmap == null) {
            bitmap = cache.getSystemWallpaper(this);
        }
        // lockCanvas can return null when the surface cannot be drawn on yet, and then nothing is
        // painted.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // A null source rect takes the whole bitmap and stretches it to the canvas size
            // without keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            // This is in finally so the canvas goes back to the surface even if drawing throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
