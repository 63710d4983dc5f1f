/*
 * Robolectric tests open the light screen the way a user does and check its flash, police-lamp,
 * warning-light and screen-light modes. open() clicks the tools tab on the launcher's main screen,
 * idles, clicks the item for the wanted mode, then takes the controller of the OpenLightActivity
 * that click started. Timed behaviour is checked by advancing the paused main looper's virtual
 * clock with idleMillis, so blinks and swaps are read at exact times rather than wall-clock time.
 * The colour helpers cast drawables to ColorDrawable, so these checks rely on the screens'
 * resources being plain colours.
 */
package com.example.exerciseui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.example.exerciseui.widget.FlashSeekBar;
import com.example.libmarketui.R;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OpenLightActivityTest {

    /**
     * Runs every main-looper task that falls due within the next ms of virtual time; with 0 it
     * runs only what is already due now.
     */
    static void idleMillis(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the light screen from the launcher: the tools tab, then its item for that type. */
    static ActivityController<OpenLightActivity> open(int itemId) {
        ExerciseMainActivity main = Launcher.exerciseMain().get();
        main.findViewById(R.id.rl_tab5).performClick();
        Launcher.idle();
        // The tab click is idled first so the tools fragment has its view before the item is
        // looked up in it.
        main.moreFunctionFragment.getView().findViewById(itemId).performClick();
        return Launcher.next(main, OpenLightActivity.class);
    }

    /** The title stands on the mode's own area, in another colour than that area's. */
    static void assertTitleReadable(OpenLightActivity activity, View area) {
        TextView title = activity.findViewById(R.id.tv_title);
        int[] areaAt = new int[2];
        int[] titleAt = new int[2];
        area.getLocationInWindow(areaAt);
        title.getLocationInWindow(titleAt);
        // Checks only vertical containment in window coordinates: for an area at y 0 with height
        // 1920, a title at y 50 with height 100 passes since 150 ≤ 1920; horizontal position is
        // not checked.
        assertTrue(titleAt[1] >= areaAt[1] && titleAt[1] + title.getHeight() <= areaAt[1] + area.getHeight());
        // Equal text and background colours would make the title invisible on that area.
        assertNotEquals(title.getCurrentTextColor(), background(area));
    }

    static int background(View view) {
        // A background that is not a ColorDrawable throws ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int imageColor(View view) {
        // The view must be an ImageView whose drawable is a ColorDrawable, or the casts throw.
        return ((ColorDrawable) ((ImageView) view).getDrawable()).getColor();
    }

    /** The flash blinks the torch at the bar's interval, stays lit at the top and goes out on pause. */
    @Test
    public void flashBlinksTheTorchAndStopsOnPause() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // A camera "0" is registered on the shadowed CameraManager before the screen opens, so the
        // activity has a torch whose mode the test can read back.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<OpenLightActivity> controller = open(R.id.tv_flash);
        OpenLightActivity activity = controller.get();
        assertEquals("闪光灯", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Zero idle runs the first toggle, lighting the torch; each further 500 ms flips it at the
        // bar's starting interval, so it reads off at 500 ms and on again at 1000 ms.
        idleMillis(0);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        idleMillis(500);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        idleMillis(500);
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        ((FlashSeekBar) activity.findViewById(R.id.fsb_progress)).setProgress(100);
        // At progress 100 no toggle may turn the torch off during a whole 5 s stretch.
        idleMillis(5000);
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Pause must put the torch out at once, and the 5 s idle afterwards shows that nothing
        // still pending lights it again.
        controller.pause();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        idleMillis(5000);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        controller.stop().destroy();
    }

    /** Police lamp switches red and blue, warning light swaps its two icons, every 300 ms; the white title reads on both. */
    @Test
    public void policeAndWarningLightsAlternate() {
        OpenLightActivity lamp = open(R.id.tv_police_lamp).get();
        View lampLayout = lamp.findViewById(R.id.cl_lamp);
        assertTitleReadable(lamp, lampLayout);
        // The background is sampled at 0, 300 and 600 ms: the middle sample must differ, and after
        // two periods the first colour is back.
        int first = background(lampLayout);
        idleMillis(300);
        int second = background(lampLayout);
        assertNotEquals(first, second);
        idleMillis(300);
        assertEquals(first, background(lampLayout));

        OpenLightActivity warning = open(R.id.tv_warning_light).get();
        View one = warning.findViewById(R.id.iv_one);
        View two = warning.findViewById(R.id.iv_two);
        assertTitleReadable(warning, warning.findViewById(R.id.cl_warning));
        int oneBefore = imageColor(one);
        assertNotEquals(oneBefore, imageColor(two));
        // After one 300 ms period the second icon carries the first icon's old colour while the
        // first has changed, so the two swap rather than blink together.
        idleMillis(300);
        assertEquals(oneBefore, imageColor(two));
        assertNotEquals(oneBefore, imageColor(one));
    }

    /** Screen light: starts dark for night light; night keeps the entry brightness, bright adds 0.3, screen is 0.99; pause restores. */
    @Test
    public void screenLightSetsAndRestoresBrightness() {
        // 102 on the system's 0..255 scale is 0.4, so night light keeps 0.4, bright light adds 0.3
        // to reach 0.7, and screen light sets 0.99.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        ActivityController<OpenLightActivity> controller = open(R.id.tv_screen_light);
        OpenLightActivity activity = controller.get();
        TextView state = activity.findViewById(R.id.tv_screen_state);
        assertEquals("状态：夜光", state.getText().toString());
        assertTitleReadable(activity, activity.findViewById(R.id.cl_screen));
        assertEquals(activity.getResources().getColor(R.color.black), background(activity.findViewById(R.id.cl_screen)));
        assertNotEquals(state.getCurrentTextColor(), background(activity.findViewById(R.id.cl_screen)));
        // Each mode's button has its own colour and its word under it.
        Set<Integer> colors = new HashSet<>();
        String words = "";
        // The word for each button is the second child of the button's parent; three distinct
        // colours make a set of size 3, and the words joined in button order must read in that
        // order.
        for (int id : new int[]{R.id.iv_noctilucent, R.id.iv_light, R.id.iv_screen}) {
            View button = activity.findViewById(id);
            colors.add(imageColor(button));
            words += ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText();
        }
        assertEquals(3, colors.size());
        assertEquals("夜光亮光屏幕光", words);

        activity.findViewById(R.id.iv_light).performClick();
        assertEquals("状态：亮光", state.getText().toString());
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.iv_screen).performClick();
        assertEquals("状态：屏幕光", state.getText().toString());
        assertEquals(0.99f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.iv_noctilucent).performClick();
        assertEquals("状态：夜光", state.getText().toString());
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        controller.pause();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting; the delta of 0
        // demands that exact value.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
        controller.stop().destroy();
    }
}
