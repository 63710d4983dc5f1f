/*
 * Covers three parts of the permission helpers: PermissionUtil's list activity with the
 * PermissionGuideActivity overlay it starts, PermissionUtil.PermissionActivity answering a static
 * callback, and PermissionRequest asking through a child fragment. Callbacks append to the results
 * list, so each string comparison checks both the answers and their order. PermissionUtil.callback
 * is a static field each test sets before use. ShadowSettings' overlay flag decides whether the
 * overlay permission counts as granted.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.PermissionRequest;
import com.jalrivo.movement.R;
import com.test.rommatch.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission guide: the list opens a permission's settings with the guide overlay over it and
 * closes once all are on; the overlay's steps; the runtime permission requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    /**
     * Callback answers in arrival order; JUnit builds a new test instance per test, so each test
     * starts with an empty list.
     */
    final List<String> results = new ArrayList<>();

    @Test
    public void listOpensTheSettingsWithTheGuideAndClosesWhenAllAreOn() {
        // With overlay drawing off, the list has a permission still to ask for.
        ShadowSettings.setCanDrawOverlays(false);
        PermissionUtil.callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenied() {
                results.add("denied");
            }
        };
        // A plain Activity is enough as host; startPermissionList starts PermissionListActivity
        // with the title in its intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtil.startPermissionList(host, "walk", "open to count steps");
        Intent listIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionListActivity.class.getName(), listIntent.getComponent().getClassName());

        // Built from the captured intent so the list sees the same extras, such as the title
        // "walk".
        ActivityController<PermissionListActivity> list = Robolectric.buildActivity(PermissionListActivity.class, listIntent).setup();
        PermissionListActivity.ListFragment fragment = (PermissionListActivity.ListFragment)
                list.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("walk", fragment.titleView.getText().toString());
        // The RecyclerView is the root's third child; measuring and laying it out by hand makes it
        // bind rows so getChildAt(0) returns the first.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) fragment.getView()).getChildAt(2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        TextView floatRow = (TextView) rows.getChildAt(0);
        assertTrue(floatRow.getText().toString().contains("悬浮窗"));

        // The row opens overlay settings at once; after 300 ms of looper time the guide starts
        // with TASK_ID 1002.
        floatRow.performClick();
        Intent settings = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent guide = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(com.jalrivo.movement.mvp.view.activity.PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1002, guide.getIntExtra("TASK_ID", 0));

        // Pausing, turning the flag on and resuming makes the list check again, find all
        // permissions on, finish and call onGranted once.
        list.pause();
        ShadowSettings.setCanDrawOverlays(true);
        list.resume();
        assertTrue(list.get().isFinishing());
        assertEquals("[granted]", results.toString());
    }

    /**
     * Builds the guide with the given TASK_ID, checks the lock, back and float-window hints'
     * visibility, then taps the dismiss row and expects the guide to finish.
     */
    void assertStep(int step, int lock, int back, int floatWindow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalrivo.movement.mvp.view.activity.PermissionGuideActivity.class)
                .putExtra("TASK_ID", step);
        com.jalrivo.movement.mvp.view.activity.PermissionGuideActivity guide =
                Robolectric.buildActivity(com.jalrivo.movement.mvp.view.activity.PermissionGuideActivity.class, intent).setup().get();
        assertEquals(lock, guide.findViewById(R.id.tv_lock).getVisibility());
        assertEquals(back, guide.findViewById(R.id.tv_back).getVisibility());
        assertEquals(floatWindow, guide.findViewById(R.id.tv_float_window).getVisibility());
        guide.findViewById(R.id.ll_dissmiss).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideStepsShowTheirHintsAndATapCloses() {
        // Step 1001 shows lock and back, 1002 only the float window, 1003 only back.
        assertStep(1001, View.VISIBLE, View.VISIBLE, View.GONE);
        assertStep(1002, View.GONE, View.GONE, View.VISIBLE);
        assertStep(1003, View.GONE, View.VISIBLE, View.GONE);
    }

    @Test
    public void permissionActivityHandsTheAnswerToTheCallback() {
        PermissionUtil.callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenied() {
                results.add("denied");
            }
        };
        // The permissions are passed to the activity in the "permissions" extra.
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        Intent intent = new Intent().putExtra("permissions", permissions);
        PermissionUtil.PermissionActivity activity = Robolectric.buildActivity(PermissionUtil.PermissionActivity.class, intent).setup().get();
        // One denial among the answers reports onDenied: {GRANTED, DENIED} adds "denied", while
        // {GRANTED, GRANTED} below adds "granted".
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(PermissionUtil.PermissionActivity.class, intent).setup().get();
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[denied, granted]", results.toString());
    }

    @Test
    public void requestAnswersAtOnceWhenGrantedAndAfterTheDialogOtherwise() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the host fragment synchronously so it can hold a child request fragment.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        // With both storage permissions already granted, the result callback runs at once, before
        // any looper idle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new PermissionRequest(fragment).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .result(granted -> results.add("storage " + granted));
        assertEquals("[storage true]", results.toString());

        // An ungranted permission adds a child fragment tagged PermissionRequest.TAG; feeding it a
        // denial and idling delivers false to the subscriber and removes that fragment.
        new PermissionRequest(fragment).request(Manifest.permission.READ_CALENDAR)
                .subscribe(granted -> results.add("calendar " + granted));
        Fragment request = fragment.getChildFragmentManager().findFragmentByTag(PermissionRequest.TAG);
        assertNotNull(request);
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[storage true, calendar false]", results.toString());
        assertFalse(fragment.getChildFragmentManager().getFragments().contains(request));
    }
}
