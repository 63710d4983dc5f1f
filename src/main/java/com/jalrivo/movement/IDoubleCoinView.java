package com.jalrivo.movement;

/**
 * Shows the balance after a coin multiple.
 */
public interface IDoubleCoinView extends BaseView {
    void updateCoin(int currentCoin, int obtainCoin);
}
