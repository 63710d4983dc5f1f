/*
 * Drives a request through a supplied Callback, posting each notification through post. start
 * stores the callback, calls onStart, runs execute, and then either reports the thrown failure or
 * calls sendSuccess. onResponse falls back to cacheEntity when one is present, delivering its data
 * as a cache success, and otherwise reports an error; onSuccess and both onResponse branches end
 * with onFinish.
 */
package com.jalrivo.movement;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CacheFirstCallback<T> extends BaseRequestCallback<T> {

    public CacheFirstCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final HttpResult<T> result) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onResponse(final HttpResult<T> httpResult) {
        if (cacheEntity != null) {
            // The cached result reuses the live call and response, so the callback still sees the
            // request context while the data comes from the cache.
            final HttpResult<T> cached = HttpResult.success(true, cacheEntity.getData(),
                    httpResult.getCall(), httpResult.getResponse());
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(cached);
                    callback.onFinish();
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(httpResult);
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void start(CacheEntity<T> cacheEntity, Callback<T> callback) {
        this.callback = callback;
        post(new Runnable() {
            @Override
            public void run() {
                CacheFirstCallback.this.callback.onStart(request);
                try {
                    execute();
                } catch (Throwable throwable) {
                    // A throw from execute ends the runnable here, so sendSuccess is skipped and
                    // onFinish is not called on this path.
                    HttpResult<T> result = HttpResult.failure(false, call, null, throwable);
                    CacheFirstCallback.this.callback.onError(result);
                    return;
                }
                sendSuccess();
            }
        });
    }
}
