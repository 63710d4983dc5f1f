package com.evvemex.base.framework;

/**
 * The server's reply: code 0 carries the result in data, any other code an error text in msg.
 */
public class BaseResponse<T> {

    public int code;

    public String msg;

    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
