/*
 * Routes each turntable request to the matching call on the shared ApiClient instance. A game
 * request goes to the red envelope coin call, and a to-coin request goes to the to-coin call. The
 * Observable comes back unchanged, so the caller picks the call by the request's type.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.TurntableGameRequest;
import com.jalrivo.movement.bean.request.TurntableToCoinRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.jalrivo.movement.bean.response.TurntableToCoinResponse;

import io.reactivex.Observable;

/**
 * The turntable calls, one overload per request type.
 */
public class ApiRequestManager {

    public Observable<BaseResponse<DoubleCoinResponse>> execute(TurntableGameRequest request) {
        return ApiClient.getInstance().turntableRedEnvelopeCoin(request);
    }

    public Observable<BaseResponse<TurntableToCoinResponse>> execute(TurntableToCoinRequest request) {
        return ApiClient.getInstance().turntableToCoin(request);
    }
}
