package com.jalrivo.movement;

import com.evvemex.base.framework.BaseMvpFragment;
import com.jalrivo.movement.mvp.view.fragment.MinePageFragment;

/**
 * The app's entry to EventBus2, which also builds the 'me' tab of the exercise main screen.
 */
public class AppEventBus {
    public static final AppEventBus instance = new AppEventBus();
    public BaseMvpFragment mainFragment;

    public static AppEventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        EventBus2.getDefault().post(event);
    }

    public BaseMvpFragment createMainFragment() {
        mainFragment = new MinePageFragment();
        return mainFragment;
    }

    /**
     * Drops the main fragment when its screen is destroyed.
     */
    public void release() {
        mainFragment = null;
    }
}
