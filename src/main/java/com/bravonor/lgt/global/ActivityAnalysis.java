/*
 * Translates numeric analytics event codes into readable event labels for three activity pages and
 * the daily-mission page. The labels are private constants grouped by page. The single static
 * method getEventValue picks one of them by code in a switch. For three codes that stand for one
 * of several numbered items, it also inserts a second number into the label. Unknown codes, and
 * those item codes when the second number is not positive, yield null, so callers must handle a
 * missing label. The class keeps no changing state, so calls can come in any order.
 */
package com.bravonor.lgt.global;

/**
 * Everything is static, so callers use getEventValue directly and never need an instance.
 */
public class ActivityAnalysis {
    //新手活动（访问页面次数）109
    private static final String new_user = "新手活动（访问页面次数）";
    //活动规则110
    private static final String new_user_roll = "活动规则";
    //任务点击跳转（所有任务）111
    private static final String new_user_task = "任务";
    //底部banner点击114
    private static final String new_user_banner = "底部banner点击";
    //提现按钮点击112
    private static final String new_user_draw = "提现按钮点击";
    //提现按钮点击跳转113
    private static final String new_user_draw_click = "提现按钮（点击跳转）";

    //看视频赢现金（访问页面次数）（98）   领取记录（99）    活动规则(100)      积分弹窗（显示次数）（101）    积分弹窗（点击看视频）（102）    点击看视频（103）  视频奖励获得弹窗（显示次数）（104）  视频奖励获得弹窗（点击看翻倍视频）（105）  翻倍奖励获得弹窗（显示次数）（106）   评论（点击）（107）
    private static final String watch_video_p = "看视频赢现金（访问页面次数）";
    private static final String watch_video_get_record = "领取记录";
    /**
     * Holds the same text as new_user_roll, so codes 100 and 110 return equal labels and a
     * consumer cannot tell the two pages apart from the string alone.
     */
    private static final String watch_video_roll = "活动规则";
    private static final String watch_video_dialog_in = "积分弹窗（显示次数）";
    private static final String watch_video_dialog = "积分弹窗（点击看视频）";
    private static final String watch_video_watch = "点击看视频";
    private static final String watch_video_dialog_reward = "视频奖励获得弹窗（显示次数）";
    private static final String watch_video_dialog_double = "视频奖励获得弹窗（点击看翻倍视频）";
    private static final String watch_video_dialog_double_t = "翻倍奖励获得弹窗（显示次数）";
    private static final String watch_video_common = "评论（点击）";

    //邀请用户（访问页面次数）（116）    邀请明细（查看）（119）    邀请文案（查看）（120）   立即邀请好友（117）
    private static final String invite_user = "邀请好友（访问页面次数）";
    private static final String invite_user_detail = "邀请明细（查看）";
    private static final String invite_user_wenan = "邀请文案（查看）";
    private static final String invite_user_imi = "立即邀请好友";
    //底部分享点击（总数）（121）   底部分享点击（QQ）（122）   底部分享点击（微信）（123）   底部分享点击（朋友圈）（124）   底部分享点击（二维码）（125）     底部分享点击（更多方式）（126）
    //分享弹窗点击（总数）（127）   分享弹窗点击（QQ）（128）     分享弹窗点击（微信）（129）    分享弹窗点击（朋友圈）（130）   分享弹窗点击（二维码）（131）
    private static final String invite_user_share = "底部分享点击（总数）";
    private static final String invite_user_share_qq = "底部分享点击（QQ）";
    private static final String invite_user_share_wechat = "底部分享点击（微信）";
    private static final String invite_user_share_wechat_circle = "底部分享点击（朋友圈）";
    private static final String invite_user_share_code = "底部分享点击（二维码）";
    private static final String invite_user_share_more = "底部分享点击（更多方式）";
    private static final String invite_user_share_dialog = "分享弹窗点击（总数）";
    private static final String invite_user_share_dialog_qq = "分享弹窗点击（QQ）";
    private static final String invite_user_share_dialog_wechat = "分享弹窗点击（微信）";
    private static final String invite_user_share_dialog_wechat_circle = "分享弹窗点击（朋友圈）";
    private static final String invite_user_share_dialog_code = "分享弹窗点击（二维码）";
    private static final String invite_user_share_dialog_wenan = "分享弹窗点击（邀请文案）";
    private static final String invite_user_share_dialog_more = "分享弹窗点击（更多方式）";
    //邀请文案（复制）（134）   二维码页面（保存到手机）（135）  二维码页面（一键分享）（136）
    private static final String invite_user_share_wenan = "邀请文案（复制）";
    private static final String invite_user_share_code_save = "二维码页面（保存到手机）";
    private static final String invite_user_share_code_share = "二维码页面（一键分享）";
    /**
     * Returned for code 118, the only invite-page code between 117 and 119.
     */
    private static final String invite_user_code = "复制二维码";

    //每日任务（访问页面次数）（138）    积分商城（点击兑换）（145）   积分明细（143）     做任务（点击去完成）（144）   推荐任务（点击任务）（146）   推荐任务（点击更多）（147）
    private static final String daily_mission = "每日任务（访问页面次数）";
    private static final String daily_mission_sign_tuijian = "推荐任务（点击任务）";
    private static final String daily_mission_sign_tuijian_more = "推荐任务（点击更多）";
    private static final String daily_mission_sign = "签到（点击）";
    /**
     * Same text as new_user_banner, so codes 114 and 148 with the same second number return
     * identical strings.
     */
    private static final String daily_mission_sign_banner = "底部banner点击";
    private static final String daily_mission_sign_dialog = "签到获取奖励弹窗（显示次数）";
    private static final String daily_mission_sign_dialog_click = "签到获取奖励弹窗（观看视频点击）";
    private static final String daily_mission_sign_double = "签到（翻倍点击）";
    private static final String daily_mission_sign_shop = "积分商城（点击兑换）";
    private static final String daily_mission_sign_record = "积分明细";
    private static final String daily_mission_sign_task = "做任务（点击去完成）";

    /**
     * Returns the label for event code num. num2 is read only for codes 111, 114 and 148, where it
     * is the item index placed in full-width parentheses. For example, getEventValue(114, 2) gives
     * the banner label followed by （2）, while getEventValue(114, 0) or getEventValue(114, -1)
     * gives null. For every other code num2 is ignored, so getEventValue(98, 5) equals
     * getEventValue(98, 0).
     */
    public static String getEventValue(int num, int num2) {
        // The codes are not contiguous: 108, 115 and 137 have no case and fall to default, as does
        // anything below 98 or above 148. The order of the cases, such as 110 placed before 101,
        // does not change the lookup.
        switch (num) {
            case 98:
                return watch_video_p;
            case 99:
                return watch_video_get_record;
            case 100:
                return watch_video_roll;
            case 110:
                return new_user_roll;
            case 101:
                return watch_video_dialog_in;
            case 102:
                return watch_video_dialog;
            case 103:
                return watch_video_watch;
            case 104:
                return watch_video_dialog_reward;
            case 105:
                return watch_video_dialog_double;
            case 106:
                return watch_video_dialog_double_t;
            case 107:
                return watch_video_common;
            case 109:
                return new_user;
            case 111:
                // A zero or negative index names no task, so no label is built. For num2 = 3 the
                // result is the task label, then （3）, then the click suffix.
                if (num2 > 0) {
                    return new_user_task + "（" + num2 + "）点击";
                }
                return null;
            case 112:
                return new_user_draw;
            case 113:
                return new_user_draw_click;
            case 114:
                // Unlike code 111, nothing follows the closing parenthesis here.
                if (num2 > 0) {
                    return new_user_banner + "（" + num2 + "）";
                }
                return null;
            case 116:
                return invite_user;
            case 117:
                return invite_user_imi;
            case 118:
                return invite_user_code;
            case 119:
                return invite_user_detail;
            case 120:
                return invite_user_wenan;
            case 121:
                return invite_user_share;
            case 122:
                return invite_user_share_qq;
            case 123:
                return invite_user_share_wechat;
            case 124:
                return invite_user_share_wechat_circle;
            case 125:
                return invite_user_share_code;
            case 126:
                return invite_user_share_more;
            case 127:
                return invite_user_share_dialog;
            case 128:
                return invite_user_share_dialog_qq;
            case 129:
                return invite_user_share_dialog_wechat;
            case 130:
                return invite_user_share_dialog_wechat_circle;
            case 131:
                return invite_user_share_dialog_code;
            case 132:
                return invite_user_share_dialog_wenan;
            case 133:
                return invite_user_share_dialog_more;
            case 134:
                return invite_user_share_wenan;
            case 135:
                return invite_user_share_code_save;
            case 136:
                return invite_user_share_code_share;
            case 138:
                return daily_mission;
            case 139:
                return daily_mission_sign;
            case 140:
                return daily_mission_sign_dialog;
            case 141:
                return daily_mission_sign_dialog_click;
            case 142:
                return daily_mission_sign_double;
            case 143:
                return daily_mission_sign_record;
            case 144:
                return daily_mission_sign_task;
            case 145:
                return daily_mission_sign_shop;
            case 146:
                return daily_mission_sign_tuijian;
            case 147:
                return daily_mission_sign_tuijian_more;
            case 148:
                // A zero or negative index gives null here too, the same rule as codes 111 and
                // 114.
                if (num2 > 0) {
                    return daily_mission_sign_banner + "（" + num2 + "）";
                }
                return null;
            default:
                // Returning null rather than throwing marks an unmapped code, so the caller must
                // check the result before using it as a label.
                return null;
        }
    }

}
