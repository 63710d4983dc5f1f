/*
 * Declares start, cancel and failure callbacks for a Request2; only onFailure also gets the
 * Throwable.
 */
package com.jalrivo.movement;

public interface RequestCallback {
    void onStart(Request2 request);

    void onCancel(Request2 request);

    void onFailure(Request2 request, Throwable throwable);

}
