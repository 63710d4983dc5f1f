/*
 * Walk-history presenter with no methods of its own. Its constructor creates a WalkHistoryHelper
 * and discards it, so any effect comes from that constructor.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.WalkHistoryContract;
import com.jalrivo.movement.WalkHistoryHelper;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseView;

public class IWalkHistoryPresenter extends BasePresenter<BaseView> implements WalkHistoryContract {

    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryHelper();
    }
}
