/*
 * Receives total, today and month coin counts, and toggles content or empty state.
 */
package com.jalrivo.movement;

/**
 * Coin detail page.
 */
public interface MyCoinView extends BaseView {
    void setStats(int totalCoins, int todayCoins, int monthCoins);

    void showContent();

    void showEmpty();
}
