package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server stand-in's in-memory records (users, tasks, orders, images, ledger, messages,
 * notices, payments, reports) and the fixed configuration the app reads (task types, devices,
 * time limits, rates, VIP plans, reasons, report types, banners). Money is in fen, times are
 * epoch milliseconds of the server's clock.
 */
class Model {

    static class User {
        int id;
        String phone;          // null for a WeChat-only account that still has to bind a phone
        String password = "";  // lowercase MD5 hex as the app sends it, "" = none set
        String wx;             // WeChat identity (the OAuth code stands for it)
        boolean wxToBind;      // logins answer bind_type 1 until /login/bindwx
        String token;
        int userType;          // 0 none, 1 merchant, 2 worker
        String nickname;
        int avatar;            // image id, 0 = none
        int sex;
        String birthday = "", province = "", city = "";
        int vip, vipType;
        long vipTime;
        boolean hadTrial;
        int amount, income, recharge, integral;
        int commission;        // earned from apprentices
        int toMaster;          // what this user's work paid to the master
        int masterId;
        long masterTime, registerTime;
        int topFree;           // free top days left
        String shareDay = "";
        String clientCode, deviceCode, oaid, brand, model, sysVersion;
        Set<Integer> readNotices = new HashSet<Integer>();
        List<Integer> follows = new ArrayList<Integer>(); // in follow order
    }

    static class Task {
        int id, owner, type, os, price, total, free, success, visit, complaints;
        int completeLimit, reviewLimit, frequency, topDays;
        int depositRate, commissionRate;
        int status, isRead = 1, amount, refunded;
        long topUntil, endTime, createTime, updateTime;
        String title, appName, content;
        List<Map<String, Object>> steps = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> log = new ArrayList<Map<String, Object>>();
    }

    static class Order {
        int id, task, worker, status;
        long expire, createTime, updateTime;
        List<Map<String, Object>> log = new ArrayList<Map<String, Object>>();
    }

    static class Image {
        int id, owner;
        String url, contentType;
        byte[] data;
    }

    static class Ledger {
        int user, amount;
        String title, description;
        long time;
    }

    static class Message {
        int user;
        String title, content, url;
        long time;
        boolean read;
    }

    static class Notice {
        int id, type;
        String title, content, url;
        long time;
    }

    /** A WeChat Pay order: unpaid until a test calls StubServer.markPaid. */
    static class PayOrder {
        String id;
        int user, amount;
        String title;
        Runnable effect;
        boolean paid;
    }

    static class Complaint {
        int id, user, relationType, relationId, type;
        String images, content;
        long time;
    }

    // ------------------------------------------------------------------ fixed configuration

    static final int DEPOSIT_RATE = 10, DEPOSIT_RATE_DIFF = 5;       // percent of the task total
    static final int COMMISSION_RATE = 20, COMMISSION_RATE_DIFF = 5; // percent kept from the worker
    static final int TOP_PRICE = 200, TOP_PRICE_DIFF = 50;           // fen per top day
    static final int TOP_INTEGRAL = 100;                             // points per top day
    static final int POST_LIMIT = 5;                                 // running tasks without VIP
    static final int HIGH_PRICE = 300;                               // fen, "high price" filter
    static final int MASTER_RATE = 10;                               // percent of earnings to the inviter
    static final int REWARD_VIDEO_POINTS = 10, SHARE_POINTS = 5;
    static final int APPEAL_WINDOW = 86400, INTERVENE_WINDOW = 86400; // seconds
    static final int PAGE_SIZE = 10;
    static final String TASK_TIP = "请按步骤完成任务后提交截图，提交后等待商家审核，虚假提交将被驳回。";

    /** name, value, min_price, min_count, add_min_count, simple (1 = "simple task"). */
    static final Object[][] TYPES = {
            {"下载注册", 1, 100, 10, 5, 0},
            {"关注点赞", 2, 30, 20, 10, 1},
            {"浏览阅读", 3, 20, 20, 10, 1},
            {"投票助力", 4, 30, 20, 10, 1},
            {"认证绑卡", 5, 300, 5, 5, 0},
            {"其他任务", 6, 50, 10, 5, 0},
    };
    static final Object[][] OS = {{"安卓", 1}, {"苹果", 2}, {"不限", 3}};
    static final Object[][] COMPLETE_TIMES = {{"30分钟", 1800}, {"1小时", 3600}, {"3小时", 10800}, {"1天", 86400}};
    static final Object[][] REVIEW_TIMES = {{"1天", 86400}, {"2天", 172800}, {"3天", 259200}};
    static final Object[][] FREQUENCIES = {{"每人1次", 1}, {"每人2次", 2}, {"每人3次", 3}};

    /** id, title, type, price, activity_price, days, free top days. Type 5 is the trial card. */
    static final Object[][] VIP_PLANS = {
            {1, "月度会员", 1, 3000, 2000, 30, 3},
            {2, "季度会员", 2, 8000, 5000, 90, 10},
            {3, "年度会员", 3, 30000, 16800, 365, 40},
            {4, "体验卡", 5, 500, 100, 3, 0},
    };
    static final String[][] VIP_RIGHTS = {
            {"押金比例", DEPOSIT_RATE - DEPOSIT_RATE_DIFF + "%", DEPOSIT_RATE + "%"},
            {"服务费率", COMMISSION_RATE - COMMISSION_RATE_DIFF + "%", COMMISSION_RATE + "%"},
            {"推荐置顶", "1.50元/天", "2.00元/天"},
            {"同时进行任务", "不限", POST_LIMIT + "个"},
    };

    static final String[] ORDER_GIVE_UP_REASONS = {"任务太难", "步骤看不懂", "设备不支持", "不想做了"};
    static final String[] TASK_RECALL_REASONS = {"任务信息填写有误", "不再需要推广", "预算调整"};
    static final Object[][] REPORT_TYPES = {{"虚假任务", 1}, {"恶意驳回", 2}, {"虚假提交", 3}, {"违规内容", 4}, {"其他", 5}};

    /** Banner type, title, image colour, link; {base} is the server's own URL. */
    static final String[][] BANNERS = {
            {"top", "签到领积分", "f5a623", "{base}/m/activity2020102101/index"},
            {"top", "邀请好友", "4a90e2", "{base}/m/apprentice/index"},
            {"center", "新手帮助", "7ed321", "{base}/m/help/index"},
            {"center", "随机任务", "bd10e0", "lgt://tr.app.example/random"},
            {"tpTop", "开通会员", "f8e71c", "lgt://tp.app.example/vip"},
            {"tpBottom", "发布任务", "50e3c2", "lgt://tp.app.example/task_release"},
            {"4", "任务推荐规则", "9013fe", "{base}/m/contract/taskRelease"},
            {"104", "签到领积分", "d0021b", "{base}/m/activity2020102101/index"},
    };
    static final String[][] SHORTCUTS = {
            {"签到", "f5a623", "{base}/m/activity2020102101/index"},
            {"邀请好友", "4a90e2", "{base}/m/apprentice/index"},
            {"随机任务", "bd10e0", "lgt://tr.app.example/random"},
            {"帮助", "7ed321", "{base}/m/help/index"},
    };
    static final String[][] WELFARE = {
            {"每日签到", "签到领取积分，积分可抵扣推荐置顶费用", "f5a623", "{base}/m/activity2020102101/index"},
            {"邀请好友", "好友完成任务，你可获得其收入的" + MASTER_RATE + "%", "4a90e2", "{base}/m/apprentice/index"},
    };

    /** The /m/ pages the app opens in its web view. */
    static final String[][] PAGES = {
            {"/m/contract/taskRelease", "任务发布规则与免责声明"},
            {"/m/contract/taskApply", "发布任务申请须知"},
            {"/m/contract/newTaskRelease", "充值协议"},
            {"/m/contract/taskFixedPrice", "秒结赚分规则"},
            {"/m/contract/index.html", "用户服务协议"},
            {"/m/contract/privacy", "服务保护与隐私"},
            {"/m/online/index", "在线客服"},
            {"/m/help/index", "帮助与反馈"},
            {"/m/withdraw/index", "提现"},
            {"/m/apprentice/index", "邀请好友"},
            {"/m/share/task/tid/", "任务分享"},
            {"/m/activity2020102101/index", "每日签到"},
            {"/m/integral/index", "积分规则"},
    };

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Row of a {name, value, ...} table whose value is v, or null. */
    static Object[] row(Object[][] table, int v) {
        for (Object[] r : table) {
            if ((Integer) r[1] == v) {
                return r;
            }
        }
        return null;
    }

    static String name(Object[][] table, int v) {
        Object[] r = row(table, v);
        return r == null ? "" : (String) r[0];
    }

    static List<Map<String, Object>> nameValues(Object[][] table) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Object[] r : table) {
            list.add(map("name", r[0], "value", r[1]));
        }
        return list;
    }

    static List<Map<String, Object>> typeList() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Object[] r : TYPES) {
            list.add(map("name", r[0], "value", r[1], "min_price", r[2], "min_count", r[3], "add_min_count", r[4]));
        }
        return list;
    }

    static Object[] plan(int id) {
        for (Object[] p : VIP_PLANS) {
            if ((Integer) p[0] == id) {
                return p;
            }
        }
        return null;
    }

    static Object[] planOfType(int type) {
        for (Object[] p : VIP_PLANS) {
            if ((Integer) p[2] == type) {
                return p;
            }
        }
        return null;
    }
}
