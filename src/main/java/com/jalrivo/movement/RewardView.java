/*
 * View contract on top of BasePaginationView for showing luck results, fragment results, a debris
 * card list with a change flag, and the debris configuration.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.FindFragmentResponse;
import com.jalrivo.movement.bean.response.LuckResponse;

import java.util.List;

public interface RewardView extends BasePaginationView {

    void showLuck(LuckResponse response);

    void showFragment(FindFragmentResponse response);

    void showCards(List<DebrisCard> data, boolean isChange);

    void showDebrisConfig(ConfigResponse.DebrisCfgBean bean);
}
