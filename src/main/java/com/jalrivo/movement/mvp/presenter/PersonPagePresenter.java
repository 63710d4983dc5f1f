/*
 * Presenter for the person page view; it adds nothing beyond the context-taking constructor, so
 * its behaviour comes from BasePresenter.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.PersonPageContract;
import com.jalrivo.movement.PersonPageView;
import com.evvemex.base.framework.BasePresenter;

public class PersonPagePresenter extends BasePresenter<PersonPageView> implements PersonPageContract {

    /**
     * @param context 上下文对象
     */
    public PersonPagePresenter(Context context) {
        super(context);
    }
}
