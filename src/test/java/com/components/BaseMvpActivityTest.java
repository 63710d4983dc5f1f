package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The app's base activity: a screen starts with its layout, bound views, attached presenters and
 * bus registration, and gives them up on destroy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseMvpActivityTest {

    @Test
    public void loginScreenStartsBoundWithItsPresenterAndReleasesItOnDestroy() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();

        assertSame(activity.findViewById(R.id.tv_title), activity.tvTitle);
        // initStatusBar writes the title through the bound view, so binding ran before it.
        assertEquals("用户登录", activity.tvTitle.getText().toString());
        assertSame(activity, activity.presenter.getView());
        assertTrue(EventBus2.getDefault().isRegistered(activity));

        controller.pause().stop().destroy();
        assertNull(activity.presenter.getView());
        assertFalse(EventBus2.getDefault().isRegistered(activity));
    }
}
