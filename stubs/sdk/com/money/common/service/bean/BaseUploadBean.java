// Stand-in for the maker SDK's BaseUploadBean: the device and install fields every upload carries.
package com.money.common.service.bean;

public class BaseUploadBean {
    public String version;
    public String appname;
    public String imei;
    public Long installDate;
    public String deviceVersion;
    public String phoneBrand;
    public String device_code;
    public String channel;
    public String sys_version;
    public String ab;
    public String unionsite;
    public String campaign_id;
    public String oaid;
    public String androidId;
}
