/*
 * Builds the JSON bodies for the switch, event and exception requests. Each one starts from
 * base(), which puts type, appID and packageName first. LinkedHashMap keeps insertion order, so
 * Gson writes the fields in the order they are put. appID comes from AdCenter and is "" when none
 * has been stored.
 */
package com.bravonor.adsdk.Utils;

import android.app.Activity;

import com.bravonor.adsdk.center.AdCenter;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拼广告服务器请求的 JSON（之后由 DataCodec 编码）。每个请求都带上应用的广告 appID 和包名。
 */
public class RequestBuilder {

    private static Map<String, Object> base(Activity activity, String type) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("appID", AdCenter.getInstance(activity).getAppID(activity));
        params.put("packageName", activity.getPackageName());
        return params;
    }

    /** 开关请求：这个广告位（position）这种广告（adType）该用哪家广告。 */
    public static String buildSwitchParams(Activity activity, String type, String position, String adType) {
        Map<String, Object> params = base(activity, type);
        params.put("position", position);
        params.put("adType", adType);
        return new Gson().toJson(params);
    }

    /** 展示、点击等事件。激励视频的展示同时记下时间，供下次加载前的间隔检查。 */
    public static String buildEventParams(Activity activity, String event, String position, int adId, String uuid,
                                          String source, String query, String adName, String ext1, String ecpm) {
        if ("show".equals(event) && "rewardVideo".equals(ext1)) {
            // Only a show event whose ext1 is "rewardVideo" records the time; clicks and other ad
            // kinds leave lastVideoShowTime unchanged. The time is written when the body is built,
            // not when the request succeeds.
            PrefsHelper.putLong(activity, "lastVideoShowTime", System.currentTimeMillis());
        }
        Map<String, Object> params = base(activity, event);
        params.put("position", position);
        // adId is an int in this body but a String in the exception body.
        params.put("adId", adId);
        params.put("uuid", uuid);
        params.put("source", source);
        params.put("query", query);
        params.put("adName", adName);
        params.put("ext1", ext1);
        params.put("ecpm", ecpm);
        return new Gson().toJson(params);
    }

    /** 出错上报：哪家广告（source）、出错信息、广告 id、错误码和第几次尝试。 */
    public static String buildExceptionParams(Activity activity, String type, String position, String source, String message,
                                              String adId, String code, String uuid, int retry) {
        Map<String, Object> params = base(activity, type);
        params.put("position", position);
        params.put("source", source);
        params.put("message", message);
        params.put("adId", adId);
        params.put("code", code);
        params.put("uuid", uuid);
        // retry is written as a JSON number, for example 2 rather than "2".
        params.put("retry", retry);
        return new Gson().toJson(params);
    }
}
