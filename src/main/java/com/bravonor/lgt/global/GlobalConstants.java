/*
 * Holds app-wide values as static fields of one class. These are string keys, broadcast action
 * names and integer codes for order states, task release types, payment methods, VIP states and
 * login states. Fields marked final are fixed codes. The rest are public and non-final, so any
 * code in the process can reassign them, and what a reader sees depends on what ran before. All
 * members are static.
 */
package com.bravonor.lgt.global;

public class GlobalConstants {
    public static final String CLIENT_CODE = "CLIENT_CODE";

    public static final String SP_NAME = "config_kaijialgt";
    /**
     * These start empty and are non-final, so they hold something else only after code assigns
     * them, and readers that run earlier get the empty string.
     */
    public static String DEVICE_CODE = "";

    public static String CHANNEL_NAME = "";

    public static final String IS_TIP_DO_GONE = "IS_TIP_DO_GONE";

    public static String VERSION_NAME = "";
    /**
     * Both start at 0 and are mutable, so code that reads them before they are assigned gets 0.
     */
    public static int width = 0;
    public static int height = 0;
    public static boolean DO_ORDER_DETAIL_KEY = false;

    public static String cache = "";

    /**
     * The three update codes are distinct (1, 2 and 3), so a received code matches at most one of
     * them.
     */
    public static int UPDATE_HINT_UNFORCE = 1;
    public static int UPDATE_HINT_UN = 2;
    public static int UPDATE_HINT_FORCE = 3;

    /**
     * Unlike TYPE1 and TYPE2 below, this one is not final, so it can change at run time while the
     * other two stay fixed.
     */
    public static int DO_SIMPLE_PRICE_TYPE0 = 0;//非体验卡

    public static final int DO_SIMPLE_PRICE_TYPE1 = 1;//普通

    public static final int DO_SIMPLE_PRICE_TYPE2 = 2;//普通

    /**
     * These flags are Strings that start empty and get their values from callers at run time.
     */
    public static String IS_SIMPLE = "";//是否是简单任务
    public static String TYPE = "";//平台
    public static String IS_HIGH_PRICE = "";//是否是高价任务


    public static String WxAppId_LGT = "YOUR_WECHAT_APP_ID";

    /**
     * A sender and a receiver must use the same field here, because broadcast actions match only
     * on the exact string.
     */
    public static String BROADCAST_ORDER_LISTAPI_DO = "com.bravonor.do.orderApi";
    public static String BROADCAST_ORDER_LIST_SEND = "com.bravonor.send.orderlist";
    public static String BROADCAST_ORDER_DETAIL_SEND = "com.bravonor.send.orderdetial";
    public static String BROADCAST_ORDER_LIST_DO = "com.bravonor.do.orderlist";
    public static String BROADCAST_ORDER_REMOVE_DO = "com.bravonor.do.removeOrder";
    public static String BROADCAST_ORDER_LISTNUM_SEND = "com.bravonor.send.orderNum";
    public static String BROADCAST_ORDER_LISTNUM_DO = "com.bravonor.do.orderNum";

    public static String AD_REFRESH_TASK_LIST = "AD_REFRESH_TASK_LIST";
    public static String AD_REFRESH_TASK_LIST_ORDER_NUM = "AD_REFRESH_TASK_LIST_ORDER_NUM";

    public static String SEARCH = "";//是否是搜索
    /**
     * This field holds a String, while the SEARCH_TYPE_* codes below are int, so a comparison
     * needs a conversion, for example the String "1" to the int 1 for SEARCH_TYPE_TITLE.
     */
    public static String SEARCH_TYPE = "";
    public static final int SEARCH_TYPE_ALL = 0;
    public static final int SEARCH_TYPE_TITLE = 1;
    public static final int SEARCH_TYPE_TASK_ID = 2;

    /**
     * These start at 0 and are non-final, so they hold values assigned at run time rather than
     * fixed codes.
     */
    public static int CONFIG_INTEGRAL_COUNT = 0;//积分算法
    public static int CONFIG_INTEGRAL_TYPE = 0;//积分算法Key
    public static int CONFIG_INTEGRAL_COUNT_TOP = 0;//积分算法最高
    public static int CONFIG_INTEGRAL_REMAIN_TOP = 0;//积分算法最高剩余次数
    public static int CONFIG_INTEGRAL_TYPE_TOP = 0;//积分算法最高Key

    public static String TAB_INDEX_DO_TASK = "TAB_INDEX_DO_TASK";//查看任务按钮
    public static String TAB_INDEX_SEND_TASK = "TAB_INDEX_SEND_TASK";//管理任务按钮
    public static String TAB_INDEX_SEND_TASK_MANAGER_POSITION = "TAB_INDEX_SEND_TASK_MANAGER_POSITION";//管理任务按钮

    public static String RELEASE_GUIDE_VALUE = "RELEASE_GUIDE_VALUE";//发布任务引导
    public static String SHARE_NETWORK_IMAGE = "SHAREWEBVIEW";
    public static String SHARE_LOCAL_IMAGE = "SHARE_LOCAL_IMAGE";


    public static int REPORT_TASK = 1;//从任务中登陆吊起
    public static int REPORT_ORDER = 2;//从订单中登陆吊起

    public static final int STATUE_SHOW = 1;//展示
    public static final int STATUE_GONE = 2;//不展示

    public static String RED_RADUIS_DO_VALUE = "RED_RADUIS_DO_VALUE";//待处理订单数量
    public static String RED_RADUIS_SEND_VALUE = "RED_RADUIS_SEND_VALUE";//红点


    /**
     * The filter codes run from 0 to 4. DO_MY_ORDER_TYPE below starts at 0, which equals
     * DO_MY_ORDER_TYPE0_ALL, so the initial filter is the "all" filter.
     */
    public static int DO_MY_ORDER_TYPE0_ALL = 0;//全部
    public static int DO_MY_ORDER_TYPE1_WAIT = 1;//待处理
    public static int DO_MY_ORDER_TYPE2_DEAL = 2;//处理中
    public static int DO_MY_ORDER_TYPE3_SUCCESS = 3;//处理成功
    public static int DO_MY_ORDER_TYPE4_FAIL = 4;//处理失败

    public static int DO_MY_ORDER_TYPE = 0;//我接的订单

    public static int SEND_MY_ORDER_TYPE = 0;//我发的订单

    /**
     * In every order status constant the numeric suffix of the name equals its value. Numbers
     * repeat across the groups: 4 is both ORDER_TYPE_WAIT_4 and ORDER_TYPE_DO_PROCESSING_4, and 6
     * is both ORDER_TYPE_FAIL_6 and ORDER_TYPE_DO_WAIT_6. A status number alone therefore does not
     * tell which constant a caller meant.
     */
    public static final int ORDER_TYPE_WAIT_4 = 4;//撸宝订单待处理中
    public static final int ORDER_TYPE_WAIT_8 = 8;//撸宝订单待处理中
    public static final int ORDER_TYPE_PROCESSING_12 = 12;//撸宝订单处理中


    public static final int ORDER_TYPE_SUCCESS_13 = 13;//撸宝订单处理成功13
    public static final int ORDER_TYPE_SUCCESS_5 = 5;//接单者处理成功5
    public static final int ORDER_TYPE_SUCCESS_9 = 9;//发单者处理成功
    public static final int ORDER_TYPE_SUCCESS_15 = 15;//接单者被举报仲裁->订单撤回
    public static final int ORDER_TYPE_SUCCESS_16 = 16;//发单者被举报仲裁->保持原状


    public static final int ORDER_TYPE_FAIL_6 = 6;//已取消
    public static final int ORDER_TYPE_FAIL_7 = 7;//平台手动处理
    public static final int ORDER_TYPE_FAIL_10 = 10;//账密错误
    public static final int ORDER_TYPE_FAIL_11 = 11;//平台手动处理失败11
    public static final int ORDER_TYPE_FAIL_14 = 14;//积分不足->订单失败
    public static final int ORDER_TYPE_DO_WAIT_1 = 1;//接单者待处理
    public static final int ORDER_TYPE_DO_WAIT_6 = 6;//接单者已取消
    public static final int ORDER_TYPE_DO_PROCESSING_4 = 4;//接单者处理中4
    public static final int ORDER_TYPE_DO_PROCESSING_8 = 8;//接单者处理中

    public static final int ORDER_TYPE_DO_PROCESSING_12 = 12;//接单者处理中
    public static final int ORDER_TYPE_DO_SUCCESS_13 = 13;//接单者处理成功13
    public static final int ORDER_TYPE_DO_SUCCESS_5 = 5;//接单者处理成功
    public static final int ORDER_TYPE_DO_WAIT_10 = 10;//接单者账密错误
    public static final int ORDER_TYPE_DO_FAIL_11 = 11;//接单者处理失败

    public static final int ORDER_TYPE_DO_SUCCESS_15 = 15;//接单者被举报仲裁->订单撤回
    public static final int ORDER_TYPE_DO_SUCCESS_16 = 16;//发单者被举报仲裁->保持原状

    public static final int ORDER_TYPE_DO_SUCCESS_9 = 9;//发单者
    public static final int ORDER_TYPE_DO_FAIL_7 = 7;//平台手动处理
    public static final int ORDER_TYPE_DO_FAIL_14 = 14;//积分不足->订单失败
    public static final int ORDER_TYPE_DO_FAIL_2 = 2;//平台手动处理失败
    public static final int ORDER_TYPE_DO_FAIL_3 = 3;//平台手动处理失败

    /**
     * These are plain statuses 1 to 8, each named by its own value.
     */
    public static final int TASK_STATUS1 = 1;
    public static final int TASK_STATUS2 = 2;
    public static final int TASK_STATUS3 = 3;
    public static final int TASK_STATUS4 = 4;
    public static final int TASK_STATUS5 = 5;
    public static final int TASK_STATUS6 = 6;
    public static final int TASK_STATUS7 = 7;
    public static final int TASK_STATUS8 = 8;

    /**
     * Banner type codes are Strings rather than ints, so they must be compared with equals and not
     * with ==.
     */
    public static String BANNER_TYPE_1 = "1";//跳转H5首页
    public static String BANNER_TYPE_2 = "2";//跳转H5活动
    public static String BANNER_TYPE_4 = "4";//任务信息
    public static String BANNER_TYPE_102 = "102";//跳转备用微信账号
    public static String BANNER_TYPE_101 = "101";//跳转备用微信账号
    public static String BANNER_TYPE_104 = "104";//跳转备用微信账号

    /**
     * The payment codes 1, 10 and PAY_INTEGRAL (11, further down) are distinct, so one code
     * selects exactly one method.
     */
    public static int PAY_WECHAT = 1;//微信支付
    public static int PAY_BALANCE = 10;//余额支付

    public static int USER_TYPE0_NO = 0;//未登录
    public static int USER_TYPE1_TASK_SEND = 1;//吊起发单人
    public static int USER_TYPE2_TASK_DO = 2;//接单人

    public static int USER_INTEGRAL = 0;

    public static int TASK_ADDTO_ID = 0;//活动ID

    public static String SHARE_QQ = "QQ";
    public static String SHARE_QQ_SPACE = "空间";

    public static String NODATA = "NODATA";
    public static String NODATA_REFRESH = "NODATA_REFRESH";

    public static String FIRST_INTO_NO = "FIRST_INTO_NO";


    public static String ORDER = "";//接单页进入
    public static String SHARE_QQ_APPID = "YOUR_QQ_SHARE_APP_ID";
    public static String SHARE_QQ_APPPACKAGENAME = "com.tencent.mobileqq";
    public static final String QQ_PK_NAME = "com.tencent.mobileqq";

    public static int POP_GUIZE_X = 50;
    public static int POP_GUIZE_Y = 0;

    /**
     * The two prefixes differ in their second letter, so a string that starts with one cannot
     * start with the other.
     */
    public static String GETTUI_BINDALIAS_DO = "tr_";//吊起发单人
    public static String GETTUI_BINDALIAS_AD = "tp_";//吊起接单人
    /**
     * All three start at 0 and are non-final, so they are values set at run time rather than fixed
     * codes.
     */
    public static int UN_READ_ING = 0;//未完成
    public static int UN_READ_PAUSE = 0;//未完成
    public static int UN_READ_FINISH = 0;//未完成



    /**
     * The release types run from 1 to 7. RELEASE_NUM1 to RELEASE_NUM7 below are seven mutable
     * fields with the same numbering, each starting at 0.
     */
    public static final int RELEASE_ADD_TYPE1 = 1;//长期任务->普通任务
    public static final int RELEASE_ADD_TYPE2 = 2;//长期任务->足迹任务
    public static final int RELEASE_ADD_TYPE3 = 3;//长期任务->大转盘
    public static final int RELEASE_ADD_TYPE4 = 4;
    public static final int RELEASE_ADD_TYPE5 = 5;
    public static final int RELEASE_ADD_TYPE6 = 6;//编时任务->普通任务/首单任务

    public static final int RELEASE_ADD_TYPE7 = 7;//编时任务->大转盘任务


    public static int RELEASE_NUM_MAX1 = 1;//限制1个
    public static int RELEASE_NUM_MAX8 = 8;//限制8个

    public static int RELEASE_NUM1 = 0;
    public static int RELEASE_NUM2 = 0;
    public static int RELEASE_NUM3 = 0;
    public static int RELEASE_NUM4 = 0;
    public static int RELEASE_NUM5 = 0;
    public static int RELEASE_NUM6 = 0;
    public static int RELEASE_NUM7 = 0;

    public static int VIP_UN = 0;//非VIP用户
    public static int VIP_OVER = 1;//VIP过期
    public static int VIP_ING = 2;//VIP中

    public static int INIT_GONE = 0;
    public static int INIT_SHOW = 1;

    public static int LOGIN_BINDUN = 0;
    public static int LOGIN_BINDWECHAT = 1;
    public static int LOGIN_BINDTEL = 2;

    /**
     * Each of these key strings equals its field name.
     */
    public static String LOGIN_TYPE = "LOGIN_TYPE";
    public static String LOGIN_TEL = "LOGIN_TEL";
    public static String LOGIN_PWD = "LOGIN_PWD";

    public static int PAY_INTEGRAL = 11;//积分支付

    public static String PAY_BUY_VIP = "PAY_BUY_VIP";//购买VIP
    public static String PAY_RELEASE_ADD_MANAGER = "PAY_RELEASE_ADD_MANAGER";
    public static String PAY_RELEASE_ADDTO = "PAY_RELEASE_ADDTO";
    public static String PAY_RELEASE = "PAY_RELEASE";
    public static String PAY_ACTIVITY = "PAY_ACTIVITY";
    public static String PAY_RECHARGE = "PAY_RECHARGE";
    public static String PERMISSION_READ_PHONE_STATE = "READ_PHONE_STATE";
    public static String WECHAT_TYPE_LOGIN = "WECHAT_TYPE_LOGIN";
    public static String WECHAT_TYPE_BIND = "WECHAT_TYPE_BIND";
    public static String WECHAT_TYPE_BIND_CHANGE = "WECHAT_TYPE_BIND_CHANGE";
    public static String WECHAT_TYPE_BIND_CHANGE_CODE = "WECHAT_TYPE_BIND_CHANGE_CODE";

    public static int TR_TASK_ORDER_COUNT = 0;//红包雨订单数量

    public static String WECHAT_TYPE = "";

    public static int ATTENTION_NOT = 0;

    public static int ATTENTION_YES = 1;

    public static int CS_MESSAGE_COUNT = 0;

    public static int NO_MESSAGE_COUNT = 0;//未读系统公告数量
    public static int CUSTOM_MESSAGE_COUNT = 0;//未读自定义消息数量

    /**
     * Font sizes rise in steps of 2, from 16 to 22.
     */
    public static final int FONT_SIZE_SMALL = 16;
    public static final int FONT_SIZE_MID = 18;
    public static final int FONT_SIZE_BIG = 20;
    public static final int FONT_SIZE_BIG_PLUS = 22;

    public static String SHAER_TASK_TITLE = "好友喊你来赚钱啦！";

    public static int BANNER_TIME = 5000;

    /**
     * This value is built by concatenation once, when the class is initialised, because
     * SHAER_TASK_TITLE is not final. Reassigning the title later does not change it. It holds the
     * title followed by the same text as SHAER_TASK_CONTENT.
     */
    public static String SHAER_TASK_TITLE_CIRCLE = SHAER_TASK_TITLE + "做任务轻松赚钱，微信提现秒到账。";
    public static String SHAER_TASK_CONTENT = "做任务轻松赚钱，微信提现秒到账。";
    public static String SHAER_TASK_CONTENT_CIRCLE = "";

}
