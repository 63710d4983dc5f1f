/*
 * Main screen presenter that binds BasePresenter to a BaseActivityView under MainContract and adds
 * no fields or methods.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.MainContract;
import com.jalrivo.movement.BaseActivityView;
import com.evvemex.base.framework.BasePresenter;

public class MainPresenter extends BasePresenter<BaseActivityView> implements MainContract {

    public MainPresenter(Context context) {
        super(context);
    }
}
