/*
 * Checks that IGetMoneyRecordPresenter passes the server's withdrawal records to its view, or asks
 * for the empty state when there are none. setUp logs a fresh device into a local BackendServer
 * and keeps its uuid in the shared request. The anonymous view records its one answer in shown or
 * in empty. awaitView pumps the main looper until either field is set, so the assertions run only
 * after the presenter's asynchronous fetch has answered.
 */
package com.jalrivo.movement.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.GetMoneyRecordView;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.request.GetMoneyRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.response.GetMoneyRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The withdrawal records the server keeps reach the records screen; none shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class IGetMoneyRecordPresenterTest {

    BackendServer backend;
    IGetMoneyRecordPresenter presenter;
    /** The presenter holds its view weakly: the test keeps it alive. */
    GetMoneyRecordView view;
    /**
     * One request object is used for the reward, for the withdrawal's uuid and for the fetch.
     */
    GetNewRewardRequest request = new GetNewRewardRequest();
    /**
     * Null until showRecords runs; awaitView tests it against null.
     */
    List<GetMoneyRecordBean> shown;
    boolean empty;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-2");
        request.setUserUuid(ApiClient.getInstance().loginDevice(login).blockingFirst().data.getUserUuid());
        presenter = new IGetMoneyRecordPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view = new GetMoneyRecordView() {
            @Override
            public void showRecords(List<GetMoneyRecordBean> records) {
                shown = records;
            }

            @Override
            public void showEmptyState() {
                empty = true;
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Stops on whichever view callback runs first, and fails after about 5 seconds if neither has
     * run.
     */
    void awaitView() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (shown == null && !empty) {
            if (System.currentTimeMillis() > end) {
                fail("no answer reached the view");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theServersWithdrawalReachesTheView() throws Exception {
        // The new-user reward is claimed first; the withdrawal of 30 that follows must then reply
        // with code 0.
        ApiClient.getInstance().getNewUserReward(request).blockingFirst();
        GetMoneyRequest withdraw = new GetMoneyRequest();
        withdraw.setUserUuid(request.getUserUuid());
        withdraw.setAmount(30);
        assertEquals(0, ApiClient.getInstance().withdraw(withdraw).blockingFirst().code);

        presenter.fetchRecords(request);
        awaitView();

        assertEquals(1, shown.size());
        assertEquals(30, shown.get(0).getAmount());
        // The payment time has a four-digit year followed by two-digit month, day, hour, minute
        // and second.
        assertTrue(shown.get(0).getPaymentTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void noWithdrawalShowsTheEmptyState() throws Exception {
        presenter.fetchRecords(request);
        awaitView();

        assertTrue(empty);
        // Null shows that showRecords never ran.
        assertNull(shown);
    }
}
