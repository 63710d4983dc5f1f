/*
 * Settings presenter that only binds BasePresenter to an IBaseFragment view under SettingContract;
 * it adds no behaviour of its own.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.IBaseFragment;
import com.jalrivo.movement.SettingContract;
import com.evvemex.base.framework.BasePresenter;

public class ISettingPresenter extends BasePresenter<IBaseFragment> implements SettingContract {

    public ISettingPresenter(Context context) {
        super(context);
    }
}
