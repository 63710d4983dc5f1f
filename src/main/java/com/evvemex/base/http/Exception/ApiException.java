package com.evvemex.base.http.Exception;

import java.io.IOException;

/**
 * A failed call. The code is the server's code (OTHER_DEVICE_LOGIN when a login on another device
 * ended the user's session), or PARSE_ERROR when the reply could not be read, or NETWORK_ERROR
 * when the server was not reached; the message is the server's text or the failure's.
 */
public class ApiException extends Exception {

    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";
    public static final String OTHER_DEVICE_LOGIN = "2";

    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiException from(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        String message = throwable.getMessage() == null ? throwable.toString() : throwable.getMessage();
        if (throwable instanceof IOException) {
            return new ApiException(NETWORK_ERROR, message);
        }
        return new ApiException(PARSE_ERROR, message);
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
