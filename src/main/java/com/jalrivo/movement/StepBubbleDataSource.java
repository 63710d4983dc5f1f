/*
 * Declares the step bubble calls, each of which returns an RxJava Observable that emits a
 * BaseResponse. It also declares a date string that savePreviousDate stores and getPreviousDate
 * reads back.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.GetBubbleCoinRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.StepBubbleRequest;
import com.jalrivo.movement.bean.response.GetBubbleResponse;
import com.jalrivo.movement.bean.response.GetStepNum;
import com.jalrivo.movement.bean.response.StepInfoResponse;

import io.reactivex.Observable;

/**
 * The step bubbles of the walk page and the last date they were asked for.
 */
public interface StepBubbleDataSource {

    Observable<BaseResponse<GetBubbleResponse>> requestStepBubble(StepBubbleRequest stepBubbleRequest);

    /**
     * Paired with getPreviousDate. This interface does not fix the string's format.
     */
    void savePreviousDate(String date);

    Observable<BaseResponse<GetStepNum>> requestNewReward(GetNewRewardRequest rewardRequest);

    String getPreviousDate();

    /**
     * Unlike the other bubble calls, its reply carries a plain String instead of a
     * GetBubbleResponse.
     */
    Observable<BaseResponse<String>> collectStepBubble(StepBubbleRequest request);

    Observable<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest bubbleCoinRequest);

    /**
     * Takes the same GetNewRewardRequest type as requestNewReward but replies with a
     * StepInfoResponse.
     */
    Observable<BaseResponse<StepInfoResponse>> fetchStepInfo(GetNewRewardRequest params);
}
