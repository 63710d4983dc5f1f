package com.jalrivo.movement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.bean.request.WxLoginRequest;
import com.jalrivo.movement.bean.response.UserInfo;

import java.util.function.BooleanSupplier;

/**
 * Shared by the coin screen tests: a base activity with the money home's bottom bar to open a
 * screen's fragment in, a WeChat user signed in on the backend stand-in, and waiting for the
 * backend's answer to reach the screen.
 */
public class CoinScreens {

    public static class Host extends BaseMvpActivity {
        @Override
        public int getLayoutId() {
            return R.layout.main_activity;
        }
    }

    /**
     * Signs the WeChat account of this code in on the backend and keeps it as the app's user.
     */
    public static UserInfo signIn(String code) {
        WxLoginRequest request = new WxLoginRequest();
        request.setCode(code);
        request.setDeviceCode("device-" + code);
        UserInfo user = ApiClient.getInstance().loginWx(request).observable.blockingFirst().data;
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the backend's answer did not reach the screen");
            }
            Thread.sleep(10);
        }
    }
}
