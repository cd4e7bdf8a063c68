/*
 * Collects the server endpoint addresses the app calls, as static string fields built on one host
 * constant. Most absolute endpoints are HOST_URL plus a resource path, grouped by feature: login
 * and account, app start-up, task and order handling for two task families, uploads, social
 * actions, reward-video reporting and sharing. Paths that begin with /m/ carry no host, so the
 * caller must join them to a base address before use. The class does no work itself; callers read
 * its fields directly.
 */
package com.bravonor.lgt.global;

public class Api {
    /**
     * Every field derived from HOST or HOST_URL takes its host from here. Because HOST is a final
     * string literal, the final fields built from it are compile-time constants that Java inlines
     * at each use, so a change here reaches only the classes rebuilt against it.
     */
    public static final String HOST = "https://app.taskhall.example";//正式服务


    /**
     * Appends the /api prefix to HOST, and most endpoints below add a resource path to this value.
     */
    public static final String HOST_URL = HOST + "/api";


    /**
     * Built from HOST with the /api prefix written out, so its value equals HOST_URL +
     * "/user/logout".
     */
    public static final String LOGOUT = HOST + "/api/user/logout";//注销

    /**
     * This field and the others down to api_login_pwd are not final, so any code can reassign them
     * at runtime and later reads see the new value. They are also not inlined the way the final
     * constants are.
     */
    public static String api_setpassword = HOST_URL + "/user/setpassword";//修改密码
    public static String api_settingpassword = HOST_URL + "/user/settingpassword";//首次设置密码
    public static String api_bindWxSendCode = HOST_URL + "/user/bindWxSendCode";//绑定微信或者修改绑定微信时发送验证码
    public static String api_change_bindwx = HOST_URL + "/user/bindWx";//修改绑定微信接口
    public static String api_myfriend = HOST_URL + "/user/apprentice";//拾客列表数据
    public static String api_login_sendcode = HOST_URL + "/login/sendcode";//发送验证码
    public static String api_login_tel = HOST_URL + "/login/code";//手机号码登录
    public static String api_login_wx = HOST_URL + "/login/wx";//微信登录
    public static String api_login_findpassword = HOST_URL + "/login/findpassword";//找回密码
    public static String api_login_role = HOST_URL + "/user/role";//拾客切换
    public static String api_login_bindwx = HOST_URL + "/login/bindwx";//微信登录绑定手机号
    public static String api_login_bindphone = HOST_URL + "/login/bindphone";//手机号登录，绑定微信
    public static String api_login_pwd = HOST_URL + "/login/password";//密码登录接口
    public static final String api_user_msg = HOST_URL + "/user/index";//用户信息接口



    //app相关接口
    public static final String api_update = HOST_URL + "/version/index";//检查更新
    /**
     * Not final either, unlike the fields around it, so it can be replaced at runtime.
     */
    public static String api_Init = HOST_URL + "/app/init";//初始化信息
    public static final String api_user_account = HOST_URL + "/user/account";//账户信息
    public static final String api_msg_center_LIST = HOST_URL + "/message/index";//消息列表
    public static final String api_update_device = HOST_URL + "/app/updateDevice";
    public static final String api_do_taskTop = HOST_URL + "/app/trIndex";//拾客fragment的顶部
    public static final String api_banner = HOST_URL + "/banner/index";//获取banner


    //任务
    public static final String api_do_tasklist_rv = HOST_URL + "/tr_task/taskList";//获取任务列表
    public static final String api_do_typeTask_data = HOST_URL + "/tr_task/typeList";//除分类任务外其他任务数量
    public static final String api_do_orderlist = HOST_URL + "/tr_task_order/taskOrderList";//订单列表
    public static final String api_do_orderdetail = HOST_URL + "/tr_task_order/taskOrderDetail";//订单详情
    public static final String api_do_taskdetail = HOST_URL + "/tr_task/taskDetail";//任务详情
    public static final String api_do_apply_taskOrder = HOST_URL + "/tr_task_order/applyTaskOrder";//申请做任务
    public static final String api_do_change_order = HOST_URL + "/tr_task_order/changeOrderStatus";//改变订单状态
    public static final String api_do_give_up_order_reason = HOST_URL + "/abandon_order_config/configList";//放弃订单原因列表
    /**
     * Although it sits with the tr_task endpoints, this one targets the tp_task resource family
     * used by the advertising endpoints below.
     */
    public static final String api_ad_taskdetail = HOST_URL + "/tp_task/taskDetail";//任务详情

    //广告形式任务
    public static final String api_ad_tasknum_gv = HOST_URL + "/tp_task/getTaskNum";//各个状态任务数量
    public static final String api_ad_tasklist_rv = HOST_URL + "/tp_task/taskList";//广告In任务列表

    //广告In相关
    public static final String api_ad_task_max_price = HOST_URL + "/tp_task/taskMaxPrice";//任务的最大价格
    public static final String api_ad_release_addto = HOST_URL + "/tp_task/addTaskOrderNum";//追加浏览点赞订单
    public static final String api_ad_changeTaskStatus = HOST_URL + "/tp_task/changeTaskStatus";//改变任务状态
    public static final String api_ad_release_data = HOST_URL + "/tp_task/postTaskParams";//发布任务参数数据
    public static final String api_ad_orderlist = HOST_URL + "/tp_task_order/taskOrderList";//接单台订单列表
    /**
     * Has the same action name as api_do_change_order but lives under tp_task_order, so each must
     * go with its own task family's orders.
     */
    public static final String api_ad_change_order_state = HOST_URL + "/tp_task_order/changeOrderStatus";//改变订单状态
    public static final String api_ad_orderNum = HOST_URL + "/tp_task_order/getTaskOrderNum";//订单数量
    public static final String api_ad_order_detail = HOST_URL + "/tp_task_order/taskOrderDetail";//订单详情
    public static final String api_ad_buyvip_params = HOST_URL + "/tp_user_vip/params";//购买任务所需金额参数
    public static final String api_ad_payVip = HOST_URL + "/tp_user_vip/purchase";//购买vip
    public static final String api_ad_release = HOST_URL + "/tp_task/postTask";//发布任务


    //资源
    public static final String api_image = HOST_URL + "/upload/image";//上传头像，图像，视频等
    public static final String api_recharge_wechat = HOST_URL + "/recharge/wx";//充值


    public static final String api_home_pop = HOST_URL + "/app/popup";//弹窗广告
    public static final String api_tpIndex = HOST_URL + "/app/tpIndex";//用户角色为广告in时，首页顶部资金统计
    public static final String api_report_type_list = HOST_URL + "/complaint/typeList";//获取举报类型
    public static final String api_report_apply = HOST_URL + "/complaint/apply";//上报举报信息
    public static final String api_user_space = HOST_URL + "/user/space";//用户个人中心信息
    public static final String api_badge = HOST_URL + "/app/badge";//获取用户订单统计
    public static final String api_amount_list = HOST_URL + "/bag/amountlist";//获取充值价格列表
    public static final String api_feed_back = HOST_URL + "/suggest/index";//用户反馈
    public static final String api_send_abandon_task_config = HOST_URL + "/abandon_task_config/configList";//商家拒绝任务 原因列表
    public static final String api_user_fansList = HOST_URL + "/user/fansList";//粉丝列表
    public static final String api_user_attention = HOST_URL + "/user/attention";//关注与取关
    public static final String api_user_attentionList = HOST_URL + "/user/attentionList";//关注列表
    public static final String api_user_bindMaster = HOST_URL + "/user/bindMaster";//绑定师傅
    public static final String api_rewardVideoShow =HOST_URL + "/ad/rewardVideoShow";//积分激励视频展示
    public static final String api_rewardVideoClick =HOST_URL + "/ad/rewardVideoClick";//积分激励视频点击
    public static final String api_rewardVideoEnd =HOST_URL + "/ad/rewardVideoEnd";//积分激励视频完成



    //分享地址
    public static final String SHARE_APP = HOST_URL + "/user/shareRwz";//分享app
    public static final String SHARE_INTEGRAL = HOST_URL + "/user/integral";//分享积分

    //一般网页
    public static final String api_Sys_NOTICE_LIST = HOST_URL + "/notice/index";//公告列表接口
    /**
     * A relative path with no host, so the caller must prefix a web base address;
     * RECHARGE_PROTOCOL stores the very same path.
     */
    public static final String WEBVIEW_DISCLAIMER = "/m/contract/taskRelease";//免责声明
    public static final String WEBVIEW_ONLINE = "/m/online/index";//在线客服
    public static final String WEBVIEW_TASKAPPLY = "/m/contract/taskApply";//发布任务申请
    public static final String SEND_USER_WITHDRAW ="/m/withdraw/index";//去提现
    public static final String api_USER_INFO_EDIT = HOST_URL + "/user/edit";//用户信息编辑
    /**
     * Ends with a slash, so an id appended directly becomes the last path segment; like the other
     * /m/ paths it has no host.
     */
    public static final String SHARE_URL_TASK_DETAIL ="/m/share/task/tid/";//分享

    /**
     * Written as a full address instead of being built from HOST_URL, so changing HOST leaves it
     * as it is, although its value currently equals HOST_URL + "/tr_task/randomTask".
     */
    public static final String RANDOM_TASK="https://app.taskhall.example/api/tr_task/randomTask";//随机任务

    //活动
    public static final String SIGN_TASK="https://app.taskhall.example/m/activity2020102101/index";//签到
    /**
     * Identical to WEBVIEW_DISCLAIMER, while RECHARGE_PROTOCOL_NEW points to a different contract
     * page.
     */
    public static final String RECHARGE_PROTOCOL="/m/contract/taskRelease";//充值协议
    public static final String RECHARGE_PROTOCOL_NEW="/m/contract/newTaskRelease";//充值协议
    public static final String USER_INTEGRAL="/m/integral/index";//积分规则
    public static final String USER_HELP="/m/help/index";//帮助与反馈
    /**
     * The only path here with a .html suffix; the other /m/ paths have no extension.
     */
    public static final String USER_PROTOCOL="/m/contract/index.html";//用户服务协议
    public static final String USER_PROTOCOL_TWO="/m/contract/privacy";//服务保护与隐私
    public static final String TASK_FIXED_PRICE="/m/contract/taskFixedPrice";//秒结赚分规则
    public static final String INVIT_URL_APPRENTICE="/m/apprentice/index";//邀请好友


}
