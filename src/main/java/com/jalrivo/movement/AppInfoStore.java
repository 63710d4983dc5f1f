/*
 * Holds app and device details in static fields, persists some of them through PrefsStore, and
 * keeps a history list stored as one separator-joined string under KEY_HISTORY. getChannel and
 * getInstallDate reload from PrefsStore when their field is empty or zero. fillUploadBean copies
 * these values, along with Build data and AppEnvironment values, into an upload bean. The setters
 * therefore need to run before it, or the bean gets nulls.
 */
package com.jalrivo.movement;

import android.os.Build;
import android.text.TextUtils;

import com.money.common.service.bean.BaseUploadBean;
import com.money.sdk.UmengUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 存储一些后面要处理的信息
 * AppInfoStore
 *
 */
public class AppInfoStore {
    public static String version;
    public static String appName;
    public static String imei;
    public static String cachedChannel;
    public static long installTime;
    public static final String KEY_HISTORY = StringDecoder.decode("");
    /**
     * Read only by fillUploadBean, to choose which device id goes into device_code.
     */
    public static boolean useUmengDeviceId;

    /**
     * The field is always replaced, but only a non-empty value is written to PrefsStore, so
     * passing null or an empty value never clears the stored one.
     */
    public static void setImei(String deviceImei) {
        AppInfoStore.imei = deviceImei;
        if (!TextUtils.isEmpty(deviceImei)) {
            PrefsStore.getInstance().putString(StringDecoder.decode(""), imei);
        }
    }

    public static void setVersion(String version) {
        AppInfoStore.version = version;
    }

    public static void setAppName(String appName) {
        AppInfoStore.appName = appName;
    }

    /**
     * Unlike setImei, this persists the value even when it is null or empty.
     */
    public static void setChannel(String channel) {
        AppInfoStore.cachedChannel = channel;
        PrefsStore.getInstance().putString(StringDecoder.decode(""), cachedChannel);
    }

    /**
     * 追加一条记录，多条记录由分隔符拼接起来
     */
    public static synchronized void appendHistory(String novelId) {
        // The read, append and write-back run under the class lock so concurrent appends don't
        // drop entries; there is no duplicate check, so appending an id twice stores it twice.
        String history = PrefsStore.getInstance().getString(KEY_HISTORY);
        if (TextUtils.isEmpty(history)) {
            PrefsStore.getInstance().putString(KEY_HISTORY, novelId);
        } else {
            history += StringDecoder.decode("");
            history += novelId;
            PrefsStore.getInstance().putString(KEY_HISTORY, history);
        }
    }

    /**
     * 移除某一条记录
     * @param novelId novelId
     */
    public static synchronized void removeHistory(String novelId) {
        String history = PrefsStore.getInstance().getString(KEY_HISTORY);
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // removeAll on it would throw UnsupportedOperationException.
        List<String> ids = new ArrayList<>(Arrays.asList(history.split(StringDecoder.decode(""))));
        // Removes every occurrence of the id, not just the first.
        ids.removeAll(Collections.singleton(novelId));
        // Removing the last entry stores an empty string, which getHistory then reports as null.
        PrefsStore.getInstance().putString(KEY_HISTORY, TextUtils.join(StringDecoder.decode(""), ids));
    }

    public static synchronized String[] getHistory() {
        String history = PrefsStore.getInstance().getString(KEY_HISTORY);
        // Callers get null, not an empty array, when nothing is stored.
        if (TextUtils.isEmpty(history)) {
            return null;
        }
        return history.split(StringDecoder.decode(""));
    }

    public static String getChannel() {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = PrefsStore.getInstance().getString(StringDecoder.decode(""));
        }
        return cachedChannel;
    }

    public static void fillUploadBean(BaseUploadBean uploadBean) {
        uploadBean.version = version;
        uploadBean.appname = appName;
        uploadBean.imei = imei;
        long installDate = getInstallDate();
        // An install date of -1 is sent as null rather than as a number.
        uploadBean.installDate = ((installDate == -1) ? null : installDate);

        uploadBean.deviceVersion = Build.ID;
        uploadBean.phoneBrand = Build.BRAND;
        uploadBean.device_code = useUmengDeviceId ? UmengUtils.getDeviceId() : DeviceIdUtils.getDeviceCode(ContextHolder.getContext(), UmengUtils.getDeviceId());
        // 从 AppEnvironment 获取渠道号
        uploadBean.channel = AppEnvironment.getInstance().getChannel();
        uploadBean.sys_version = String.valueOf(Build.VERSION.SDK_INT);
        uploadBean.ab = getChannel();
        uploadBean.unionsite = AppEnvironment.getInstance().getUnionSite();
        uploadBean.campaign_id = AppEnvironment.getInstance().getCampaignId();
        uploadBean.oaid = AppEnvironment.getInstance().getOaid();
        uploadBean.androidId = AppEnvironment.getInstance().getAndroidId();
    }

    public static long getInstallDate() {
        if (installTime == 0) {
            installTime = PrefsStore.getInstance().getLong(StringDecoder.decode(""));
        }
        return installTime;
    }

    public static String getAppName() {
        return appName;
    }

    public static boolean hasSavedFlag() {
        return PrefsStore.getInstance().getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * 设置使用的设备 id，true：友盟的设备id，false：由 {@link DeviceIdUtils} 得到的设备id
     */
    public static void setUseUmengDeviceId(boolean useUmengDeviceId) {
        AppInfoStore.useUmengDeviceId = useUmengDeviceId;
    }
}
