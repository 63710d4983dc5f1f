/*
 * Holds the app's wallpaper bitmaps: the system wallpaper fetched lazily, a copied bitmap, and a
 * user-saved bitmap. The saved bitmap is persisted as JPEG in a "tempphoto" directory and reloaded
 * downscaled so its longer edge is 600 px. One shared instance from getInstance keeps this state,
 * and getSystemWallpaper holds lock while it fetches. isLiveWallpaperActive reports whether this
 * app's LiveWallpaperService is the current live wallpaper. cacheCopy and saveBitmap set firstRun,
 * which isFirstRun consumes once.
 */
package com.jalrivo.movement;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jalrivo.movement.wallpaper.LiveWallpaperService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperCache {

    public static final String TAG = "mOb";
    public static WallpaperCache instance;

    /**
     * Monitor for getSystemWallpaper. waitForReady calls wait on it, and Object.wait requires the
     * caller to hold this monitor, as getSystemWallpaper does.
     */
    public final Object lock = new Object();
    public Bitmap copiedBitmap;
    public Bitmap savedBitmap;
    public Bitmap wallpaperBitmap;
    public boolean changed;
    public boolean ready = true;
    public int stateId = 1;
    public WallpaperListener listener;
    public String cacheDir;
    public boolean firstRun = true;

    public WallpaperCache() {
        cacheDir = FileUtil.getDir(AppInfo2.getContext(), "tempphoto");
    }

    public static WallpaperCache getInstance() {
        // The instance is created on the first call; the lock guards against two threads both
        // creating one.
        if (instance == null) {
            synchronized (WallpaperCache.class) {
                if (instance == null) {
                    instance = new WallpaperCache();
                }
            }
        }
        return instance;
    }

    public void setWallpaperBitmap(Bitmap b) {
        this.wallpaperBitmap = b;
    }

    public boolean isFirstRun() {
        // Returns true once after the flag is set, then false until setFirstRun(true) is called
        // again.
        if (firstRun) {
            firstRun = false;
            return true;
        }
        return false;
    }

    public final void waitForReady() {
        // Blocks only while ready is false, and ready starts true.
        if (!ready) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isChanged() {
        return changed;
    }

    public int getStateId() {
        return stateId;
    }

    public WallpaperListener getListener() {
        return listener;
    }

    public void cacheCopy(Bitmap bitmap) {
        // The copy is a new mutable ARGB_8888 bitmap, so it is separate from the caller's bitmap.
        copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        setFirstRun(true);
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    public static boolean isLiveWallpaperActive(Context context) {
        try {
            ComponentName cn = new ComponentName(context.getPackageName(),
                    LiveWallpaperService.class.getName());
            WallpaperManager manager = WallpaperManager.getInstance(context);
            WallpaperInfo info = manager.getWallpaperInfo();
            // Flattened component names are compared ignoring case. Any Throwable, such as a
            // missing wallpaper service, gives false.
            if (info != null && info.getComponent().flattenToString().equalsIgnoreCase(cn.flattenToString())) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    public static boolean isWallpaperSet(Context context) {
        return isLiveWallpaperActive(context);
    }

    public Bitmap getSavedBitmap() {
        if (null == savedBitmap) {
            // Decoded from the file on first use. When the file is missing or cannot be decoded
            // this returns null and is tried again on the next call.
            savedBitmap = loadBitmapFile(cacheDir + File.separator + "uekncsuw");
        }
        return savedBitmap;
    }

    public final void saveToCache(Bitmap src) {
        saveBitmapFile(cacheDir + File.separator + "uekncsuw", src);
    }

    public void saveBitmap(Bitmap src) {
        // The in-memory copy keeps the caller's size, while a later reload from the file is scaled
        // to 600 px; null deletes the file instead.
        savedBitmap = src;
        if (null != src) {
            saveToCache(src);
            setFirstRun(true);
        } else {
            deleteSavedFile();
        }
    }

    public Bitmap getSystemWallpaper(Context context) {
        synchronized (lock) {
            // The cached bitmap is reused until it is recycled.
            if (null != wallpaperBitmap
                    && !wallpaperBitmap.isRecycled()) {
                return wallpaperBitmap;
            }
            waitForReady();
            WallpaperManager manager = WallpaperManager.getInstance(AppInfo2.getContext());
            Drawable drawable = null;
            if (null != manager) {
                try {
                    drawable = manager.getDrawable();
                } catch (Exception e) {

                }
            }
            if (null == drawable) {
                // With no drawable, a blank 1080x720 ARGB bitmap is cached and returned.
                wallpaperBitmap = Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888);
                return wallpaperBitmap;
            }
            if (drawable instanceof BitmapDrawable) {
                wallpaperBitmap = ((BitmapDrawable) drawable).getBitmap();
                return wallpaperBitmap;
            } else {
                // Drawables that are not bitmaps are rendered to a bitmap through DrawableUtil.
                wallpaperBitmap = DrawableUtil.toBitmap(drawable);
                return wallpaperBitmap;
            }
        }
    }

    public Bitmap getCopy() {
        return copiedBitmap;
    }

    public void notifyState(int stateId) {
        notifyStateChange(stateId);
    }

    public final void deleteSavedFile() {
        String filePath = cacheDir + File.separator + "uekncsuw";
        File file = new File(filePath);
        file.delete();
    }

    public final Bitmap loadBitmapFile(String filePath) {
        Bitmap bitmap = null;
        try {
            // The whole file is read into memory in 1 MB chunks before decoding.
            int BUFFER_SIZE = 1024 * 1024;
            byte[] buffer = new byte[BUFFER_SIZE];

            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while (true) {
                int read = fis.read(buffer, 0, buffer.length);
                if (read != -1) {
                    baos.write(buffer, 0, read);
                } else {
                    break;
                }
            }

            baos.close();
            fis.close();

            byte[] b = baos.toByteArray();

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 uses half the bytes of ARGB_8888 and drops alpha.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap decoded = BitmapFactory.decodeByteArray(b, 0, b.length, opts);

            final int bitmapWidth = decoded.getWidth();
            final int bitmapHeight = decoded.getHeight();
            // Example: 1920x1080 scales to 600x337, since 1080/1920*600 = 337.5 truncates to 337.
            // A 300x200 image is enlarged to 600x400, and square images are left unscaled.
            final int newLargerEdgeVal = 600;

            if (bitmapWidth > bitmapHeight) {
                double scaleX = newLargerEdgeVal;
                double scaleY = (int) ((float) bitmapHeight / bitmapWidth * newLargerEdgeVal);
                bitmap = scaleBitmap(decoded, scaleX, scaleY);
                decoded.recycle();
            } else if (bitmapWidth < bitmapHeight) {
                double scaleX = (int) ((float) bitmapWidth / bitmapHeight * newLargerEdgeVal);
                double scaleY = newLargerEdgeVal;
                bitmap = scaleBitmap(decoded, scaleX, scaleY);
                decoded.recycle();
            } else {
                bitmap = decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger4.error(TAG, "decode bitmap error");
        }

        return bitmap;
    }

    public final boolean saveBitmapFile(String filePath, Bitmap bitmap) {
        // JPEG at quality 100, so any alpha is lost.
        byte[] b = toJpegBytes(bitmap);
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(b);
            fos.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            Logger4.error(TAG, "saveBitmapToSdcard(): file not found");
            return false;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Logger4.error(TAG, "saveBitmapToSdcard(): java io exception");
            return false;
        }

        return true;
    }

    public final Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The width and height factors are separate, but loadBitmapFile keeps the aspect ratio
        // when it passes them.
        float scaleWidth = (float) (newWidth / width);
        float scaleHeight = (float) (newHeight / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public final byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public final void notifyStateChange(int stateId) {
        // Only forwards the id to AppCache; the stateId field is left unchanged.
        AppCache.setSelectedWallpaperResId(stateId);
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

}
