package com.jalrivo.movement;

/**
 * Base of every view that a presenter drives. Each member has a default, so a screen overrides
 * only what it shows; showMessage goes through showToast.
 */
public interface BaseView {
    default void showToast(String message) {
        ToastUtil.show(message);
    }

    default void showMessage(String message) {
        showToast(message);
    }

    default void onComplete() {
    }

    default void checkNetwork() {
    }

    default void showError() {
    }

    default void hideLoading() {
    }

    default void showRecordLayout() {
    }
}
