/*
 * Reports the runtime environment as valid: isEnvValid returns true for every context, and the
 * presenter adds no state or requests of its own.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.IEnvCheckContract;
import com.jalrivo.movement.UserInfoView;
import com.evvemex.base.framework.BasePresenter;

public class IEnvCheckPresenter extends BasePresenter<UserInfoView> implements IEnvCheckContract {

    public IEnvCheckPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean isEnvValid(Context context) {
        return true;
    }

}
