package com.jalrivo.movement;

/**
 * View of MainPresenter: messages, load errors and network state changes.
 */
public interface BaseActivityView extends BaseView {
    default void onMessage(String message) {
    }

    default void onLoadError(String message) {
    }

    default void onStateChanged(boolean isNetConnect) {
    }
}
