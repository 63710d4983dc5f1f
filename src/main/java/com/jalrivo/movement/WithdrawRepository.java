/*
 * Passes withdrawal requests straight to the ApiClient singleton and returns its Observables
 * unchanged. It adds no caching or mapping of its own.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.GetMoneyRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetMoneyListBean;

import io.reactivex.Observable;

public class WithdrawRepository {

    /**
     * Withdraws the amount; the reply is the coins left.
     */
    public Observable<BaseResponse<Integer>> postWithdraw(GetMoneyRequest request) {
        return ApiClient.getInstance().withdraw(request);
    }

    /**
     * Uses GetNewRewardRequest as the parameter type for the list call.
     */
    public Observable<BaseResponse<GetMoneyListBean>> getWithdrawList(GetNewRewardRequest request) {
        return ApiClient.getInstance().getWithdrawList(request);
    }
}
