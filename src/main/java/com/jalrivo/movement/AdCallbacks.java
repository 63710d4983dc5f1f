package com.jalrivo.movement;

/**
 * 处理广告加载获奖励完成回调
 *
 * @param <AD> 广告对象
 */
public interface AdCallbacks<AD extends BaseAd> {
    interface AdListener<AD extends BaseAd> {
        /**
         * 请求成功
         */
        void onSuccess(AD ad);

        /**
         * 请求奖励
         * @param rewardAmount 奖励数额
         * @param ad 广告
         */
        void onReward(long rewardAmount, AD ad);

        /**
         * 请求出错
         * @param ad 广告
         */
        void onError(AD ad);
    }
}
