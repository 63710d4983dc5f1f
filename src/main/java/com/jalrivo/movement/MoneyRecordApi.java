/*
 * Implements MoneyRecordModel by passing a reward request straight to the shared API service and
 * returning its Observable of money-record lists.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetMoneyRecordBean;
import com.evvemex.base.framework.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

public class MoneyRecordApi implements MoneyRecordModel{

    /**
     * 获取
     */
    public Observable<BaseResponse<List<GetMoneyRecordBean>>> getMoneyRecords(GetNewRewardRequest request) {
        return ApiClient.getService().getMoneyRecords(request);
    }
}
