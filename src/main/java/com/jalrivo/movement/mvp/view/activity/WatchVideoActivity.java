/*
 * Runs a screen with no fragment whose only job is one ad-backed result. createPresenters adds a
 * RedBagPresenter that RedBagAdManager builds under this screen's id and the "watchVideo" keys.
 * initViews then calls showResultWithAd with those same keys. The result is not locked, Back
 * cannot close the screen, and any call to finishWithCode just finishes it, whatever the code.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import com.jalrivo.movement.AdCallback;
import com.jalrivo.movement.RedBagAdManager;
import com.jalrivo.movement.RedBagPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class WatchVideoActivity  extends BaseRedBagActivity implements AdCallback {

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,WatchVideoActivity.class));
    }

    @Override
    public void finishWithCode(int resultCode) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return null;
    }

    public RedBagPresenter presenter;
    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        super.createPresenters(presenters);
        // Runs after super.createPresenters, so this presenter goes into the list after anything
        // the base class adds. It is also kept in the public field.
        presenter = RedBagAdManager.getInstance().createPresenter(getActivityId(), "watchVideo", "watchVideo");
        presenters.add(presenter);
    }


    @Override
    public long getActivityId() {
        return 256L;
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    @Override
    public boolean isResultLocked() {
        return false;
    }

    @Override
    public boolean canCloseOnBack() {
        return false;
    }

    @Override
    public void onBlocked() {

    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdResult(boolean success, boolean unused) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public int[] getRedBagParams() {
        // The first entry combines Gravity.BOTTOM and Gravity.RIGHT into a single flag value with
        // a bitwise OR.
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT,0,30,0,4};
    }

    @Override
    public void initViews() {
        super.initViews();
        // super.initViews is called before showResultWithAd, so the base class's view setup is
        // done before the result is requested.
        showResultWithAd("watchVideo","watchVideo",true);
    }

}
