package com.bravonor.lgt.service;

import com.igexin.sdk.GTIntentService;

/**
 * 个推推送的消息服务，MainDoTaskActivity 通过 PushManager.registerPushIntentService 注册（manifest 中声明）。
 */
public class DemoIntentService extends GTIntentService {
}
