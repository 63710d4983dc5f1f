/*
 * Single-method callback that hands a JSONObject result to the listener.
 */
package com.jalrivo.movement;

import org.json.JSONObject;

/**
 * json数据回调
 * */

public interface JsonCallback {
    void onJsonResult(JSONObject object);
}
