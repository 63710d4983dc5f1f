/*
 * Drives the login flows end to end under Robolectric. Each test starts a fresh BackendServer and
 * points ApiClient at it through a system property; afterwards it stops the server, clears the
 * property and resets the shared UserManager user, so no test inherits another's login. The first
 * test follows the 'me' tab's tap to LoginActivity, then delivers an auth response intent to
 * WXEntryActivity and waits for the user to land in UserManager before checking the tab's labels.
 * The other two cover the device login made when the coin side opens with no user, and a
 * server-side logout that surfaces a dialog in MainActivity whose confirm button starts
 * LoginActivity.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.fragment.MinePageFragment;
import com.jalrivo.movement.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J8: signing in with WeChat from the 'me' tab, auto-login and a login on another device, against
 * the backend stand-in. The test plays the WeChat app's part: it hands WXEntryActivity the auth
 * response the way WeChat delivers it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown; the tests read per-user state from it by uuid to
     * check what the app actually sent.
     */
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Set before any screen is opened, so the value is already in place when the app first
        // uses ApiClient.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        // UserManager is a process-wide singleton; without this reset the next test would begin
        // already signed in.
        UserManager.getInstance().resetUser();
    }

    /** The intent WeChat starts the app's entry activity with after the user allowed the login. */
    static Intent weChatAuthResponse(String code) {
        // An errCode of 0 is the SDK's success code, so the response reads as a login the user
        // allowed, carrying the given code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into extras, which become the intent's extras next
        // to the message fields set below.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + WXEntryActivity.APP_ID;
        // The checksum call takes the same content string, SDK version and package as the extras
        // beside it, so changing one of those values means changing it in both places.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void weChatLoginFromTheMeTabSignsInThroughTheBackendAndShowsTheUser() throws Exception {
        ActivityController<ExerciseMainActivity> main = MeTab.open();
        MinePageFragment mine = MeTab.mine(main);
        // Tapping the user row while signed out starts LoginActivity; the started intent is reused
        // to build it, so it receives the same extras.
        mine.mRlUserInfo.performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, open).setup();

        // WeChat is not installed here, so the tap only tells so.
        login.get().findViewById(R.id.rl_wx_login).performClick();
        // Toasts are posted through the main looper, so it is drained before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());

        // Only create() runs: the entry activity handles the intent and finishes at once, which
        // the next assertion checks.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAuthResponse("wx-1")).create();
        assertTrue(entry.get().isFinishing());
        // The login request completes off the main thread, so this polls until UserManager holds
        // the openid the backend returns for code wx-1.
        CoinScreens.await(() -> "openid-wx-1".equals(UserManager.getInstance().getUserInfo().getWeixinOpenid()));
        // Advances the main looper by 50 ms so posts delayed after the login can run before
        // LoginActivity is expected to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        CoinScreens.await(() -> login.get().isFinishing());

        UserInfo user = UserManager.getInstance().getUserInfo();
        // The check is made on the server side as well: the backend must have this uuid marked
        // logged in, not only the local UserManager.
        assertTrue(backend.user(user.getUserUuid()).loggedIn);
        assertTrue(login.get().loginSuccess);
        assertEquals(user.getName(), mine.mTvToLogin.getText().toString());
        // The 'me' tab shows the user's name, and under it the invitation code after a fixed
        // prefix.
        assertEquals("我的账号: " + user.getInvatitionCode(), mine.mTvLoginDesc.getText().toString());
        login.destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void aFirstLaunchLogsInByDeviceWhenTheStepNotificationOpensTheCoinSide() throws Exception {
        ActivityController<ExerciseMainActivity> main = MeTab.open();
        MinePageFragment mine = MeTab.mine(main);
        // MainActivity is opened with no saved user, which starts the device login; the 'me' tab's
        // withdraw list reaching four items is the sign that the flow has finished.
        ActivityController<MainActivity> coins = Robolectric.buildActivity(MainActivity.class).setup();
        CoinScreens.await(() -> mine.withdrawItems.size() == 4);
        UserInfo user = UserManager.getInstance().getUserInfo();
        // The backend records the device code the app sent with its login.
        assertEquals("sdasvdwffsw", backend.user(user.getUserUuid()).deviceCode);
        assertEquals(user.getName(), mine.mTvToLogin.getText().toString());
        coins.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void mainActivityLogsTheUserInAgainAndAnotherDevicesLoginLeadsToLoginActivity() throws Exception {
        // CoinScreens.signIn returns a signed-in user for code wx-auto; the phone is set and saved
        // locally so MainActivity starts with that saved user.
        UserInfo user = CoinScreens.signIn("wx-auto");
        user.setPhone("13800000000");
        UserManager.getInstance().saveUserInfo(user);
        // Only the backend holds 777, so the wait below proves MainActivity fetched fresh user
        // data from the server.
        backend.user(user.getUserUuid()).coins = 777;

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CoinScreens.await(() -> UserManager.getInstance().getCurrentCoin() == 777);

        // The account logs in on another device; the 'me' tab's next call hears so.
        backend.user(user.getUserUuid()).loggedIn = false;
        // Opening the 'me' tab makes the next request; MainActivity, still alive underneath,
        // answers it by showing otherDeviceLoginDialog.
        ActivityController<ExerciseMainActivity> me = MeTab.open();
        MainActivity main = controller.get();
        CoinScreens.await(() -> main.otherDeviceLoginDialog != null && main.otherDeviceLoginDialog.getDialog().isShowing());
        // The positive button must start LoginActivity while leaving MainActivity running, as the
        // two assertions below check.
        main.otherDeviceLoginDialog.tvPositive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
        me.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
