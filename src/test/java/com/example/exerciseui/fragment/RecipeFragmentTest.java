/*
 * Robolectric test goes from the launcher's main screen to the recipe tab, checks the list, taps
 * the second recipe and checks the detail screen it starts. Launcher.next takes the started
 * FoodOperationManualActivity from the host, and its title, ingredient and method text and image
 * are compared with that recipe's content; the image is compared as a ColorDrawable colour.
 */
package com.example.exerciseui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.example.exerciseui.activity.FoodOperationManualActivity;
import com.example.libmarketui.R;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RecipeFragmentTest {

    /** The recipe tab lists the shipped recipes; a tap shows the recipe's detail, and back closes it. */
    @Test
    public void tappedRecipeOpensItsDetail() {
        ExerciseMainActivity host = Launcher.exerciseMain().get();
        host.findViewById(R.id.rl_tab3).performClick();
        // Idling runs the tab switch so the recipe fragment has laid out its list before holders
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.recipeFragment.getView().findViewById(R.id.rv_recipe);
        assertEquals(4, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a position not laid out, so the second
        // entry must be on screen by now.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("清蒸鲈鱼", ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());

        second.itemView.performClick();
        FoodOperationManualActivity detail = Launcher.next(host, FoodOperationManualActivity.class).get();
        assertEquals("清蒸鲈鱼", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_ingredients)).getText().toString().startsWith("鲈鱼 1 条"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_practice)).getText().toString().contains("蒸 8 分钟"));
        // The expected image is the recipe's drawable resource itself, read as a colour and
        // compared with what the detail's ImageView shows.
        int image = ((ColorDrawable) ContextCompat.getDrawable(detail, R.drawable.recipe_steamed_fish)).getColor();
        assertEquals(image, ((ColorDrawable) ((ImageView) detail.findViewById(R.id.iv_img)).getDrawable()).getColor());

        detail.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true once finish() is called, before the activity is destroyed, so the
        // back tap is seen without driving the lifecycle.
        assertTrue(detail.isFinishing());
    }
}
