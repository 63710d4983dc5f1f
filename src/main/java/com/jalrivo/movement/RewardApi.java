/*
 * Passes the new-user reward request straight to the shared ApiClient and returns its observable
 * as it is, so the caller subscribes and handles the reply.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.NewUserRewardResponse;

import io.reactivex.Observable;

public class RewardApi {

    /**
     * The new user's one-time coin reward.
     */
    public Observable<BaseResponse<NewUserRewardResponse>> getNewUserReward(GetNewRewardRequest request) {
        return ApiClient.getInstance().getNewUserReward(request);
    }
}
