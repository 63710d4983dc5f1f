/*
 * Exit screen that shows an ad and then finishes while posting an ActionEvent with exitApp set.
 * Exit can come from the ad's DelayedTask, from an immediate exit when show returns false, or from
 * an 8-second timer unless adShowing is true. Each path first checks isDestroyed. The back key is
 * ignored, so these are the only ways out.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.os.CountDownTimer;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.ActionEvent;
import com.jalrivo.movement.AdListener;
import com.jalrivo.movement.AdLoader;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements AdListener {
    /**
     * Cancelled and cleared in onDestroy so its onFinish does not run after the screen is gone.
     */
    public CountDownTimer exitTimer;
    /**
     * Created in createPresenters and used in initViews, so creation must come first.
     */
    public AdLoader adLoader;
    public boolean adShowing;

    @Override
    public void onAdClicked(String adSlotId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_app_ad;
    }

    @Override
    public void initViews() {
        // show returning false means no ad will display, so the screen exits at once instead of
        // waiting.
        if (!adLoader.show(this, new DelayedTask(1) {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    finish();
                    ActionEvent event = new ActionEvent();
                    event.setExitApp(true);
                    EventBus2.getInstance().post(event);
                }
            }
        })) {
            if (!isDestroyed()) {
                finish();
                ActionEvent event = new ActionEvent();
                event.setExitApp(true);
                EventBus2.getInstance().post(event);
            }
        }
        // Counts down 8000 ms with 1000 ms ticks that do nothing; it starts whichever branch ran
        // above, and onFinish exits only if adShowing is false.
        exitTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!isDestroyed()&&!adShowing) {
                    finish();
                    ActionEvent event = new ActionEvent();
                    event.setExitApp(true);
                    EventBus2.getInstance().post(event);
                }
            }
        }.start();
    }

    /**
     * Left empty so the back key cannot close the screen before an exit path runs.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The loader is kept in a field and also added to the presenters list as the same
        // instance.
        adLoader = new AdLoader(this, 4294967296L, "adScene", "statisticEntrance");
        presenters.add(adLoader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }

    @Override
    public void onAdLoad(String adId) {

    }

    @Override
    public void onAdShown(String adId) {

    }
}
