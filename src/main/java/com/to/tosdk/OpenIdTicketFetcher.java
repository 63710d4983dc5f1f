/*
 * Runs on its own thread once started: it fetches a Turing device ID for the given context and, on
 * success, logs its expiry and stores its OpenID ticket in OpenIdHolder.openIdTicket for other
 * code to read.
 */
package com.to.tosdk;

import openid.OpenIdHolder;

import android.content.Context;

import com.jalrivo.movement.Logger2;
import com.jalrivo.movement.StringBuilderUtils;
import com.tencent.turingfd.sdk.base.TuringFdService;

public final class OpenIdTicketFetcher extends Thread {
    public final Context context;

    public OpenIdTicketFetcher(Context context) {
        this.context = context;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        TuringFdService.ITuringDID turingDID = TuringFdService.getTuringDID(this.context);
        // Any non-zero error code logs and returns, leaving the previously stored ticket
        // unchanged.
        if (turingDID.getErrorCode() != 0) {
            Logger2.e("ToSdk", "turing error");
            return;
        }
        Logger2.d("ToSdk", "openid ticket received");
        Logger2.d("ToSdk", StringBuilderUtils.newStringBuilder("expiredTimestamp : ").append(turingDID.getExpiredTimestamp()).toString());
        OpenIdHolder.openIdTicket = turingDID.getOpenIdTicket();
    }
}
