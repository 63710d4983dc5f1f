/*
 * Boots the app the way a user does, under Robolectric with native graphics, against a local
 * BackendServer whose URL reaches ApiClient through a system property. The one method starts the
 * server and resolves the launcher activity from the package manager. It drives that activity to
 * resumed and drains the main looper. It then draws the window into a bitmap, lays any showing
 * dialog fragments over it, and writes out both a PNG and the visible texts. collectTexts is
 * shared by the screen and by each dialog, so the texts come out in the order they are drawn.
 */
package com.jalrivo.movement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrivo.movement.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (not a test; run it with {@code mvn -B test -Dtest=StartApp}): launches the
 * manifest's launcher activity with the backend stand-in running, lets the main looper run, prints
 * the resumed activity and the texts on its screen and saves the screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        // Set before any activity starts, so the client created during startup reads the local
        // server's URL.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launch intent's component names the launcher class; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible in
            // one call.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Runs the work posted to the main looper during startup, so the captured screen shows
            // its results.
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps an alpha channel
            // for the dimming layer drawn below.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                        View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                        // Darkens everything drawn so far with translucent black before the dialog
                        // is painted on top.
                        canvas.drawColor(0x99000000);
                        canvas.save();
                        // Centres the dialog: a 1080×1920 screen and an 800×600 dialog put its
                        // corner at (140, 660). save and restore keep this shift from reaching the
                        // next dialog.
                        canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
                        dialog.draw(canvas);
                        canvas.restore();
                        collectTexts(dialog, texts);
                    }
                }
            }
            // The path is relative to the working directory; FileOutputStream throws if the target
            // directory does not exist.
            File png = new File("target", "start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Resumed activity: " + activity.getClass().getName());
            System.out.print("Texts on the screen:\n" + texts);
            System.out.println("Screen saved: " + png.getAbsolutePath());
        } finally {
            // In finally, so the server stops even when launching, drawing or writing throws.
            backend.stop();
        }
    }

    /**
     * Walks the tree depth first, parent before children, and appends the text of each TextView
     * that has text and is shown, indented by two spaces, one per line. isShown checks the whole
     * ancestor chain, so text inside a hidden group is skipped.
     */
    static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
