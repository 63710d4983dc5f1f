/*
 * Maps two request beans to their matching service calls, the general red-bag coin and the
 * new-user red bag, each typed as a BaseResponse around its own response bean.
 */
package com.jalrivo.movement.mvp.model;

import android.content.Context;

import io.reactivex.Observable;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.MvpModel;
import com.jalrivo.movement.bean.request.NewUserRedBagRequest;
import com.jalrivo.movement.bean.request.RedBagCoinRequest;
import com.jalrivo.movement.bean.response.NewUserRedBagResponse;
import com.jalrivo.movement.bean.response.RedBagCoinResponse;
import com.evvemex.base.framework.BaseResponse;

/**
 * Holds no state; each method returns the Observable built by ApiClient.getService(). Nothing here
 * executes the call.
 */
public class RedBagCoinModel implements MvpModel {

    /**
     * The context argument is neither stored nor used, so any value, including null, is accepted.
     */
    public RedBagCoinModel(Context context) {
        super();
    }

    public Observable<BaseResponse<RedBagCoinResponse>> requestRedBagCoin(RedBagCoinRequest request) {
        // The service is fetched again on every call rather than cached in this model.
        return ApiClient.getService().getRedBagCoin(request);
    }

    public Observable<BaseResponse<NewUserRedBagResponse>> requestNewUserRedBag(NewUserRedBagRequest request) {
        return ApiClient.getService().getNewUserRedBag(request);
    }
}
