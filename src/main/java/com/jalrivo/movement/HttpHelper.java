package com.jalrivo.movement;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain JSON posts that nobody waits for (statistics).
 */
public class HttpHelper {

    /**
     * Posts the body in the background; the callback, which may be null, gets the reply body or
     * the failure on the network thread.
     */
    public static void postJson(String url, JSONObject body, final ResponseCallback callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(ApiClient.JSON, body.toString())).build();
        ApiClient.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String text = response.body().string();
                    if (callback == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        callback.onSuccess(text);
                    } else {
                        callback.onError(new IOException("HTTP " + response.code()));
                    }
                } finally {
                    response.close();
                }
            }
        });
    }
}
