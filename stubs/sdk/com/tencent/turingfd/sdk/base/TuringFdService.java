// Stand-in for Tencent's Turing device-id service: the service is absent, so every query answers with an error code.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class TuringFdService {

    /** The error code every answer carries: the service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;

    public static ITuringDID getTuringDID(Context context) {
        return new ITuringDID() {
            @Override
            public int getErrorCode() {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public long getExpiredTimestamp() {
                return 0;
            }

            @Override
            public String getOpenIdTicket() {
                return null;
            }
        };
    }

    public interface ITuringDID {
        int getErrorCode();

        long getExpiredTimestamp();

        String getOpenIdTicket();
    }
}
