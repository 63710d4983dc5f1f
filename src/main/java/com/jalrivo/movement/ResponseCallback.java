package com.jalrivo.movement;

/**
 * The reply of a plain HTTP post (HttpHelper): its body, or the failure.
 */
public interface ResponseCallback {

    void onSuccess(String body);

    default void onError(Throwable throwable) {
    }
}
