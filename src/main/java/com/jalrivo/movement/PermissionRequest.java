/*
 * Builds a runtime permission request tied to a fragment: the permissions are set first, then
 * callback, result or request starts the check. If every permission is already granted, the
 * consumer gets true at once. Otherwise a RequestFragment with no view is added to the host's
 * child manager; it asks the system, removes itself and passes the combined answer on. request
 * wraps the same flow in an Observable that emits one value and completes.
 */
package com.jalrivo.movement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions from a fragment and hands back whether all were granted. A
 * headless child fragment makes the request and receives the answer.
 */
public class PermissionRequest {
    public static final String TAG = "PermissionRequest";

    public Fragment fragment;
    public String[] permissions;

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest requestPermissions(String... permissions) {
        // Must be called before result, which loops over this array and throws on null.
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest permissions(String... permissions) {
        return requestPermissions(permissions);
    }

    public void callback(Consumer<Boolean> consumer) {
        result(consumer);
    }

    public Observable<Boolean> request(String... permissions) {
        requestPermissions(permissions);
        // The check starts on each subscription, not here, so an Observable that is never
        // subscribed asks nothing.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> result(granted -> {
            emitter.onNext(granted);
            emitter.onComplete();
        }));
    }

    /**
     * Answers at once when all are granted already; otherwise after the system dialog.
     */
    public void result(Consumer<Boolean> consumer) {
        boolean all = true;
        for (String permission : permissions) {
            // The fragment must be attached, since getActivity supplies the context for the check.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
                break;
            }
        }
        if (all) {
            deliver(consumer, true);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.permissions = permissions;
        request.consumer = consumer;
        // The add runs at once instead of being queued, and it does not throw when the host's
        // state has already been saved.
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitNowAllowingStateLoss();
    }

    public static void deliver(Consumer<Boolean> consumer, boolean granted) {
        try {
            consumer.accept(granted);
        } catch (Exception e) {
            // Rethrows the checked exception Consumer.accept may throw as unchecked, so callers
            // need no try block.
            throw new RuntimeException(e);
        }
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public Consumer<Boolean> consumer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not kept when the system re-creates a fragment, so a restored one has
            // null permissions and only removes itself.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result, which the system gives when the request is cancelled, counts as
            // denied. For example, results {granted, denied} give false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // consumer is null after re-creation, so a restored fragment reports nothing.
            if (consumer != null) {
                deliver(consumer, granted);
            }
        }
    }
}
