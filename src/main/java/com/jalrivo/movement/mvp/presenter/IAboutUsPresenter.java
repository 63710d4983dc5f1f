/*
 * Presenter for the about-us view with no methods of its own; its constructor passes the context
 * to BasePresenter and creates an EmptyHelper that is not kept.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.AboutUsContract;
import com.jalrivo.movement.AboutUsView;
import com.jalrivo.movement.EmptyHelper;
import com.evvemex.base.framework.BasePresenter;

public class IAboutUsPresenter extends BasePresenter<AboutUsView> implements AboutUsContract {

    public IAboutUsPresenter(Context context) {
        super(context);
        new EmptyHelper();
    }
}
