/*
 * Contract for objects that attach to an Activity, take a FragmentModel, expose a BaseMvpFragment
 * and release themselves.
 */
package com.jalrivo.movement;

import android.app.Activity;

import com.evvemex.base.framework.BaseMvpFragment;

public interface FragmentHost {
    void attach(Activity activity);

    void bindModel(FragmentModel model);

    void release();

    BaseMvpFragment getFragment();
}
