package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Model.Order;
import stubserver.Model.Task;
import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * Orders: the worker applies, submits proof, gives up, appeals and asks the platform to
 * intervene; the merchant reviews (with next_id), and deadlines expire orders (1→3, 6→7, 10→11)
 * or approve them (4→5, 8→9). An approved order pays the worker the price less the commission,
 * and the worker's inviter a share of that.
 */
class OrderApi implements StubServer.Area {
    static final List<Integer> ACTIVE = Arrays.asList(1, 4, 6, 8, 10, 12);
    static final List<Integer> SUCCESS = Arrays.asList(5, 9, 13, 15, 16);
    static final List<Integer> FAILED = Arrays.asList(2, 3, 7, 11, 14);
    /** List tabs: worker type 1..4 and merchant type 1..4 (type 0 = all). */
    static final List<List<Integer>> WORKER_TABS = Arrays.asList(null, Arrays.asList(1, 6, 10),
            Arrays.asList(4, 8, 12), SUCCESS, FAILED);
    static final List<List<Integer>> MERCHANT_TABS = Arrays.asList(null, Arrays.asList(4, 8),
            Arrays.asList(12), SUCCESS, Arrays.asList(6, 7, 10, 11, 14));
    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/tr_task_order/applyTaskOrder":
                return apply(r);
            case "/tr_task_order/taskOrderList":
                return list(r, s.login(r, 2), WORKER_TABS, 0);
            case "/tr_task_order/taskOrderDetail":
                return json(workerOrder(r), true);
            case "/tr_task_order/changeOrderStatus":
                return workerChange(r);
            case "/abandon_order_config/configList":
                return TaskApi.names(Model.ORDER_GIVE_UP_REASONS);
            case "/tp_task_order/taskOrderList":
                return list(r, s.login(r, 1), MERCHANT_TABS, r.num("task_id", 0));
            case "/tp_task_order/getTaskOrderNum":
                return counts(r);
            case "/tp_task_order/taskOrderDetail":
                return json(merchantOrder(r), false);
            case "/tp_task_order/changeOrderStatus":
                return merchantChange(r);
            default:
                return StubServer.NO_ROUTE;
        }
    }

    int successCountOfWorker(int user) {
        int n = 0;
        for (Order o : s.orders.values()) {
            n += o.worker == user && SUCCESS.contains(o.status) ? 1 : 0;
        }
        return n;
    }

    /** TaskOrderDetailBean. */
    Map<String, Object> json(Order o, boolean forWorker) {
        Task k = s.tasks.get(o.task);
        Map<String, Object> m = Model.map("id", o.id, "task_id", o.task, "status", o.status,
                "expire_time", s.time(o.expire), "update_time", s.time(o.updateTime),
                "create_time", s.time(o.createTime),
                "params", s.gson.toJson(Model.map("time_step", o.log)),
                "task", s.taskApi.json(k, forWorker), "user_info", s.miniUser(s.users.get(o.worker)),
                "next_id", 0);
        return m;
    }

    private Order order(int id) {
        Order o = s.orders.get(id);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private Order workerOrder(Req r) {
        User u = s.login(r, 2);
        Order o = order(r.num("id"));
        if (o.worker != u.id) {
            throw new Fail("这不是你的订单");
        }
        return o;
    }

    private Order merchantOrder(Req r) {
        User u = s.login(r, 1);
        Order o = order(r.num("id"));
        if (s.tasks.get(o.task).owner != u.id) {
            throw new Fail("这不是你发布的任务的订单");
        }
        return o;
    }

    private void log(Order o, int status, String title, String message, List<Map<String, Object>> images) {
        o.status = status;
        o.updateTime = s.now();
        o.log.add(TaskApi.log(status, title, message, images, s.time(o.updateTime)));
    }

    private void tellWorker(Order o, String title) {
        s.message(o.worker, title, "任务“" + s.tasks.get(o.task).title + "”的订单" + o.id + "：" + title,
                "lgt://tr.app.example/task_order_detail?id=" + o.id);
    }

    private void tellMerchant(Order o, String title) {
        Task k = s.tasks.get(o.task);
        k.isRead = 0;
        s.message(k.owner, title, "任务“" + k.title + "”的订单" + o.id + "：" + title,
                "lgt://tp.app.example/task_order_detail?id=" + o.id);
    }

    private Object apply(Req r) {
        User u = s.login(r, 2);
        Task k = s.taskApi.task(r.num("id"));
        if (k.owner == u.id) {
            throw new Fail("不能领取自己发布的任务");
        }
        if (k.status != 3) {
            throw new Fail("该任务当前不可领取");
        }
        if (k.free <= 0) {
            throw new Fail("该任务已被领完");
        }
        int done = 0;
        for (Order o : s.orders.values()) {
            if (o.task == k.id && o.worker == u.id) {
                if (ACTIVE.contains(o.status)) {
                    throw new Fail("你已领取该任务，请先完成");
                }
                done += SUCCESS.contains(o.status) ? 1 : 0;
            }
        }
        if (done >= k.frequency) {
            throw new Fail("你已达到该任务的可做次数");
        }
        Order o = new Order();
        o.id = s.nextId();
        o.task = k.id;
        o.worker = u.id;
        o.createTime = s.now();
        o.expire = s.now() + k.completeLimit * StubServer.SECOND;
        log(o, 1, "领取任务", "请在规定时间内完成并提交", null);
        s.orders.put(o.id, o);
        k.free--;
        r.message = "领取成功，请在规定时间内完成";
        return json(o, true);
    }

    private Object workerChange(Req r) {
        Order o = workerOrder(r);
        Task k = s.tasks.get(o.task);
        int to = r.num("status");
        String message = r.str("message", "");
        List<Map<String, Object>> images = s.images(r.str("image"));
        if (o.status == 1 && to == 4) {
            int shots = 0, infos = 0;
            for (Map<String, Object> step : k.steps) {
                shots += step.get("type").equals(5) ? 1 : 0;
                infos += step.get("type").equals(6) ? 1 : 0;
            }
            if (images.size() < shots) {
                throw new Fail("请上传验证截图");
            }
            if (infos > 0 && message.trim().isEmpty()) {
                throw new Fail("请填写任务要求的信息");
            }
            log(o, 4, "提交审核", message, images);
            o.expire = s.now() + k.reviewLimit * StubServer.SECOND;
            tellMerchant(o, "有新的订单待审核");
            r.message = "提交成功，等待商家审核";
        } else if (o.status == 1 && to == 2) {
            fail(o, 2, "放弃任务", message);
            r.message = "已放弃该任务";
        } else if (o.status == 6 && to == 8) {
            if (message.trim().isEmpty()) {
                throw new Fail("请填写申诉理由");
            }
            log(o, 8, "发起申诉", message, images);
            o.expire = s.now() + k.reviewLimit * StubServer.SECOND;
            tellMerchant(o, "有新的申诉待处理");
            r.message = "申诉已提交，等待商家处理";
        } else if (o.status == 10 && to == 12) {
            if (message.trim().isEmpty()) {
                throw new Fail("请填写介入理由");
            }
            log(o, 12, "申请平台介入", message, images);
            o.expire = 0;
            r.message = "已申请平台介入，请耐心等待";
        } else {
            throw new Fail("当前订单状态不能进行该操作");
        }
        return json(o, true);
    }

    private Object merchantChange(Req r) {
        Order o = merchantOrder(r);
        int to = r.num("status");
        String message = r.str("message", "");
        List<Map<String, Object>> images = s.images(r.str("image"));
        if (images.size() > 3) {
            throw new Fail("最多上传3张图片");
        }
        boolean pass = (o.status == 4 && to == 5) || (o.status == 8 && to == 9);
        boolean reject = (o.status == 4 && to == 6) || (o.status == 8 && to == 10);
        if (pass) {
            pay(o, to, to == 5 ? "审核通过" : "申诉通过", message);
            r.message = "审核通过";
        } else if (reject) {
            if (message.trim().isEmpty()) {
                throw new Fail("请填写驳回理由");
            }
            log(o, to, to == 6 ? "审核驳回" : "申诉驳回", message, images);
            o.expire = s.now() + (to == 6 ? Model.APPEAL_WINDOW : Model.INTERVENE_WINDOW) * StubServer.SECOND;
            tellWorker(o, to == 6 ? "订单被驳回，可在规定时间内申诉" : "申诉被驳回，可申请平台介入");
            r.message = "已驳回";
        } else {
            throw new Fail("当前订单状态不能进行该操作");
        }
        Map<String, Object> m = json(o, false);
        for (Order next : s.orders.values()) {
            if (next.task == o.task && next.id != o.id && (next.status == 4 || next.status == 8)) {
                m.put("next_id", next.id);
                break;
            }
        }
        return m;
    }

    /** Approval: the worker is paid, the inviter gets a share, the task may be complete. */
    private void pay(Order o, int status, String title, String message) {
        log(o, status, title, message, null);
        o.expire = 0;
        Task k = s.tasks.get(o.task);
        User w = s.users.get(o.worker);
        int earned = TaskApi.earning(k);
        s.credit(w, earned, "任务收入", "完成任务“" + k.title + "”，订单" + o.id);
        w.income += earned;
        User master = s.users.get(w.masterId);
        if (master != null) {
            int share = earned * Model.MASTER_RATE / 100;
            if (share > 0) {
                s.credit(master, share, "好友分成", "好友" + w.nickname + "完成任务");
                master.income += share;
                master.commission += share;
                w.toMaster += share;
            }
        }
        tellWorker(o, title + "，收入已到账");
        k.success++;
        if (k.success >= k.total && (k.status == 3 || k.status == 4)) {
            k.status = 7;
            s.taskApi.log(k, 7, "任务已完成", "");
            k.isRead = 0;
        }
    }

    /** A failed order gives its slot back to the task, or its money back once the task is over. */
    private void fail(Order o, int status, String title, String message) {
        log(o, status, title, message, null);
        o.expire = 0;
        Task k = s.tasks.get(o.task);
        if (k.status == 3 || k.status == 4) {
            k.free++;
        } else {
            s.taskApi.refund(k, TaskApi.slotCost(k, 1), "订单" + o.id + "未完成");
        }
    }

    /** A deadline passed. */
    void expire(Order o) {
        switch (o.status) {
            case 1:
                fail(o, 3, "超时未提交，订单已过期", "");
                break;
            case 4:
                pay(o, 5, "商家超时未审核，系统自动通过", "");
                break;
            case 6:
                fail(o, 7, "未在规定时间内申诉，订单失败", "");
                break;
            case 8:
                pay(o, 9, "商家超时未处理申诉，系统自动通过", "");
                break;
            case 10:
                fail(o, 11, "未在规定时间内申请平台介入，订单失败", "");
                break;
            default:
                o.expire = 0;
        }
    }

    /** The platform's ruling on an order in status 12. */
    void rule(Order o, boolean forWorker, String reason) {
        if (o == null || o.status != 12) {
            throw new Fail("订单不在平台介入中");
        }
        if (forWorker) {
            pay(o, 13, "平台判定通过", reason);
        } else {
            fail(o, 14, "平台判定不通过", reason);
            tellWorker(o, "平台判定不通过");
        }
    }

    private Object list(Req r, User u, List<List<Integer>> tabs, int taskId) {
        int type = r.num("type", 0);
        List<Integer> tab = type > 0 && type < tabs.size() ? tabs.get(type) : null;
        if (taskId != 0 && s.taskApi.task(taskId).owner != u.id) {
            throw new Fail("这不是你发布的任务");
        }
        boolean forWorker = tabs == WORKER_TABS;
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Order o : StubServer.reversed(new ArrayList<Order>(s.orders.values()))) {
            Task k = s.tasks.get(o.task);
            boolean mine = forWorker ? o.worker == u.id : k.owner == u.id && (taskId == 0 || o.task == taskId);
            if (mine && (tab == null || tab.contains(o.status))) {
                rows.add(Model.map("id", o.id, "status", o.status, "update_time", s.time(o.updateTime),
                        "create_time", s.time(o.createTime), "expire_time", s.time(o.expire),
                        "task", Model.map("id", k.id, "title", k.title,
                                "price", forWorker ? TaskApi.earning(k) : k.price,
                                "complete_time_limit", k.completeLimit),
                        "user_info", s.miniUser(s.users.get(o.worker))));
            }
        }
        return StubServer.page(rows, r);
    }

    private Object counts(Req r) {
        User u = s.login(r, 1);
        Task k = s.taskApi.task(r.num("task_id"));
        if (k.owner != u.id) {
            throw new Fail("这不是你发布的任务");
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String st : r.str("status", "4,8").split(",")) {
            int status = Integer.parseInt(st.trim());
            int n = 0;
            for (Order o : s.orders.values()) {
                n += o.task == k.id && o.status == status ? 1 : 0;
            }
            list.add(Model.map("status", status, "num", n));
        }
        return list;
    }
}
