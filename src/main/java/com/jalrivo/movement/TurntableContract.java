package com.jalrivo.movement;

/**
 * Turntable: converts a prize to coins and updates the coin balance.
 */
public interface TurntableContract {
    void convertTurntableCoin(int position, int coin);
    void updateCoin(int coin);
}
