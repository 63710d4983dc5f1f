/*
 * Splash screen presenter whose constructor creates a SplashInitTask and a LoginApi and keeps
 * neither, so any startup work they do happens in their constructors.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.LoginApi;
import com.jalrivo.movement.SplashContract;
import com.jalrivo.movement.SplashInitTask;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseView;

public class SplashPresenter extends BasePresenter<BaseView> implements SplashContract {

    /**
     * @param context 上下文对象
     */
    public SplashPresenter(Context context) {
        super(context);
        new SplashInitTask();
        new LoginApi();
    }

}
