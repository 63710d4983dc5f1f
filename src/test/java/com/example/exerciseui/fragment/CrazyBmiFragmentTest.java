package com.example.exerciseui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CrazyBmiFragmentTest {

    /** The BMI tab, opened by its button on the exercise main screen reached from the launcher. */
    static View open() {
        CrazyBmiFragment tab = Launcher.exerciseMain().get().crazyBmiFragment;
        tab.getActivity().findViewById(R.id.rl_tab4).performClick();
        Launcher.idle();
        return tab.getView();
    }

    static String calculate(View screen, String height, String weight) {
        ((EditText) screen.findViewById(R.id.et_height)).setText(height);
        ((EditText) screen.findViewById(R.id.et_weight)).setText(weight);
        screen.findViewById(R.id.btn_calculate).performClick();
        return ((TextView) screen.findViewById(R.id.tv_bmi_value)).getText() + " "
                + ((TextView) screen.findViewById(R.id.tv_bmi_category)).getText();
    }

    /** Height and weight give the BMI and its category; the pair is kept and shown on the next visit. */
    @Test
    public void bmiIsShownAndKept() {
        assertEquals("22.5 正常", calculate(open(), "170", "65"));

        View screen = open();
        assertEquals("170.0", ((EditText) screen.findViewById(R.id.et_height)).getText().toString());
        assertEquals("22.5", ((TextView) screen.findViewById(R.id.tv_bmi_value)).getText().toString());
    }

    /** Category bounds 18.5, 24 and 28; empty, unreadable or zero input gets the toast and keeps the result. */
    @Test
    public void categoriesAndBadInput() {
        View screen = open();
        assertEquals("18.4 偏瘦", calculate(screen, "100", "18.4"));
        assertEquals("18.5 正常", calculate(screen, "100", "18.5"));
        assertEquals("24.0 偏胖", calculate(screen, "100", "24"));
        assertEquals("28.0 肥胖", calculate(screen, "100", "28"));

        for (String[] bad : new String[][]{{"", "60"}, {"170", "abc"}, {"0", "60"}}) {
            ShadowToast.reset();
            assertEquals("28.0 肥胖", calculate(screen, bad[0], bad[1]));
            assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast());
        }
    }
}
