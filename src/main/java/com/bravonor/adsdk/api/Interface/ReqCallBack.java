/*
 * On success the callback receives the raw response body, still encoded; on failure it receives an
 * error message.
 */
package com.bravonor.adsdk.api.Interface;

/**
 * 广告服务器请求的结果，在主线程回调。adRequest 是请求的种类（见 AdRequester）。
 */
public interface ReqCallBack {

    void onReqSuccess(int adRequest, Object obj);

    void onReqFailed(int adRequest, String msg);
}
