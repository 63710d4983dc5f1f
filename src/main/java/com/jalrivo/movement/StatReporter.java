/*
 * Sends three kinds of statistics reports as JSON bodies posted through HttpHelper. Each method
 * puts its arguments into a JSONObject under fixed key names and posts to the base address plus a
 * common path whose src parameter names the report. The caller's callback gets the response. The
 * base is looked up again on every report, so a changed system property applies to the next one.
 */
package com.jalrivo.movement;

import base.common.ads.model.BusinessType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */
public class StatReporter {

    /**
     * The backend's address (system property api.base.url) when it is set, read on each report.
     */
    public static String getBaseUrl() {
        // The system property wins over the build switch. A missing trailing slash is added so
        // that appending "common?src=..." forms a path segment; for example, a value ending "api"
        // becomes "api/".
        String url = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        if (url != null) {
            return url.endsWith("/") ? url : url + "/";
        }
        // Without the property, AppConfig.USE_TEST_SERVER picks one of two fixed hosts.
        return AppConfig.USE_TEST_SERVER ? "https://test.stats.example/" : "https://stats.example/";
    }

    /**
     * 任务上报
     */
    public static void reportTaskUpload(int ad_type, BusinessType businessType, int amount, String user_id, String ads_id, String extra, ResponseCallback stringCallback) {
        // On a JSONException the post still goes out with whatever keys were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ads_type", ad_type);
            // businessType must be non-null, because toString runs before put.
            jsonObject.put("business_type", businessType.toString());
            jsonObject.put("amount", amount);
            // Android's JSONObject.put removes the key for a null value, so null string arguments
            // are left out of the body rather than sent as null.
            jsonObject.put("user_id", user_id);
            // The ads_id argument is sent under the key "ads_oid".
            jsonObject.put("ads_oid", ads_id);
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(getBaseUrl() + "common?src=tasks_upload", jsonObject, stringCallback);
    }

    /**
     * 广告任务统计
     */
    public static void reportTaskStat(String ad_type, String stat_key, int tasks_ret, String extra, ResponseCallback stringCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ads_type", ad_type);
            jsonObject.put("stat_key", stat_key);
            jsonObject.put("tasks_ret", tasks_ret);
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same base address is used with src=tasks_stat to tell this report apart from the
        // others.
        HttpHelper.postJson(getBaseUrl() + "common?src=tasks_stat", jsonObject, stringCallback);
    }

    /**
     * 广告统计
     */
    public static void reportAdsStat(String ads_appid, String ads_type, String stat_key, String adName, boolean isOffer, ResponseCallback stringCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ads_appid", ads_appid);
            jsonObject.put("ads_type", ads_type);
            jsonObject.put("stat_key", stat_key);
            jsonObject.put("ad_name", adName);
            // The flag is sent as the string "1" or "0", not as a JSON boolean.
            jsonObject.put("ad_content", String.valueOf(isOffer ? 1 : 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback is passed on unchanged; this class does not read the response.
        HttpHelper.postJson(getBaseUrl() + "common?src=ads_stat", jsonObject, stringCallback);
    }

}
