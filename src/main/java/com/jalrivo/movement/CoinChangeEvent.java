package com.jalrivo.movement;

/**
 * The user's coin count after a change.
 */
public class CoinChangeEvent {
    public final int coin;

    public CoinChangeEvent(int coin) {
        this.coin = coin;
    }
}
