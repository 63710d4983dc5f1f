/*
 * Walks to the account withdrawal screen with the taps a user makes, starting from the main
 * activity opened from a notification. It then checks the tiers the local BackendServer serves and
 * the two sheets the screen opens. CoinScreens supplies sign-in, moving from screen to screen, and
 * waiting. setUp points ApiClient at the server before signing in. tearDown closes the screens,
 * stops the server, clears the property and resets the shared user, so no state carries into
 * another test.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.mvp.view.fragment.WithdrawalExplainFragment;
import com.jalrivo.movement.mvp.view.fragment.WithdrawalSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account withdrawal screen, at the end of the red bags that the walk page's new-user task
 * opens: the tiers from the backend, the rules and the withdrawal's success sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountWithdrawalActivityTest {

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        CoinScreens.signIn("account-withdrawal");
    }

    @After
    public void tearDown() {
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    @Test
    public void theServersTiersShowAndRulesAndWithdrawOpenTheirSheets() throws Exception {
        // The new-user red bag leads on to the sign-in and the withdraw red bags, which opens this.
        MainActivity main = CoinScreens.openFromNotification();
        // Adapter position 2 must already have a bound view holder, or this line throws
        // NullPointerException.
        main.walkFragment.recyclerTask.findViewHolderForAdapterPosition(2).itemView.performClick();
        NewUserRedBagActivity newUser = CoinScreens.next(main, NewUserRedBagActivity.class);
        SingInRedBagActivity signIn = CoinScreens.openRedBag(newUser, SingInRedBagActivity.class);
        WithdrawCashActivity withdraw = CoinScreens.openRedBag(signIn, WithdrawCashActivity.class);
        // The open button on the withdraw screen's current fragment leads on to the account
        // withdrawal screen.
        withdraw.currentFragment.getView().findViewById(R.id.iv_open).performClick();
        AccountWithdrawalActivity activity = CoinScreens.next(withdraw, AccountWithdrawalActivity.class);
        // The tiers load asynchronously. The wait ends when the adapter holds one item per server
        // tier, and the idle then lets the list lay out its rows before child 0 is read.
        CoinScreens.await(() -> activity.adapter.getItemCount() == BackendServer.WITHDRAW_TIERS.length);
        shadowOf(Looper.getMainLooper()).idle();
        TextView firstAmount = activity.rcWithdrawal.getChildAt(0).findViewById(R.id.tv_amount);
        // The first row shows the first tier's amount as plain text.
        assertEquals("30", firstAmount.getText().toString());

        activity.findViewById(R.id.iv_explain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by tag only after idling, because fragment transactions run on the main
        // looper; isVisible requires the fragment to be added and shown.
        Fragment rules = activity.getSupportFragmentManager().findFragmentByTag("WithdrawalExplainFragment");
        assertTrue(rules instanceof WithdrawalExplainFragment && rules.isVisible());

        activity.findViewById(R.id.tvWithdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment success = activity.getSupportFragmentManager().findFragmentByTag("WithdrawalSuccessFragment");
        assertTrue(success instanceof WithdrawalSuccessFragment && success.isVisible());
    }
}
