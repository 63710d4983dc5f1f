package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.GetMoneyListBean;

/**
 * The 'me' page: limited red packet, withdraw list, gold and video coins.
 */
public interface MineView extends BaseView {
    void showLimitPacket(boolean isReady);

    void showLimitPacketCountdown(Long time);

    void showWithdrawList(GetMoneyListBean dto);

    void updateGoldDisplay(boolean withAnimation);

    void setVideoCoinAmount(int coins);

    void setVideoCoinReward(int reward);

    void showVideoCoinResult(int addCoin);
}
