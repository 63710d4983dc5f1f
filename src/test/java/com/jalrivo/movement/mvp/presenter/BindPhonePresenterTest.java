/*
 * Drives BindPhonePresenter against a local BackendServer and records whatever reaches its view in
 * plain fields. setUp logs a device in through ApiClient to get a user uuid, then builds the
 * presenter and attaches an anonymous view. The requests built by sendRequest and bindRequest
 * carry that uuid. Replies arrive asynchronously, so await pumps the main looper until a condition
 * on the recorded fields holds. The right code is read back from the server, which also holds the
 * phone bound to the user for the final checks.
 */
package com.jalrivo.movement.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.BindPhoneView;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;
import com.jalrivo.movement.bean.response.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Phone binding against the backend stand-in: the code the server issued binds the phone, a wrong
 * code shows the server's message, an unreachable server shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhonePresenterTest {

    static final String PHONE = "13812345678";

    BackendServer backend;
    BindPhonePresenter presenter;
    String uuid;
    /**
     * Messages in arrival order; index 0 is the answer to the send and index 1 the answer to the
     * bind.
     */
    final List<String> messages = new ArrayList<>();
    boolean countdown;
    boolean finished;
    /** The presenter holds its view weakly: the test keeps it alive. */
    BindPhoneView view;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-1");
        // blockingFirst waits on this thread for the login reply, whose data carries the uuid used
        // by every request.
        BaseResponse<UserInfo> reply = ApiClient.getInstance().loginDevice(login).blockingFirst();
        uuid = reply.data.getUserUuid();
        presenter = new BindPhonePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view = new BindPhoneView() {
            @Override
            public void showMessage(String message) {
                messages.add(message);
            }

            @Override
            public void startCountDown() {
                countdown = true;
            }

            @Override
            public void finish() {
                finished = true;
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
        // Removed so no later code reads the stopped server's URL from the property.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    SendMessageRequest sendRequest() {
        SendMessageRequest request = new SendMessageRequest();
        request.setUserUuid(uuid);
        request.setPhone(PHONE);
        return request;
    }

    BoundPhoneRequest bindRequest(int code) {
        BoundPhoneRequest request = new BoundPhoneRequest();
        request.setUserUuid(uuid);
        request.setCode(code);
        return request;
    }

    /**
     * Alternates draining the main looper with 10 ms sleeps until done holds, and fails after
     * about 5 seconds. The sleep gives other threads time to finish the HTTP call.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer reached the view");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theCodeTheServerSentBindsThePhone() throws Exception {
        presenter.sendVerifyCode(sendRequest());
        // The countdown starts only after a successful send, so waiting on it also means the first
        // message has arrived.
        await(() -> countdown);
        assertEquals("发送验证码成功", messages.get(0));

        // Reads the code the server issued for this phone and parses it into the int the request
        // takes.
        presenter.bindPhone(bindRequest(Integer.parseInt(backend.codeSentTo(PHONE))));
        await(() -> finished);

        assertEquals("绑定手机成功", messages.get(1));
        assertEquals(PHONE, backend.user(uuid).phone);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        presenter.sendVerifyCode(sendRequest());
        await(() -> countdown);
        // Chooses a code that cannot match the issued one: 111111, or 222222 if 111111 was issued.
        int wrong = Integer.parseInt(backend.codeSentTo(PHONE)) == 111111 ? 222222 : 111111;

        presenter.bindPhone(bindRequest(wrong));
        await(() -> messages.size() == 2);

        assertEquals("验证码错误", messages.get(1));
        assertFalse(finished);
        // A refused code leaves the server's user without a phone.
        assertNull(backend.user(uuid).phone);
    }

    @Test
    public void anUnreachableServerShowsTheFailure() throws Exception {
        // Stopped before any call, so both the send and the bind fail to connect.
        backend.stop();

        presenter.sendVerifyCode(sendRequest());
        await(() -> messages.size() == 1);
        assertEquals("发送验证码失败", messages.get(0));
        assertFalse(countdown);

        presenter.bindPhone(bindRequest(123456));
        await(() -> messages.size() == 2);
        // The bind failure shown to the user contains the local address that could not be reached.
        assertTrue(messages.get(1), messages.get(1).contains("127.0.0.1"));
        assertFalse(finished);
    }
}
