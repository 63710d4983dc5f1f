/*
 * Implements StepBubbleDataSource by passing each request object to the matching
 * ApiClient.getApi() call and returning its Observable unchanged. No caching, mapping or threading
 * is added here. The previous date is the only local state and goes through AppCache.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.GetBubbleCoinRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.StepBubbleRequest;
import com.jalrivo.movement.bean.response.GetBubbleResponse;
import com.jalrivo.movement.bean.response.GetStepNum;
import com.jalrivo.movement.bean.response.StepInfoResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

public class StepBubbleRepository implements StepBubbleDataSource {

    @Override
    public Observable<BaseResponse<GetBubbleResponse>> requestStepBubble(StepBubbleRequest stepBubbleRequest) {
        return ApiClient.getApi().getStepBubble(stepBubbleRequest);
    }

    @Override
    public void savePreviousDate(String date) {
        // Pairs with getPreviousDate, which reads back whatever value AppCache holds for the
        // previous date.
        AppCache.setPreviousDate(date);
    }

    @Override
    public Observable<BaseResponse<GetStepNum>> requestNewReward(GetNewRewardRequest rewardRequest) {
        // requestNewReward and fetchStepInfo take the same GetNewRewardRequest type but call
        // different endpoints and return different response types.
        return ApiClient.getApi().getNewReward(rewardRequest);
    }

    @Override
    public String getPreviousDate() {
        return AppCache.getPreviousDate();
    }

    @Override
    public Observable<BaseResponse<String>> collectStepBubble(StepBubbleRequest request) {
        return ApiClient.getApi().collectStepBubble(request);
    }

    @Override
    public Observable<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest bubbleCoinRequest) {
        return ApiClient.getApi().getBubbleCoin(bubbleCoinRequest);
    }

    @Override
    public Observable<BaseResponse<StepInfoResponse>> fetchStepInfo(GetNewRewardRequest params) {
        return ApiClient.getApi().getStepInfo(params);
    }
}
