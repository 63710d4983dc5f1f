package com.jalrivo.movement;

/**
 * Phone binding page. The presenter calls startCountdown and showDefaultError.
 */
public interface BindPhoneView extends BaseView {
    void startCountDown();

    void finish();

    default void startCountdown() {
        startCountDown();
    }

    default void showDefaultError() {
    }
}
