/*
 * Loads a screen-wide ad into switch_ad_container and closes itself three seconds later unless the
 * ad reports that it was closed. createPresenters supplies the loader that initView then uses,
 * while onAdStateChanged and onDestroy stop the countdown.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagAdManager;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class SplashSwitchAdActivity extends BaseMvpActivity implements AdHost {

    public AdLoader2 switchPresenter;

    public CountDownTimer adTimer;

    public boolean adClosed;

    @Override
    public int getCloseLayoutId() {
        return 2131492963;
    }

    @Override
    public int getLayoutId() {
        return 2131492923;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return findViewById(R.id.switch_ad_container);
    }

    @Override
    public int[] getCloseViewParams() {
        // Bottom-end gravity followed by four integer values that the base class reads for the
        // close view.
        return new int[] {Gravity.BOTTOM | Gravity.END, 0, 120, 0, 16};
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // initView calls loadAd on this presenter, so createPresenters must run first.
        switchPresenter = RedBagAdManager.getInstance().createPresenter("switch");
        presenters.add(switchPresenter);
    }

    @Override
    public void initView() {
        int width = DensityUtils.getScreenWidth();
        // Width is passed twice, requesting a square ad as wide as the screen.
        switchPresenter.loadAd(this, width, width);
        // One-shot countdown: the one-second ticks do nothing, and onFinish fires 3000 ms after
        // start.
        adTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A close reported by the ad keeps the timer from finishing the screen.
                if (!isDestroyed() && !adClosed) {
                    finish();
                }
            }
        };
        adTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    @Override
    public void onAdStateChanged(boolean success, boolean isClose) {
        // Closing cancels the countdown; onFinish also checks adClosed in case the timer is
        // already past that point.
        adClosed = isClose;
        if (adClosed) {
            if (adTimer != null) {
                adTimer.cancel();
            }
        }
    }
}
