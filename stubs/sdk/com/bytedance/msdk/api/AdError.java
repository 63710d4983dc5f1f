// Stand-in for the GroMore (bytedance msdk) ad SDK: an ad error, code and message.
package com.bytedance.msdk.api;

public class AdError {
    /** What the stand-in reports for every load: no ad filled. */
    public static final int ERROR_CODE_NO_AD = 20001;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
