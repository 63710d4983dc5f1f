package com.jalrivo.movement;

/**
 * An AdHost of the red bag screens. The margins come from getRedBagParams and the ad state goes to
 * onAdResult where the screen implements those names.
 */
public interface AdCallback extends AdHost {
    @Override
    default int[] getAdMargins() {
        return getRedBagParams();
    }

    default int[] getRedBagParams() {
        return null;
    }

    @Override
    default void onAdStateChanged(boolean success, boolean isClose) {
        onAdResult(success, isClose);
    }

    default void onAdResult(boolean success, boolean isClose) {
    }

    default void onRedBagClosed() {
    }
}
