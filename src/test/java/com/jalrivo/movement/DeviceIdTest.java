/*
 * Runs the device id helpers under Robolectric against temporary files, a registered content
 * provider and plain Binder objects. The collector gets a store of folder paths and must delete
 * the two id files in each folder while keeping the other files. A test provider answers the OAID
 * call with a code and id that each case sets through static fields, and the helper must return an
 * id only when the code is 0. The service connections receive a Binder, so the test can check what
 * they store and which latches they count down. A lifecycle tracker registered on the application
 * must flip the foreground flags held by other singletons when the only activity stops.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.yxcorp.kuaishou.addfp.a.b.b.a_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * Device ids: the collector clears the id files, the Nubia helper reads the OAID from the
 * vendor's provider, the OAID connection hands over the service, and the activity tracker knows
 * when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    /**
     * Gives each test a new folder that is deleted afterwards, so the id files are made outside
     * the app's own storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The Nubia identity provider: answers getOAID with the code and id it is given. */
    public static class NubiaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself, so each case sets the answer
         * here before the helper queries it.
         */
        static int code;
        static String id;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every other method gets null, so only getOAID is answered.
            if (!"getOAID".equals(method)) {
                return null;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("code", code);
            bundle.putString("id", id);
            // The message is the same in every case; only the code and id change.
            bundle.putString("message", "not supported");
            return bundle;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the other overrides return empty
            // results because only call is used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void collectorDeletesTheIdFilesOfEveryEntryAndKeepsTheRest() throws Exception {
        File first = tmp.newFolder("a");
        File second = tmp.newFolder("b");
        for (File dir : new File[]{first, second}) {
            new File(dir, "udid.dat").createNewFile();
            new File(dir, "device_id.dat").createNewFile();
            new File(dir, "settings.dat").createNewFile();
        }
        DataFileStore store = new DataFileStore();
        store.entries.add(first.getPath());
        // The empty path sits between the two folders, and the second folder's id files must still
        // be deleted.
        store.entries.add("");
        store.entries.add(second.getPath());

        new DeviceIdCollector(store).run();

        for (File dir : new File[]{first, second}) {
            assertFalse(new File(dir, "udid.dat").exists());
            assertFalse(new File(dir, "device_id.dat").exists());
            assertTrue(new File(dir, "settings.dat").exists());
        }
    }

    @Test
    public void nubiaHelperReadsTheOaidOnlyWhenTheProviderSaysOk() {
        // Registers the test provider under the authority that the helper queries, as the first
        // assertion confirms.
        Robolectric.setupContentProvider(NubiaProvider.class, "cn.nubia.identity");
        NubiaOaidHelper helper = new NubiaOaidHelper();

        NubiaProvider.code = 0;
        NubiaProvider.id = "oaid-123";
        assertEquals("oaid-123", helper.getOaid(RuntimeEnvironment.getApplication()).oaid);

        // The id is still set, but with code 1 the helper returns null, so the code decides
        // whether the id is used.
        NubiaProvider.code = 1;
        assertNull(helper.getOaid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void oaidConnectionHandsTheServiceOverAndReleasesTheWaiter() {
        a_2 holder = new a_2();
        Binder binder = new Binder();
        new OaidServiceConnection(holder).onServiceConnected(null, binder);
        assertEquals(0, a_2.yM(holder).getCount());

        RemoteServiceClient client = new RemoteServiceClient();
        // A latch of one plays a caller waiting for the connection; reaching zero shows it was let
        // go.
        client.connectLatch = new java.util.concurrent.CountDownLatch(1);
        new BinderServiceConnection(client).onServiceConnected(null, binder);
        // The connection wraps the raw binder in a proxy whose asBinder gives back the same
        // binder.
        assertTrue(client.service instanceof SupplementaryDidProxy);
        assertEquals(binder, client.service.asBinder());
        assertEquals(0, client.connectLatch.getCount());
        // A new connection object clears the client's service, so the state is held on the client,
        // not on the connection.
        new BinderServiceConnection(client).onServiceDisconnected(null);
        assertNull(client.service);
    }

    @Test
    public void trackerCountsStartedActivitiesAndMarksTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker);
        try {
            // setup() takes the activity through start and resume, so the tracker counts it as
            // started.
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            assertTrue(tracker.hasStartedActivities());
            assertTrue(AdPreloadManager.getInstance().foreground);

            // Reading the clock before stopping gives a lower bound that both recorded background
            // times must reach.
            long before = System.currentTimeMillis();
            // Stopping the only started activity leaves none started, which counts as going to the
            // background.
            controller.pause().stop();
            assertFalse(tracker.hasStartedActivities());
            assertTrue(tracker.getLastBackgroundTime() >= before);
            assertTrue(BackgroundTimer.getInstance().lastBackgroundTime >= before);
            assertFalse(AdPreloadManager.getInstance().foreground);
            assertFalse(StepSyncManager.getInstance().foreground);
        } finally {
            // Unregistering keeps the tracker from hearing the activities of later tests that
            // share the application.
            app.unregisterActivityLifecycleCallbacks(tracker);
        }
    }
}
