/*
 * Opens the shake red-envelope page from the notification-started MainActivity through a task row,
 * then drives shakes, the cash dialog and the campaign-end event on the paused main looper. Values
 * stored in AppCache before show() decide the stage, cash, progress and remaining shakes the page
 * starts with, so tests prime them first. show() must run before shown, result or shakeAndOpen,
 * which read the main and page fields. Time is advanced explicitly with idle so delayed steps such
 * as the front dialog's timeout run on demand.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.RedBagEvent;
import com.jalrivo.movement.RedBagStore;
import com.jalrivo.movement.mvp.view.activity.MainActivity;
import com.jalrivo.movement.mvp.view.activity.ShakeRedBagActivity;
import com.jalrivo.movement.mvp.view.dialog.ActivityEndsDialog;
import com.jalrivo.movement.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.jalrivo.movement.mvp.view.dialog.CashProgressBarDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The shake red-envelope page, opened from the walk page's task list: shakes and what they open,
 * the stage, the cash and its progress, and the end of the day and of the campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeRedEnvelopeFragmentTest {

    /**
     * Set by show(); the host whose fragment manager shown() searches.
     */
    MainActivity main;
    /**
     * The page under test, found by type after the task row is clicked.
     */
    ShakeRedEnvelopeFragment page;

    @After
    public void tearDown() {
        // Closes what CoinScreens opened so the next test starts without the activity.
        CoinScreens.closeAll();
    }

    void show() {
        main = CoinScreens.openFromNotification();
        // Clicks the task row at adapter position 6 of the walk page's task list; the page is then
        // found by type rather than by tag.
        main.walkFragment.recyclerTask.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle(0);
        page = shown(ShakeRedEnvelopeFragment.class);
    }

    /**
     * idleFor advances the paused looper's clock by millis and runs tasks that fall due; idle(0)
     * runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends Fragment> T shown(Class<T> type) {
        // Returns the first added fragment of the given type, dialog fragments included, or null
        // when none is added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    String result() {
        // The text switcher's current child holds the latest result message.
        return ((TextView) page.mTextSwitcher.getCurrentView()).getText().toString();
    }

    /** Shakes, waits out the front dialog and returns the type of red envelope it opened. */
    String shakeAndOpen() {
        page.mShakeReceiveCash.performClick();
        idle(0);
        assertTrue(shown(BasicRedEnvelopeFrontDialog.class).getDialog().isShowing());
        // After 2000 ms of looper time the front dialog's delayed step has started
        // ShakeRedBagActivity, whose type extra names the envelope kind.
        idle(2000);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("type");
    }

    /**
     * Starting state: 15 shakes left and the guide shown. Shakes one and two open gold, shake
     * three opens cash, and the counter runs 15, 14, 13, 12.
     */
    @Test
    public void everyThirdShakeOfTheDayOpensACashRedEnvelopeTheOthersGold() {
        show();
        assertEquals("15", page.mFrequency.getText().toString());
        assertEquals(View.VISIBLE, page.ivGuide.getVisibility());

        assertEquals("gold", shakeAndOpen());
        assertEquals("金币红包", result());
        assertEquals("14", page.mFrequency.getText().toString());
        assertEquals("gold", shakeAndOpen());
        assertEquals("redEnvelope", shakeAndOpen());
        assertEquals("现金红包", result());

        assertEquals("12", page.mFrequency.getText().toString());
        // After shaking, the guide is hidden and stage one is the selected stage.
        assertEquals(View.GONE, page.ivGuide.getVisibility());
        assertTrue(page.mTvStageOne.isSelected());
    }

    @Test
    public void fullCashIsReceivedThroughTheProgressDialogAndStartsAgain() {
        // A first envelope one day ago plus a stored 0.30 puts the page in stage two with a full
        // progress bar of 100.
        AppCache.setFirstRedEnvelope(System.currentTimeMillis() - RedBagStore.DAY_MILLIS);
        AppCache.setWithdrawalAmount("0.30");
        show();
        assertTrue(page.mTvStageTwo.isSelected());
        assertFalse(page.mTvStageOne.isSelected());
        assertEquals("0.30", page.mCashAmount.getText().toString());
        assertEquals(100, page.mProgressBar.getProgress());

        // Receiving goes through CashProgressBarDialog; confirming there resets the amount to 0.00
        // and progress to 0, and withdrawing then mentions the 0.30 received.
        page.mTvReceive.performClick();
        idle(0);
        CashProgressBarDialog dialog = shown(CashProgressBarDialog.class);
        assertEquals("0.30", dialog.mCashAmount.getText().toString());
        dialog.mReceiveCash.performClick();
        idle(0);

        assertEquals("0.00", page.mCashAmount.getText().toString());
        assertEquals(0, page.mProgressBar.getProgress());
        page.mWithdraw.performClick();
        idle(0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("0.30"));
    }

    @Test
    public void aDayEndsAfterFifteenShakesAndTheCampaignWithItsLastDay() {
        // A first envelope now and a day total equal to SHAKES_PER_DAY leave 0 shakes.
        AppCache.setFirstRedEnvelope(System.currentTimeMillis());
        AppCache.setOneDayTotalRedEnvelopes(RedBagStore.SHAKES_PER_DAY);
        show();
        assertEquals("0", page.mFrequency.getText().toString());

        // A shake with none left only changes the result text; no front dialog is added.
        page.mShakeReceiveCash.performClick();
        idle(0);
        assertEquals("今日次数已用完", result());
        assertNull(shown(BasicRedEnvelopeFrontDialog.class));

        // Posting RedBagEvent brings up ActivityEndsDialog; its button ends the campaign,
        // disabling shaking and setting the AppCache flag.
        EventBus2.getDefault().post(new RedBagEvent());
        idle(0);
        ActivityEndsDialog ends = shown(ActivityEndsDialog.class);
        ends.mOpenNewRedEnvelope.performClick();
        idle(0);

        assertEquals("活动已结束", result());
        assertFalse(page.mShakeReceiveCash.isEnabled());
        assertTrue(AppCache.isActivityEnd());
    }
}
