package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.DoubleCoinRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;

public class DoubleCoinRepository {

    public ApiCall<BaseResponse<DoubleCoinResponse>> postDoubleCoin(DoubleCoinRequest request) {
        return ApiClient.getInstance().doubleCoin(request);
    }
}
