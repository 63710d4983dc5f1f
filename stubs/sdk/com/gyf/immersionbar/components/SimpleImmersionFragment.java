// Stand-in for gyf ImmersionBar's SimpleImmersionFragment: calls initImmersionBar() whenever the fragment becomes the visible one.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    private boolean activityCreated;

    /** Sets up the bars for this page; subclasses call ImmersionBar here. */
    public void initImmersionBar() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        applyImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        applyImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        applyImmersionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyImmersionBar();
    }

    private void applyImmersionBar() {
        if (activityCreated && getActivity() != null && getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }
}
