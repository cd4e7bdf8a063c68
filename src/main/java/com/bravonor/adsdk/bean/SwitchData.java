/*
 * Read-only holder for the switch response. There are no setters or constructor, so values reach
 * the fields only through reflection-based parsing, and an absent field stays null. code is a
 * String, so a check against "200" must compare strings.
 */
package com.bravonor.adsdk.bean;

/**
 * 广告开关请求的应答：code 为 "200" 时用 source 这家广告（appID / codeZoneId），
 * 失败时换备用的 spareType 这家（spareAppID / spareCodeZoneId）；uuid 标记这次请求。
 */
public class SwitchData {

    private String code;
    private String msg;
    private String uuid;
    private String source;
    private String appID;
    private String codeZoneId;
    private String spareType;
    private String spareAppID;
    private String spareCodeZoneId;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSource() {
        return source;
    }

    public String getAppID() {
        return appID;
    }

    public String getCodeZoneId() {
        return codeZoneId;
    }

    public String getSpareType() {
        return spareType;
    }

    public String getSpareAppID() {
        return spareAppID;
    }

    public String getSpareCodeZoneId() {
        return spareCodeZoneId;
    }
}
