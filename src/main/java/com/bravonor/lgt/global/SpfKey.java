/*
 * Names the keys under which values are stored and read back. Every field is a mutable static
 * String holding the key text, which in most cases equals the field name.
 */
package com.bravonor.lgt.global;

public class SpfKey {
    public static String USER_TYPE = "USER_TYPE";
    public static String OAID = "OAID";
    public static String TASK_VIDEO = "TASK_VIDEO";//详情页视频教程
    public static String GETTUI_BIND_ALIAS = "GETTUI_BIND_ALIAS";
    public static String TASK_ORDER_VIDEO = "TASK_ORDER_VIDEO";//订单页视频教程
    public static String STR_M_HOST = "STR_M_HOST";
    public static String USER_ID = "USER_ID";
    public static String USER_TOKEN = "USER_TOKEN";
    public static String BANNER_URL = "BANNER_URL";
    public static String SHARE_APP_ID = "SHARE_APP_ID";
    public static String SHARE_APP_SECRET = "SHARE_APP_SECRET";
    public static String SHARE_HOST = "SHARE_HOST";
    public static String ONLY_DEVICE28 = "ONLY_DEVICE28";

    public static String BANNER_IS_SHOW = "BANNER_IS_SHOW";

    public static String BANNER_IMAGE = "BANNER_IMAGE";

    public static String RED_RADUIS_DO = "RED_RADUIS_DO";//待处理订单数量

    public static String RED_RADUIS_SEND = "RED_RADUIS_SEND";//红点
    public static String IS_TIP_DO = "IS_TIP_DO";//接单页提示框

    /**
     * This key text ends with a space, so a lookup must use this field rather than retyping the
     * name, or it misses the stored value.
     */
    public static String RELEASE_STATUS = "RELEASE_STATUS ";
    public static String FIRST_INTO_IS = "FIRST_INTO_IS";

    public static String SWITCH_TUISONG = "SWITCH_TUISONG";

    public static String RELEASE_GUIDE = "RELEASE_GUIDE";//发布任务页的引导

    public static String CS_QQ = "CS_QQ";
    public static String CS_WX = "CS_WX";

    public static String BD_QQ = "BD_QQ";
    public static String BD_WX = "BD_WX";

    public static String HOST = "HOST";//服务器地址，设了就替换请求的协议、主机和端口
}
