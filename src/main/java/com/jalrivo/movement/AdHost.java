package com.jalrivo.movement;

import android.view.View;
import android.view.ViewGroup;

/**
 * A screen or dialog that holds an AdLoader2 ad: it gives the container and the ad layout and
 * hears the ad's state. Hosts name the layout and the size parameters differently; the names
 * AdLoader2 reads forward to the others.
 */
public interface AdHost {
    default ViewGroup getAdContainerView() {
        return null;
    }

    default int getAdLayoutId() {
        return getCloseLayoutId();
    }

    default int getCloseLayoutId() {
        return getAdMargin();
    }

    default int getAdMargin() {
        return 0;
    }

    default int getLayoutId() {
        return 0;
    }

    default int[] getAdMargins() {
        return getCloseViewParams();
    }

    default int[] getCloseViewParams() {
        return getAdClickOffsets();
    }

    default int[] getAdClickOffsets() {
        return getAdSizes();
    }

    default int[] getAdSizes() {
        return null;
    }

    default void onAdLoaded() {
    }

    default void onAdReady() {
    }

    default void onAdShown() {
    }

    default void onAdShow(boolean success, boolean isDouble) {
        showLine(success, isDouble);
    }

    default void showLine(boolean canClose, boolean dismiss) {
    }

    default void onAdStateChanged(boolean success, boolean isClose) {
    }

    default void onAdClose() {
    }

    default void onAdResult(int code, int msg) {
    }

    default void onAdVisibility(boolean visible) {
    }

    default void onAdProgress(int second) {
    }

    default void onAdStatusChanged(int status) {
    }

    default void onAdCountChanged(int count) {
    }

    default void onAdError(int code) {
    }

    default void onAdViewReady(View adView) {
    }
}
