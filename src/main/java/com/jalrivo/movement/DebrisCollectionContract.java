/*
 * The operations of a debris collection component: loading its config and its list, reading and
 * saving the held count, drawing luck, finding pieces and marking each config entry's status.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.FindFragmentRequest;
import com.jalrivo.movement.bean.request.LuckRequest;
import com.jalrivo.movement.bean.response.ConfigResponse;
import java.util.List;

/**
 * Debris (card piece) collection: configuration, lucky draw, finding and counting pieces.
 */
public interface DebrisCollectionContract {
    void loadDebrisConfig();
    int getDebrisCount();
    void drawLuck(LuckRequest request);
    void findFragment(FindFragmentRequest request);
    void loadDebrisList(boolean refresh);
    void saveDebrisCount(int count);
    void applyDebrisStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList);
}
