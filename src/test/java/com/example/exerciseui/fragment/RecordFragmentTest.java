/*
 * Robolectric tests for the diet record tab on the exercise main screen: meal buttons, drink
 * counting and the cup-volume field. open() clicks the tab's button on the host and idles before
 * returning the fragment, so its view is showing. Stored state is read back through
 * DietRecordManager, and later checks in a test depend on what its earlier taps or typing already
 * stored.
 */
package com.example.exerciseui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.jalrivo.movement.DietRecordManager;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RecordFragmentTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The record tab, opened by its button on the exercise main screen. */
    static RecordFragment open() {
        RecordFragment tab = Launcher.exerciseMain().get().recordFragment;
        tab.getActivity().findViewById(R.id.rl_tab2).performClick();
        Launcher.idle();
        return tab;
    }

    /** A meal tap records the meal once (toast, greyed button); drink adds a cup of the set volume. */
    @Test
    public void mealIsRecordedOnceAndDrinkAddsACup() {
        RecordFragment tab = open();
        View screen = tab.getView();
        TextView lunch = screen.findViewById(R.id.tv_lunch);

        // The first tap on lunch gives the toast, half-transparent white text (alpha 0x80) and the
        // selected background, while dinner keeps opaque white text.
        lunch.performClick();
        assertEquals("今日午餐已记录", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.parseColor("#80FFFFFF"), lunch.getCurrentTextColor());
        int recorded = ((ColorDrawable) ContextCompat.getDrawable(tab.getContext(), R.drawable.shape_diet_record_bg_select)).getColor();
        assertEquals(recorded, ((ColorDrawable) lunch.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFFFFF"), ((TextView) screen.findViewById(R.id.tv_dinner)).getCurrentTextColor());
        // A second tap on an already recorded meal must add no toast, seen as an unchanged toast
        // count.
        int toasts = ShadowToast.shownToastCount();
        lunch.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        screen.findViewById(R.id.btn_drink).performClick();
        screen.findViewById(R.id.btn_drink).performClick();
        // Two cups at the default 200 ml make 400 ml.
        assertEquals("2", text(screen, R.id.tv_drink_count));
        assertEquals("400ml", text(screen, R.id.tv_drink_value));
        // Only lunch was tapped, so the stored record has lunch set and breakfast not.
        assertEquals(true, DietRecordManager.getTodayRecord().isLunch());
        assertEquals(false, DietRecordManager.getTodayRecord().isBreakfast());
    }

    /** The cup volume takes 1..3000; other input gets the toast and leaves the volume as it was; Drink keeps it. */
    @Test
    public void cupVolumeTakesUpTo3000() {
        RecordFragment tab = open();
        View screen = tab.getView();
        EditText volume = screen.findViewById(R.id.et_classes);
        assertEquals("200", volume.getText().toString());
        // The field is focused and the looper idled so that the Drink tap below comes while it
        // still holds focus.
        volume.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();

        // Each typed value is checked right away: 3000, the upper bound, is stored; 3001 draws the
        // toast; 0, below 1, leaves the stored 3000 as it was.
        volume.setText("3000");
        assertEquals(3000, DietRecordManager.loadWaterVolume());
        volume.setText("3001");
        assertEquals("请输入正确的水杯容量", ShadowToast.getTextOfLatestToast());
        volume.setText("0");
        assertEquals(3000, DietRecordManager.loadWaterVolume());

        // Drink with the field still focused: no toast, and the next volume typed is kept.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_drink).performClick();
        assertEquals("3000ml", text(screen, R.id.tv_drink_value));
        // The field last held the rejected 0; after Drink it shows the stored 3000 again, the cup
        // counts 3000 ml and no toast is added.
        assertEquals("3000", volume.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A valid volume typed after Drink is still stored.
        volume.setText("250");
        assertEquals(250, DietRecordManager.loadWaterVolume());
    }
}
