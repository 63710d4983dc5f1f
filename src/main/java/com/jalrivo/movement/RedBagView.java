/*
 * Callbacks a view implements to display red-bag results: one for the new-user response and one
 * for the coin response.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.NewUserRedBagResponse;
import com.jalrivo.movement.bean.response.RedBagCoinResponse;

public interface RedBagView extends BaseView {
    void showNewUserRedBag(NewUserRedBagResponse newUserRedBagResponse);

    void showRedBagCoin(RedBagCoinResponse redBagCoinResponse);
}
