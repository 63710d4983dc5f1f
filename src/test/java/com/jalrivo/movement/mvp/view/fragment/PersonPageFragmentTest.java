/*
 * Covers the person page of a user signed in with CoinScreens.signIn. Each test opens the 'me' tab
 * in setUp and reaches the page through its user row. The idle helper drains the main looper after
 * each navigation so fragment transactions are applied before lookups by tag. One test renames the
 * user through the server, with a blank-name check and a failing path once the server is stopped;
 * the other binds a phone with the verification code the server recorded.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.response.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J10 and J9: the person page of a WeChat user, renaming through the backend, and binding a phone
 * from it with the code the backend sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPageFragmentTest {

    BackendServer backend;
    ActivityController<ExerciseMainActivity> controller;
    MinePageFragment mine;
    UserInfo user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        user = CoinScreens.signIn("wx-person");
        controller = MeTab.open();
        mine = MeTab.mine(controller);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    PersonPageFragment openPersonPage() {
        mine.mRlUserInfo.performClick();
        idle();
        return (PersonPageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("PersonPageFragment");
    }

    @Test
    public void personPageShowsTheUserAndRenamesThroughTheBackend() throws Exception {
        PersonPageFragment person = openPersonPage();
        assertEquals(user.getName(), person.tvUserName.getText().toString());
        assertEquals(user.getInvatitionCode(), person.tvValueUserId.getText().toString());
        // WeChat shows as bound, while the phone shows as not bound because this user has none
        // yet.
        assertEquals("已绑定", person.tvValueWecahtNum.getText().toString());
        assertEquals("未绑定", person.tvPhone.getText().toString());

        person.rlUserName.performClick();
        // A single space is rejected as empty: a toast is shown and no request is made.
        person.etName.setText(" ");
        person.nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        person.etName.setText("小明");
        person.nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The name dialog closes only after the server accepts the new name.
        CoinScreens.await(() -> !person.nameDialog.isShowing());
        assertEquals("小明", backend.user(user.getUserUuid()).name);
        assertEquals("小明", person.tvUserName.getText().toString());
        // The new name also reaches the 'me' tab's login text.
        assertEquals("小明", mine.mTvToLogin.getText().toString());

        // With the server stopped the rename fails: a retry toast, the dialog stays open and the
        // stored name is still the earlier one.
        backend.stop();
        person.rlUserName.performClick();
        person.etName.setText("小红");
        person.nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CoinScreens.await(() -> "修改失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(person.nameDialog.isShowing());
        assertEquals("小明", UserManager.getInstance().getUserInfo().getName());
    }

    @Test
    public void phoneBindsWithTheCodeTheBackendSentAndAWrongCodeGetsTheServersError() throws Exception {
        PersonPageFragment person = openPersonPage();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        person.rlPhoneNumber.performClick();
        idle();
        assertTrue(fm.findFragmentByTag("BindPhoneFragment").isVisible());
        controller.get().onBackPressed();
        idle();
        // The "bind now?" prompt leads to the same screen.
        BindPhoneDialogFragment prompt = new BindPhoneDialogFragment();
        // The prompt is shown directly here, outside the page, to check that its positive button
        // leads to the bind screen.
        prompt.show(fm, "bindPhoneDialog");
        idle();
        prompt.tvPositive.performClick();
        idle();
        assertFalse(prompt.isAdded());
        BindPhoneFragment bind = (BindPhoneFragment) fm.findFragmentByTag("BindPhoneFragment");

        // A code typed before the number: the number then enables the button.
        bind.etCode.setText("1");
        bind.etPhone.setText("1");
        // The bind button is enabled once both fields hold text, whichever one was typed first.
        assertTrue(bind.tvBind.isEnabled());
        bind.etCode.setText("");
        // A 5-digit number is refused by the app before any request is sent.
        bind.etPhone.setText("12345");
        bind.tvSend.performClick();
        idle();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        bind.etPhone.setText("13812345678");
        bind.tvSend.performClick();
        // Sending starts a 60-second countdown on the button, which stays disabled while it runs;
        // one second later it reads 59.
        CoinScreens.await(() -> "60".equals(bind.tvSend.getText().toString()));
        assertFalse(bind.tvSend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", bind.tvSend.getText().toString());

        // codeSentTo returns the code the server issued for this number.
        String code = backend.codeSentTo("13812345678");
        // Picks a code that always differs from the one issued.
        bind.etCode.setText("111111".equals(code) ? "222222" : "111111");
        bind.tvBind.performClick();
        CoinScreens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the bind screen open with the server's error toast.
        assertTrue(bind.isVisible());

        bind.etCode.setText(code);
        bind.tvBind.performClick();
        // On success the bind screen closes, and the number reaches the server, the stored user
        // and the person page.
        CoinScreens.await(() -> !bind.isAdded());
        assertEquals("13812345678", backend.user(user.getUserUuid()).phone);
        assertEquals("13812345678", UserManager.getInstance().getUserInfo().getPhone());
        assertEquals("13812345678", person.tvPhone.getText().toString());
        assertTrue(person.isVisible());
    }
}
