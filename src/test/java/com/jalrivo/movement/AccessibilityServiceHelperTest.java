/*
 * Checks that the helper's start and release pair adds and then removes a receiver for the
 * close-system-dialogs broadcast, counted through Robolectric's shadow of the application.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccessibilityServiceHelperTest {

    /** Start listens for the home key; release lets it go again. */
    @Test
    public void startRegistersTheHomeKeyReceiverAndReleaseUnregistersIt() {
        Application app = RuntimeEnvironment.getApplication();
        AccessibilityServiceHelper helper = AccessibilityServiceHelper.getInstance(app);
        // The second argument is null; this test looks only at the registered receivers.
        helper.start(app, null);
        // Exactly one receiver must match ACTION_CLOSE_SYSTEM_DIALOGS after start, and none after
        // release.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).size());

        helper.release();
        assertEquals(0, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).size());
    }
}
