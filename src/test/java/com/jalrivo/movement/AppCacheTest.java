/*
 * Checks that AppCache's first-launch flag and privacy consent stay as they were across a
 * simulated process restart. The helper first flushes queued preference writes to the files. It
 * then drops the framework's cached SharedPreferences, so the next reads come from disk. Last, it
 * runs onCreate of a new MyApplication attached to the same base context.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;


@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppCacheTest {

    /**
     * A new process: pending writes reach the files, the in-memory preferences are dropped, and a
     * new MyApplication starts over the same files.
     */
    private void restartApp() throws Exception {
        // waitToFinish blocks until queued apply() writes reach disk; without it, dropping the
        // cache could lose values not yet written.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        // With this static cache emptied, the next preferences lookup loads from the files, as it
        // would in a new process.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        MyApplication app = new MyApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }

    /** SplashActivity's reads: first launch once, consent asked until given, then kept. */
    @Test
    public void firstLaunchAndPrivacyConsentSurviveARestart() throws Exception {
        assertTrue(AppCache.isFirstLaunch());
        assertFalse(AppCache.isPrivacyAgreed());

        restartApp();
        assertFalse(AppCache.isFirstLaunch());
        assertFalse(AppCache.isPrivacyAgreed());
        // Consent is given only here, so it must read true only after the following restart.
        AppCache.markPrivacyPassed();

        restartApp();
        assertFalse(AppCache.isFirstLaunch());
        assertTrue(AppCache.isPrivacyAgreed());
    }
}
