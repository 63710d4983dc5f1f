package com.jalrivo.movement;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The light tools' switches: a window's screen brightness, and the camera torch blinking for the
 * flash light.
 */
public class BrightnessManager {
    public static final BrightnessManager instance = new BrightnessManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public CameraManager cameraManager;
    public String cameraId;
    public boolean torchOn;
    public boolean flashing;
    /**
     * Seconds between two torch switches; 0 or less keeps the torch on. 0.5 matches the flash
     * screen's starting progress of 50.
     */
    public double flashInterval = 0.5;

    public Runnable flashRunnable = new Runnable() {
        @Override
        public void run() {
            if (flashInterval <= 0) {
                setTorch(true);
                return;
            }
            setTorch(!torchOn);
            handler.postDelayed(this, (long) (flashInterval * 1000));
        }
    };

    public static BrightnessManager getInstance() {
        return instance;
    }

    /**
     * The window's brightness, or the system brightness (0..255 scaled to 0..1) while the window
     * sets none.
     */
    public float getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        }
        return brightness;
    }

    /**
     * Values above 1 (full brightness) are set as 1.
     */
    public void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.min(brightness, 1f);
        activity.getWindow().setAttributes(params);
    }

    public void restoreBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Blinks the torch of the first camera at the current interval, starting with the torch on.
     */
    public void startFlash(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameraManager.getCameraIdList();
            cameraId = ids.length > 0 ? ids[0] : null;
        } catch (CameraAccessException e) {
            cameraId = null;
        }
        flashing = true;
        torchOn = false;
        handler.removeCallbacks(flashRunnable);
        handler.post(flashRunnable);
    }

    /**
     * A running flash restarts at once with the new interval.
     */
    public void setFlashInterval(double seconds) {
        flashInterval = seconds;
        if (flashing) {
            handler.removeCallbacks(flashRunnable);
            handler.post(flashRunnable);
        }
    }

    public void stopFlash() {
        flashing = false;
        handler.removeCallbacks(flashRunnable);
        setTorch(false);
    }

    public void setTorch(boolean on) {
        if (cameraManager == null || cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
        } catch (CameraAccessException | IllegalArgumentException e) {
            Logger4.log("BrightnessManager", "torch: " + e);
        }
    }
}
