package com.jalrivo.movement;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The outcome of a cached HTTP request: the body (or the failure), whether it came from the
 * cache, and the call and raw response it came from.
 */
public class HttpResult<T> {

    public T body;
    public Throwable exception;
    public boolean fromCache;
    public Call call;
    public Response response;

    public static <T> HttpResult<T> success(boolean fromCache, T body, Call call, Response response) {
        HttpResult<T> result = new HttpResult<>();
        result.fromCache = fromCache;
        result.body = body;
        result.call = call;
        result.response = response;
        return result;
    }

    public static <T> HttpResult<T> failure(boolean fromCache, Call call, Response response, Throwable exception) {
        HttpResult<T> result = new HttpResult<>();
        result.fromCache = fromCache;
        result.call = call;
        result.response = response;
        result.exception = exception;
        return result;
    }

    public Call getCall() {
        return call;
    }

    public Response getResponse() {
        return response;
    }
}
