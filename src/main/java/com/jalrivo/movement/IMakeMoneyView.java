/*
 * Callbacks a presenter uses to push sign-in data, the task list, permission coin rewards, coin
 * visibility and ad-tab flags into the page.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.PermissionToCoinResponse;
import com.jalrivo.movement.bean.response.TaskResponse;
import com.jalrivo.movement.bean.response.UserSignResponse;
import java.text.ParseException;
import java.util.List;

/**
 * Sign-in and task page.
 */
public interface IMakeMoneyView extends BaseView {
    void showSignData(UserSignResponse response);

    /**
     * Declares ParseException, so every caller must catch it or pass it on.
     */
    void showSignDataAndSort(UserSignResponse response) throws ParseException;

    void onTaskList(List<TaskResponse> tasks);

    void onPermissionCoin(PermissionToCoinResponse response);

    void onCoinVisible(boolean visible);

    void showAdTab(boolean abTest, boolean showAdTab);
}
