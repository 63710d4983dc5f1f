/*
 * The turntable screen's view: it shows the coin counts and the result of converting the prize at
 * a position.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.TurntableToCoinResponse;

/**
 * Turntable coins and prize conversion.
 */
public interface TurntableView extends BaseView {
    void showCoins(int currentCoin, int obtainCoin);
    void showConvertResult(int position, TurntableToCoinResponse response);
}
