/*
 * Loads a resource as an InputStream over OkHttp for Glide's loading pipeline: loadData builds a
 * request from the UrlKey's URL and headers and enqueues it with this object as the OkHttp
 * callback. onResponse or onFailure then reports to the stored LoadCallback, handing over a
 * length-checked body stream on success. cleanup closes that stream and the response body
 * afterwards, and cancel aborts the call in flight.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements ResourceFetcher<InputStream>, Callback {
    private static final String TAG = "OkHttpFetcher";
    public final Call.Factory callFactory; //网络请求的 Call.Factory 对象。用于创建网络请求的 Call 对象。
    public final UrlKey glideUrl; //请求的 URL 对象。用于封装请求的 URL
    public InputStream stream; //读取响应数据的输入流。在数据加载完成后，从响应中获取的输入流。
    public ResponseBody responseBody; //响应的 ResponseBody 对象。用于获取响应数据的输入流。
    /**
     * volatile so that cancel, run on another thread, sees the Call set in loadData.
     */
    public volatile Call call; //网络请求的 Call 对象。用于发起请求并接收响应。
    public ResourceFetcher.LoadCallback<? super InputStream> callback; //数据加载的回调接口。用于在加载完成后通知数据的结果。

    public OkHttpStreamFetcher(Call.Factory client, UrlKey url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    /*
        发起异步网络请求获取数据，结果通过回调返回
     */
    @Override
    public void loadData(@NonNull Priority priority, @NonNull ResourceFetcher.LoadCallback<? super InputStream> callback) {
        //okhttp3.Request.Builder 是 OkHttp 3 中的类之一
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.getStringUrl());
        //通过 glideUrl.getHeaders() 获取请求的Headers集合。通常包含了请求头信息
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            //通过 addHeader() 方法逐个将Headers中的键值对添加到请求的Headers中
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        //build() 将请求的 Builder 实例构建为一个完整的 Request实例
        Request request = requestBuilder.build();
        // The callback is stored before enqueue, since the response can arrive on OkHttp's
        // dispatcher thread as soon as the call starts.
        this.callback = callback;

        call = callFactory.newCall(request); //创建一个代表请求的Call实例
        call.enqueue(this); //异步执行请求，开始从服务器获取数据。
    }

    @Override
    public void cleanup() {
        // An IOException from closing the stream is ignored so the response body below is still
        // closed.
        try {
            if (stream != null) {
                stream.close(); //关闭之前打开的输入流
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close(); //关闭之前打开的响应体
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Reading the field once into a local makes the null check and the cancel act on the same
        // Call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came over the network.
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e); //通知回调方法请求失败，将错误信息传递给回调方法。
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // The body is kept even for a failed response so cleanup can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            Preconditions.checkNotNull(responseBody);  //判断 responseBody 是否非空
            long contentLength = responseBody.contentLength();
            // ContentLengthInputStream makes reads fail with an IOException when the stream ends
            // before the advertised length; an unknown length of -1 skips that check.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength); //从 responseBody 中获取输入流，并将其存储在 stream 变量中
            callback.onDataReady(stream); //通知调用者资源已成功加载，并将加载到的数据流传递给回调方法。
        } else {
            // Non-2xx statuses become an HttpException carrying the status message and code, for
            // example 404.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
