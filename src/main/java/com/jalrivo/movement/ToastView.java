package com.jalrivo.movement;

/**
 * A view that presenters only send toasts to.
 */
public interface ToastView extends BaseView {
    void showToast(String message);
}
