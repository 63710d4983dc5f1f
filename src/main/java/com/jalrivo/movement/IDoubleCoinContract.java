package com.jalrivo.movement;

/**
 * Requests a coin multiple for a reward.
 */
public interface IDoubleCoinContract {
    void requestDoubleCoin(int multiple, String reason, int extraCoin);
}
