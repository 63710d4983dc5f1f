package com.jalrivo.movement;

/**
 * 取到支持状态或 id 以后，回调返回对应的结果
 */
public interface StatusCallback {
    /**
     * 取到是否支持的结果以后，通过该方法回调
     *
     * @param isSupport 是否支持
     */
    void onSupportCallback(boolean isSupport);

    /**
     * 取到 id 以后，通过该方法回调
     * @param unid unid
     */
    void onIdCallback(String unid);
}
