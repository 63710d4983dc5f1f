/*
 * Strategy presenter with no methods of its own. Its only effect is calling StrategyHelper.init()
 * each time an instance is constructed.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.StrategyHelper;
import com.jalrivo.movement.StrategyContract;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseView;

public class IStrategyPresenter extends BasePresenter<BaseView> implements StrategyContract {

    public IStrategyPresenter(Context context) {
        super(context);

        StrategyHelper.init();
    }
}
