/*
 * Forwards the coin record request to the shared ApiClient and returns its Observable.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.CoinRecordResponse;

import io.reactivex.Observable;

public class CoinApi {

    /**
     * All coins the user has earned so far.
     */
    public Observable<BaseResponse<CoinRecordResponse>> getCoinRecord(GetNewRewardRequest request) {
        return ApiClient.getInstance().getCoinRecord(request);
    }
}
