package com.jalrivo.movement;

import com.jalrivo.movement.bean.GetMoneyTimeBean;
import com.jalrivo.movement.bean.response.GetListBean;

import java.util.List;

/**
 * Extends BaseView with the display calls for the money-time screen, from the list, amount and
 * progress to countdown and empty state.
 */
public interface MoneyTimeView extends BaseView {
    void showMoneyTime(GetMoneyTimeBean bean);

    void showList(List<GetListBean> listBeans);

    void showAmount(int amount);

    void showProgress(int progressStatus);

    void showCountdown(int countdownTime);

    void hideLoading();

    void showEmpty();

    /** The presenter's name for the success dialog, which the screen shows in showEmpty. */
    default void showWithdrawSuccess() {
        showEmpty();
    }
}
