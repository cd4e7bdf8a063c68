package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Model.Order;
import stubserver.Model.Task;
import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * Tasks: the merchant publishes a task with its price, deposit, top days and payment; the
 * platform reviews it (at once unless a test turns that off); pause, continue, recall, added
 * quantity and top days; timeout at end_time; the worker's hall, detail and random pick. Workers
 * are shown their own earning per order as the price.
 */
class TaskApi implements StubServer.Area {
    boolean autoReview = true;
    private final StubServer s;

    TaskApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/tp_task/postTaskParams":
                return postParams(s.login(r, 1));
            case "/tp_task/taskMaxPrice":
                return maxPrice(r);
            case "/tp_task/postTask":
                return post(r);
            case "/tp_task/taskList":
                return ownList(r);
            case "/tp_task/getTaskNum":
                return countsByStatus(s.login(r, 1));
            case "/tp_task/taskDetail": {
                Task k = own(r, r.num("id"));
                k.isRead = 1;
                return json(k, false);
            }
            case "/tp_task/changeTaskStatus":
                return changeStatus(r);
            case "/tp_task/addTaskOrderNum":
                return add(r);
            case "/abandon_task_config/configList":
                return names(Model.TASK_RECALL_REASONS);
            case "/tr_task/taskList":
                return hall(r);
            case "/tr_task/typeList":
                return Model.typeList();
            case "/tr_task/taskDetail": {
                Task k = task(r.num("id"));
                k.visit++;
                return json(k, true);
            }
            case "/tr_task/randomTask":
                return random(r);
            default:
                return StubServer.NO_ROUTE;
        }
    }

    static List<Map<String, Object>> names(String[] names) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < names.length; i++) {
            list.add(Model.map("id", i + 1, "name", names[i]));
        }
        return list;
    }

    // ------------------------------------------------------------------ rates and money

    int depositRate(User u) {
        return s.vipActive(u) ? Model.DEPOSIT_RATE - Model.DEPOSIT_RATE_DIFF : Model.DEPOSIT_RATE;
    }

    int commissionRate(User u) {
        return s.vipActive(u) ? Model.COMMISSION_RATE - Model.COMMISSION_RATE_DIFF : Model.COMMISSION_RATE;
    }

    int topPrice(User u) {
        return s.vipActive(u) ? Model.TOP_PRICE - Model.TOP_PRICE_DIFF : Model.TOP_PRICE;
    }

    /** What n slots cost the merchant: price × n plus the deposit rate. */
    static int slotCost(Task k, int n) {
        return (int) ((long) k.price * n * (100 + k.depositRate) + 50) / 100;
    }

    /** What a worker earns per approved order: price less the commission rate. */
    static int earning(Task k) {
        return k.price * (100 - k.commissionRate) / 100;
    }

    /** Pays back to the merchant, never more than the task still holds. */
    void refund(Task k, int amount, String why) {
        amount = Math.min(amount, k.amount - k.refunded);
        if (amount > 0) {
            k.refunded += amount;
            s.credit(s.users.get(k.owner), amount, "任务退款", "任务" + k.id + "：" + why);
        }
    }

    // ------------------------------------------------------------------ lookups and JSON

    Task task(int id) {
        Task k = s.tasks.get(id);
        if (k == null) {
            throw new Fail("任务不存在");
        }
        return k;
    }

    private Task own(Req r, int id) {
        User u = s.login(r, 1);
        Task k = task(id);
        if (k.owner != u.id) {
            throw new Fail("这不是你发布的任务");
        }
        return k;
    }

    boolean isTop(Task k) {
        return k.topUntil > s.now();
    }

    int waitingOrders(Task k) {
        int n = 0;
        for (Order o : s.orders.values()) {
            if (o.task == k.id && (o.status == 4 || o.status == 8)) {
                n++;
            }
        }
        return n;
    }

    String tags(Task k) {
        return Model.name(Model.TYPES, k.type) + "," + Model.name(Model.OS, k.os);
    }

    static Map<String, Object> log(int status, String title, String message, List<Map<String, Object>> images, String time) {
        return Model.map("status", status, "title", title, "message", message == null ? "" : message,
                "image", images == null ? new ArrayList<Map<String, Object>>() : images, "datetime", time);
    }

    void log(Task k, int status, String title, String message) {
        k.log.add(log(status, title, message, null, s.time(s.now())));
        k.updateTime = s.now();
    }

    /** TaskDetailBean (forWorker: price = the worker's earning). */
    Map<String, Object> json(Task k, boolean forWorker) {
        Map<String, Object> m = row(k, forWorker);
        m.put("content", k.content);
        m.put("tip", Model.TASK_TIP);
        m.put("status", k.status);
        m.put("type", k.type);
        m.put("os", k.os);
        m.put("total_count", k.total);
        m.put("visit_count", k.visit);
        m.put("tp_order_count", waitingOrders(k));
        m.put("complaint_num", k.complaints);
        m.put("amount", k.amount);
        m.put("top_time_limit", k.topDays);
        m.put("top_time", s.time(k.topUntil));
        m.put("end_time", s.time(k.endTime));
        m.put("complete_time_limit", k.completeLimit);
        m.put("review_time_limit", k.reviewLimit);
        m.put("frequency", k.frequency);
        m.put("create_time", s.time(k.createTime));
        m.put("params", s.gson.toJson(Model.map("step", k.steps, "time_step", k.log)));
        m.put("view", Model.map(
                "complete_time_limit", Model.name(Model.COMPLETE_TIMES, k.completeLimit),
                "review_time_limit", Model.name(Model.REVIEW_TIMES, k.reviewLimit),
                "frequency", Model.name(Model.FREQUENCIES, k.frequency),
                "type", Model.name(Model.TYPES, k.type),
                "os", Model.name(Model.OS, k.os)));
        return m;
    }

    /** A task list row (DoTaskListBean / TaskBean fields). */
    Map<String, Object> row(Task k, boolean forWorker) {
        return Model.map("id", k.id, "title", k.title, "price", forWorker ? earning(k) : k.price,
                "status", k.status, "tags", tags(k), "app_name", k.appName,
                "success_count", k.success, "free_count", k.free, "total_count", k.total,
                "visit_count", k.visit, "is_read", k.isRead, "tp_order_count", waitingOrders(k),
                "review_time_limit_name", Model.name(Model.REVIEW_TIMES, k.reviewLimit),
                "complete_time_limit", k.completeLimit,
                "is_top", isTop(k) ? 1 : 0, "user_info", s.miniUser(s.users.get(k.owner)));
    }

    // ------------------------------------------------------------------ merchant

    private int running(User u) {
        int n = 0;
        for (Task k : s.tasks.values()) {
            if (k.owner == u.id && (k.status == 1 || k.status == 3 || k.status == 4)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> postLimit(User u) {
        if (!s.vipActive(u) && running(u) >= Model.POST_LIMIT) {
            return Model.map("is_tip", 1, "is_post", 0,
                    "message", "非会员最多同时进行" + Model.POST_LIMIT + "个任务，开通会员不限数量");
        }
        return Model.map("is_tip", 0, "is_post", 1, "message", "");
    }

    private Object postParams(User u) {
        return Model.map("type_list", Model.typeList(), "os_list", Model.nameValues(Model.OS),
                "complete_time_list", Model.nameValues(Model.COMPLETE_TIMES),
                "review_time_list", Model.nameValues(Model.REVIEW_TIMES),
                "frequency_list", Model.nameValues(Model.FREQUENCIES),
                "commission_rate", String.valueOf(commissionRate(u)),
                "deposit_rate", String.valueOf(depositRate(u)),
                "commission_rate_diff", String.valueOf(Model.COMMISSION_RATE_DIFF),
                "deposit_rate_diff", String.valueOf(Model.DEPOSIT_RATE_DIFF),
                "top_price", topPrice(u), "top_price_diff", Model.TOP_PRICE_DIFF,
                "top_number", u.topFree, "config_top_integral", Model.TOP_INTEGRAL,
                "vip", u.vip, "vip_time", s.time(u.vipTime), "post_limit", postLimit(u));
    }

    private Object maxPrice(Req r) {
        s.login(r, 1);
        String app = r.str("app_name", "").trim();
        int max = 0;
        for (Task k : s.tasks.values()) {
            if (k.appName.equalsIgnoreCase(app) && (k.status == 3 || k.status == 4)) {
                max = Math.max(max, k.price);
            }
        }
        return Model.map("price", max);
    }

    private static String text(Req r, String name, String what) {
        String v = r.str(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail("请填写" + what);
        }
        return v.trim();
    }

    private static int choice(Req r, String name, Object[][] table, String what) {
        int v = r.num(name, 0);
        if (Model.row(table, v) == null) {
            throw new Fail("请选择" + what);
        }
        return v;
    }

    private List<Map<String, Object>> steps(String json) {
        JsonArray arr;
        try {
            arr = JsonParser.parseString(json == null ? "" : json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("请添加任务步骤");
        }
        if (arr.size() == 0) {
            throw new Fail("请添加任务步骤");
        }
        int[] perType = new int[8];
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            int type = o.has("type") ? o.get("type").getAsInt() : 0;
            String title = o.has("title") ? o.get("title").getAsString().trim() : "";
            String message = o.has("message") ? o.get("message").getAsString().trim() : "";
            int image = o.has("image") ? o.get("image").getAsInt() : 0;
            if (type < 1 || type > 7) {
                throw new Fail("步骤类型错误");
            }
            if (title.isEmpty()) {
                throw new Fail("请填写步骤说明");
            }
            if ((type == 1 || type == 3 || type == 7) && message.isEmpty()) {
                throw new Fail("请填写步骤内容");
            }
            Map<String, Object> img = null;
            if (type == 2 || type == 4 || type == 5) {
                img = s.image(image);
                if (img == null) {
                    throw new Fail("请上传步骤图片");
                }
            }
            perType[type]++;
            list.add(Model.map("type", type, "title", title, "message", message, "image", img));
        }
        if (perType[1] + perType[2] + perType[3] + perType[4] + perType[5] > 8 || perType[6] > 1 || perType[7] > 1) {
            throw new Fail("步骤数量超出限制");
        }
        return list;
    }

    private Object post(Req r) {
        final User u = s.login(r, 1);
        if (postLimit(u).get("is_post").equals(0)) {
            throw new Fail((String) postLimit(u).get("message"));
        }
        final Task k = new Task();
        k.owner = u.id;
        k.type = choice(r, "type", Model.TYPES, "任务类型");
        k.os = choice(r, "task_os", Model.OS, "支持设备");
        k.title = text(r, "title", "任务标题");
        k.appName = text(r, "app_name", "应用名称");
        k.content = r.str("content", "");
        k.completeLimit = choice(r, "complete_time_limit", Model.COMPLETE_TIMES, "做单时间");
        k.reviewLimit = choice(r, "review_time_limit", Model.REVIEW_TIMES, "审核时间");
        k.frequency = choice(r, "frequency", Model.FREQUENCIES, "可做次数");
        Object[] type = Model.row(Model.TYPES, k.type);
        k.price = r.num("price");
        if (k.price < (Integer) type[2]) {
            throw new Fail("该类型任务单价不能低于" + (Integer) type[2] / 100.0 + "元");
        }
        k.total = r.num("total_count");
        if (k.total < (Integer) type[3]) {
            throw new Fail("该类型任务数量不能少于" + type[3] + "单");
        }
        k.free = k.total;
        k.topDays = Math.max(0, r.num("top_time_limit", 0));
        k.endTime = s.parseTime(r.str("end_time"));
        if (k.endTime > 0 && k.endTime < s.now() / 60000 * 60000 + 48 * 3600 * 1000L) {
            throw new Fail("下线时间需在48小时之后");
        }
        if (k.endTime > 0 && k.endTime < s.now() / 60000 * 60000 + k.topDays * StubServer.DAY) {
            throw new Fail("推荐天数不能超过下线时间");
        }
        k.steps = steps(r.str("step"));
        k.depositRate = depositRate(u);
        k.commissionRate = commissionRate(u);
        final int freeDays = Math.min(u.topFree, k.topDays);
        final int cost = slotCost(k, k.total) + (k.topDays - freeDays) * topPrice(u);
        r.message = "发布成功";
        return s.money.pay(r, u, r.num("pay_type"), cost, "发布任务：" + k.title, new Runnable() {
            @Override
            public void run() {
                u.topFree -= Math.min(u.topFree, freeDays);
                k.id = s.nextId();
                k.amount = cost;
                k.createTime = s.now();
                k.status = 1;
                s.tasks.put(k.id, k);
                log(k, 1, "任务已提交，等待平台审核", "");
                if (autoReview) {
                    review(k, true, "");
                }
            }
        });
    }

    /** The platform's review of a task in status 1. */
    void review(Task k, boolean pass, String reason) {
        if (k == null || k.status != 1) {
            throw new Fail("任务不在审核中");
        }
        if (pass) {
            k.status = 3;
            if (k.topDays > 0) {
                k.topUntil = s.now() + k.topDays * StubServer.DAY;
            }
            log(k, 3, "审核通过，任务开始招募", "");
        } else {
            k.status = 2;
            k.free = 0;
            log(k, 2, "审核未通过", reason);
            refund(k, k.amount, "审核未通过");
            k.isRead = 0;
            s.message(k.owner, "任务审核未通过", "你的任务“" + k.title + "”未通过审核：" + reason,
                    "lgt://tp.app.example/task_detail?id=" + k.id);
        }
    }

    /** Recall (5) or timeout (6): the free slots are paid back (free_count keeps their number). */
    void end(Task k, int status, String title, String message) {
        k.status = status;
        refund(k, slotCost(k, k.free), status == 5 ? "撤回任务" : "任务超时下线");
        log(k, status, title, message);
        if (status == 6) {
            k.isRead = 0;
        }
    }

    private Object ownList(Req r) {
        User u = s.login(r, 1);
        List<String> filter = r.str("status") == null ? null : Arrays.asList(r.str("status").split(","));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Task k : StubServer.reversed(new ArrayList<Task>(s.tasks.values()))) {
            if (k.owner == u.id && (filter == null || filter.contains(String.valueOf(k.status)))) {
                list.add(row(k, false));
            }
        }
        return StubServer.page(list, r);
    }

    List<Map<String, Object>> countsByStatus(User u) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int status = 1; status <= 8; status++) {
            int num = 0, unread = 0;
            for (Task k : s.tasks.values()) {
                if (k.owner == u.id && k.status == status) {
                    num++;
                    unread += k.isRead == 0 ? 1 : 0;
                }
            }
            list.add(Model.map("status", status, "num", num, "unread_num", unread));
        }
        return list;
    }

    private Object changeStatus(Req r) {
        Task k = own(r, r.num("id"));
        int to = r.num("status");
        if (to == 4 && k.status == 3) {
            k.status = 4;
            log(k, 4, "任务已暂停", r.str("message", ""));
            r.message = "任务已暂停";
        } else if (to == 3 && k.status == 4) {
            k.status = 3;
            log(k, 3, "任务已继续招募", r.str("message", ""));
            r.message = "任务已继续";
        } else if (to == 5 && (k.status == 3 || k.status == 4)) {
            String reason = r.str("message", ""); // the paused task's recall sends none
            end(k, 5, r.num("cancel_type", 1) == 2 ? "任务已撤回（撤回并重新发布）" : "任务已撤回", reason);
            r.message = "任务已撤回，剩余费用已退回余额";
        } else {
            throw new Fail("当前任务状态不能进行该操作");
        }
        return json(k, false);
    }

    private Object add(Req r) {
        final User u = s.login(r, 1);
        final Task k = own(r, r.num("id"));
        if (k.status != 3 && k.status != 4) {
            throw new Fail("当前任务状态不能追加");
        }
        final long end = s.parseTime(r.str("end_time"));
        if (end > 0 && end / 60000 != k.endTime / 60000 && end <= s.now()) {
            throw new Fail("下线时间不能早于当前时间");
        }
        int payType = r.num("pay_type");
        if (r.str("num") != null) {
            final int num = r.num("num");
            Object[] type = Model.row(Model.TYPES, k.type);
            if (num < (Integer) type[4]) {
                throw new Fail("追加数量不能少于" + type[4] + "单");
            }
            final int cost = slotCost(k, num);
            r.message = "追加成功";
            return s.money.pay(r, u, payType, cost, "追加任务数量：" + k.title, new Runnable() {
                @Override
                public void run() {
                    if (k.status != 3 && k.status != 4) {
                        s.credit(u, cost, "任务退款", "任务" + k.id + "已结束，追加未生效");
                        return;
                    }
                    k.total += num;
                    k.free += num;
                    k.amount += cost;
                    if (end > 0) {
                        k.endTime = end;
                    }
                    log(k, k.status, "追加任务数量" + num + "单", "");
                }
            });
        }
        final int days = r.num("top_time_limit");
        if (days < 1) {
            throw new Fail("请输入推荐天数");
        }
        long endAt = end > 0 ? end : k.endTime;
        if (endAt > 0 && endAt < s.now() / 60000 * 60000 + days * StubServer.DAY) {
            throw new Fail("推荐天数不能超过下线时间");
        }
        Runnable apply = new Runnable() {
            @Override
            public void run() {
                k.topDays += days;
                k.topUntil = Math.max(s.now(), k.topUntil) + days * StubServer.DAY;
                if (end > 0) {
                    k.endTime = end;
                }
                log(k, k.status, "推荐置顶" + days + "天", "");
            }
        };
        r.message = "推荐成功";
        if (payType == 11) {
            int points = Model.TOP_INTEGRAL * days;
            if (u.integral < points) {
                throw new Fail("积分不足");
            }
            u.integral -= points;
            apply.run();
            return Model.map();
        }
        final int freeDays = Math.min(u.topFree, days);
        final int cost = (days - freeDays) * topPrice(u);
        final Runnable applyTop = apply;
        return s.money.pay(r, u, payType, cost, "推荐置顶：" + k.title, new Runnable() {
            @Override
            public void run() {
                u.topFree -= Math.min(u.topFree, freeDays);
                k.amount += cost;
                applyTop.run();
            }
        });
    }

    // ------------------------------------------------------------------ worker hall

    private Object hall(Req r) {
        String search = r.str("search");
        List<String> types = r.str("type") == null ? null : Arrays.asList(r.str("type").split(","));
        int owner = r.num("tp_user_id", 0);
        boolean simple = r.num("is_simple", 0) == 1, high = r.num("is_high_price", 0) == 1;
        List<Task> found = new ArrayList<Task>();
        for (Task k : s.tasks.values()) {
            if (k.status != 3 || k.free <= 0 || (owner != 0 && k.owner != owner)
                    || (types != null && !types.contains(String.valueOf(k.type)))
                    || (simple && (Integer) Model.row(Model.TYPES, k.type)[5] != 1)
                    || (high && earning(k) < Model.HIGH_PRICE)) {
                continue;
            }
            if (search != null && !k.title.contains(search.trim()) && !String.valueOf(k.id).equals(search.trim())) {
                continue;
            }
            found.add(k);
        }
        final int order = r.num("order", 0);
        Collections.sort(found, new Comparator<Task>() {
            @Override
            public int compare(Task a, Task b) {
                if (order == 2 && a.price != b.price) {
                    return b.price - a.price;
                }
                if (order == 0 && isTop(a) != isTop(b)) {
                    return isTop(a) ? -1 : 1;
                }
                return b.id - a.id;
            }
        });
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Task k : StubServer.page(found, r)) {
            list.add(row(k, true));
        }
        return list;
    }

    private Object random(Req r) {
        User u = s.caller(r);
        List<Task> open = new ArrayList<Task>();
        for (Task k : s.tasks.values()) {
            if (k.status == 3 && k.free > 0 && (u == null || k.owner != u.id)) {
                open.add(k);
            }
        }
        if (open.isEmpty()) {
            throw new Fail("暂时没有可做的任务");
        }
        return Model.map("id", open.get(s.random.nextInt(open.size())).id);
    }
}
