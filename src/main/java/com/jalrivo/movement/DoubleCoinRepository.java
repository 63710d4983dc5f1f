/*
 * Passes a double-coin request to the ApiClient singleton and returns its Observable of the
 * wrapped response unchanged.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.DoubleCoinRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;

import io.reactivex.Observable;

public class DoubleCoinRepository {

    public Observable<BaseResponse<DoubleCoinResponse>> postDoubleCoin(DoubleCoinRequest request) {
        return ApiClient.getInstance().doubleCoin(request);
    }
}
