/*
 * Robolectric test that ViewPagerSlideForbidExercise ignores touch yet still changes page from
 * code. A three-page adapter is built inline and the pager becomes the activity's content, then
 * one ACTION_DOWN goes to both touch entry points and setCurrentItem moves to the last page.
 */
package com.example.exerciseui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrivo.movement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerSlideForbidExerciseTest {

    @Test
    public void pagesChangeByCodeButNotBySwipe() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ViewPagerSlideForbidExercise pager = new ViewPagerSlideForbidExercise(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
            // Each page is a TextView added to the container and returned as its own key, which
            // isViewFromObject matches by identity.
            @Override public Object instantiateItem(ViewGroup container, int position) {
                TextView text = new TextView(container.getContext());
                text.setText(activity.getString(R.string.app_name) + position);
                container.addView(text);
                return text;
            }
        });
        activity.setContentView(pager);

        long now = SystemClock.uptimeMillis();
        // A down at x 400, y 100 with no meta state, timed now.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0);
        // False from both calls means the pager neither takes nor consumes the gesture, so page 0
        // stays current.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        assertEquals(0, pager.getCurrentItem());

        // Index 2 is the last of the 3 pages.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }
}
