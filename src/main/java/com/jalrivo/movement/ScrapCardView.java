package com.jalrivo.movement;

/**
 * Shows the result of one scratch card.
 */
public interface ScrapCardView extends BaseView {
    void showScrapResult(int obtainCoin, boolean displayIncentiveVideo, int multiple, boolean displayVideo, int activeCoin, int activeCoinPage);
}
