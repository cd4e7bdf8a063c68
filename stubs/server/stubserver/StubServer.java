/*
 * Stand-in for the app's backend server, which can't be had: the task-hall HTTP API under
 * /api/... (users and roles, SMS/password/WeChat sign-in, tasks, orders, money, VIP, messages,
 * fans, reports, configuration), the /m/... pages the app opens in its web view (plain HTML pages
 * saying what they are) and the uploaded files, served back under /uploads/. In-memory, on
 * 127.0.0.1, with the JDK's HTTP server and Gson.
 * Inside it, stand-ins in turn: the SMS gateway (codes are written to stdout and read back with
 * lastSmsCode), WeChat's OAuth (the callback's code stands for the WeChat identity) and WeChat
 * Pay (orders stay unpaid until a test calls markPaid; balance and points payments are real).
 * The ad layer's requests under /adsdk/ go to AdService.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.Model.Image;
import stubserver.Model.Ledger;
import stubserver.Model.Message;
import stubserver.Model.Notice;
import stubserver.Model.Order;
import stubserver.Model.PayOrder;
import stubserver.Model.Task;
import stubserver.Model.User;

public class StubServer {

    /** A refusal: answered as HTTP 200 with this state and message. */
    static class Fail extends RuntimeException {
        final int state;

        Fail(String message) {
            this(1, message);
        }

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    /** One area of the API; answers the data of a path it owns, or NO_ROUTE. */
    interface Area {
        Object handle(String path, Req r);
    }

    static final Object NO_ROUTE = new Object();
    /** The paths whose data is a list: their refusals carry an empty list, all others an empty object. */
    static final List<String> LIST_PATHS = Arrays.asList("/tp_task/taskList", "/tp_task/getTaskNum",
            "/abandon_task_config/configList", "/tr_task/taskList", "/tr_task/typeList",
            "/tr_task_order/taskOrderList", "/abandon_order_config/configList", "/tp_task_order/taskOrderList",
            "/tp_task_order/getTaskOrderNum", "/message/index", "/notice/index", "/complaint/typeList",
            "/banner/index", "/welfare/welfareList");
    static final long SECOND = 1000L, DAY = 86400L * SECOND;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    private final int port;
    private HttpServer server;
    private ExecutorService pool;
    private String base;
    private long clockOffset;
    private int nextId = 1;
    private String lastPayOrderId;
    Map<String, Object> release;    // the latest published app release (version/index), or null
    Map<String, Object> popupImage; // the home screens' image popup {img, url}, or null

    // the data, guarded by this object's lock
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    final Map<Integer, Order> orders = new LinkedHashMap<Integer, Order>();
    final Map<Integer, Image> images = new HashMap<Integer, Image>();
    final List<Ledger> ledger = new ArrayList<Ledger>();
    final List<Message> messages = new ArrayList<Message>();
    final List<Notice> notices = new ArrayList<Notice>();
    final List<Model.Complaint> complaints = new ArrayList<Model.Complaint>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<String, PayOrder>();
    final Map<String, String[]> smsCodes = new HashMap<String, String[]>(); // phone -> {code, type, time}
    final Map<String, Long> rewardViews = new HashMap<String, Long>();      // "user:type:id" -> shown at

    private final List<Area> areas = new ArrayList<Area>();
    final MoneyApi money;
    final OrderApi orderApi;
    final TaskApi taskApi;
    /** The ad service stand-in, for tests to read the events it got. */
    public final AdService ads = new AdService();

    /** port 0 = a free port, chosen on start(). */
    public StubServer(int port) {
        this.port = port;
        taskApi = new TaskApi(this);
        orderApi = new OrderApi(this);
        money = new MoneyApi(this);
        areas.add(new UserApi(this));
        areas.add(taskApi);
        areas.add(orderApi);
        areas.add(money);
        areas.add(new SocialApi(this));
        areas.add(new MiscApi(this));
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    dispatch(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes("UTF-8"));
                } finally {
                    ex.close();
                }
            }
        });
        server.createContext("/adsdk/", ads);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        log("listening on " + base);
        return this;
    }

    /** "http://127.0.0.1:port", once started. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    }

    // ------------------------------------------------------------------ test-only hooks (not over HTTP)

    /** The last SMS code made for this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** The id of the last WeChat Pay order (the PayBean's order_id / prepayid), or null. */
    public synchronized String lastPayOrderId() {
        return lastPayOrderId;
    }

    /** Marks a WeChat Pay order paid and applies its effect; false if unknown or already paid. */
    public synchronized boolean markPaid(String orderId) {
        PayOrder p = payOrders.get(orderId);
        if (p == null || p.paid) {
            return false;
        }
        p.paid = true;
        log("WeChat Pay order " + orderId + " paid: " + p.title + " " + p.amount + " fen");
        p.effect.run();
        return true;
    }

    /** Marks the phone's account as still to bind WeChat: its logins answer bind_type 1 until /login/bindwx. */
    public synchronized void askToBindWechat(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                u.wxToBind = true;
            }
        }
    }

    /** Moves the server's clock forward, so deadlines pass (orders, tasks, VIP, top days). */
    public synchronized void advanceTime(long seconds) {
        clockOffset += seconds * SECOND;
        tick();
    }

    /** When false, published tasks wait in review (status 1) until reviewTask. Default true. */
    public synchronized void setAutoReview(boolean auto) {
        taskApi.autoReview = auto;
    }

    /** The platform's review of a task in status 1: pass → 3, fail → 2 with a full refund. */
    public synchronized void reviewTask(int taskId, boolean pass, String reason) {
        taskApi.review(tasks.get(taskId), pass, reason);
    }

    /** The platform's ruling on an order in status 12: for the worker → 13 (paid), else → 14. */
    public synchronized void ruleOrder(int orderId, boolean forWorker, String reason) {
        orderApi.rule(orders.get(orderId), forWorker, reason);
    }

    /** Publishes a system notice (notice/index, notice/count). */
    public synchronized void addNotice(int type, String title, String content, String url) {
        Notice n = new Notice();
        n.id = nextId();
        n.type = type;
        n.title = title;
        n.content = content;
        n.url = url == null ? "" : url;
        n.time = now();
        notices.add(n);
    }

    /** Publishes an app release (type 1 optional, 3 forced): version/index and the home popup offer it. */
    public synchronized void publishRelease(int code, int type, String title, String content, String url) {
        release = Model.map("code", code, "type", type, "title", title, "content", content, "url", url, "img", "");
    }

    /** Sets the home screens' popup to an image that links to url. */
    public synchronized void setPopupImage(String img, String url) {
        popupImage = Model.map("code", 0, "type", 0, "title", "", "content", "", "url", url, "img", img);
    }

    // ------------------------------------------------------------------ HTTP

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api/")) {
            Req r = new Req(ex);
            Map<String, Object> env = new LinkedHashMap<String, Object>();
            synchronized (this) {
                tick();
                try {
                    Object data = route(path.substring(4), r);
                    if (data == NO_ROUTE) {
                        throw new Fail(404, "接口不存在：" + path);
                    }
                    env.put("state", 0);
                    env.put("message", r.message);
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("state", f.state);
                    env.put("message", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.put("state", 1);
                    env.put("message", "请求参数错误");
                }
                if (!env.containsKey("data")) { // a refusal carries empty data of the path's shape
                    env.put("data", LIST_PATHS.contains(path.substring(4)) ? new ArrayList<Object>() : Model.map());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes("UTF-8"));
        } else if (path.startsWith("/uploads/")) {
            Image img;
            synchronized (this) {
                img = imageByUrlPath(path);
            }
            if (img == null) {
                send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, img.contentType, img.data);
            }
        } else if (path.startsWith("/m/") || path.startsWith("/static/")) {
            Req.readAll(ex.getRequestBody());
            byte[][] page;
            synchronized (this) {
                page = MiscApi.page(this, path);
            }
            if (page == null) {
                send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, new String(page[0], "UTF-8"), page[1]);
            }
        } else {
            send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private Object route(String path, Req r) {
        for (Area a : areas) {
            Object data = a.handle(path, r);
            if (data != NO_ROUTE) {
                return data;
            }
        }
        return NO_ROUTE;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private Image imageByUrlPath(String path) {
        String name = path.substring("/uploads/".length());
        int dot = name.indexOf('.');
        try {
            return images.get(Integer.parseInt(dot < 0 ? name : name.substring(0, dot)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ shared helpers

    void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    int nextId() {
        return nextId++;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String time(long t) {
        return t <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; 0 for null/empty. */
    long parseTime(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            String f = s.trim().length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            SimpleDateFormat df = new SimpleDateFormat(f);
            df.setLenient(false);
            return df.parse(s.trim()).getTime();
        } catch (ParseException e) {
            throw new Fail("时间格式错误：" + s);
        }
    }

    /** The caller by user_id + user_token: params, then headers, then cookies; null if none. */
    User caller(Req r) {
        String[][] sources = {
                {r.params.get("user_id"), r.params.get("user_token")},
                {r.headers.get("user_id"), r.headers.get("user_token")},
                {r.cookies.get("user_id"), r.cookies.get("user_token")},
        };
        for (String[] s : sources) {
            if (s[0] != null && !s[0].isEmpty() && !"0".equals(s[0])) {
                return userByToken(s[0], s[1]);
            }
        }
        return null;
    }

    User userByToken(String id, String token) {
        try {
            User u = users.get(Integer.parseInt(id.trim()));
            return u != null && u.token != null && u.token.equals(token) ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The logged-in caller, or a refusal. */
    User login(Req r) {
        User u = caller(r);
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        return u;
    }

    /** The logged-in caller in the given role (1 merchant, 2 worker). */
    User login(Req r, int role) {
        User u = login(r);
        if (u.userType != role) {
            throw new Fail(role == 1 ? "请切换到发单身份后再操作" : "请切换到接单身份后再操作");
        }
        return u;
    }

    boolean vipActive(User u) {
        return u.vip == 1 && u.vipTime > now();
    }

    Map<String, Object> image(int id) {
        Image img = images.get(id);
        return img == null ? null : Model.map("id", img.id, "url", img.url);
    }

    /** Image ids "11,12" → [{id,url}], refusing unknown ids. */
    List<Map<String, Object>> images(String ids) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (ids == null) {
            return list;
        }
        for (String s : ids.split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> img;
            try {
                img = image(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                img = null;
            }
            if (img == null) {
                throw new Fail("图片不存在：" + s);
            }
            list.add(img);
        }
        return list;
    }

    /** UserInfoBean: the whole stored user, token included (the app saves it). */
    Map<String, Object> userInfo(User u) {
        Map<String, Object> m = miniUser(u);
        m.put("user_token", u.token);
        m.put("user_type", u.userType);
        m.put("bind_type", u.phone == null ? 2 : u.wxToBind ? 1 : 0);
        m.put("phone", u.phone == null ? "" : u.phone);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("province", u.province);
        m.put("city", u.city);
        m.put("is_password", u.password.isEmpty() ? 0 : 1);
        m.put("integral", u.integral);
        m.put("amount", u.amount);
        m.put("income", u.income);
        m.put("recharge", u.recharge);
        m.put("order_success_count", orderApi.successCountOfWorker(u.id));
        m.put("master_id", u.masterId);
        m.put("register_time", time(u.registerTime));
        m.put("user_vip_type", u.vipType);
        return m;
    }

    /** The user_info object shown beside tasks and orders. */
    Map<String, Object> miniUser(User u) {
        return Model.map("user_id", u.id, "nickname", u.nickname, "avatar", image(u.avatar),
                "vip", u.vip, "vip_time", time(u.vipTime));
    }

    /** Moves balance and writes the ledger row (amount signed, fen). */
    void credit(User u, int amount, String title, String description) {
        u.amount += amount;
        Ledger l = new Ledger();
        l.user = u.id;
        l.amount = amount;
        l.title = title;
        l.description = description;
        l.time = now();
        ledger.add(l);
    }

    void debit(User u, int amount, String title, String description) {
        if (u.amount < amount) {
            throw new Fail("余额不足，请先充值");
        }
        credit(u, -amount, title, description);
    }

    void message(int user, String title, String content, String url) {
        Message m = new Message();
        m.user = user;
        m.title = title;
        m.content = content;
        m.url = url;
        m.time = now();
        messages.add(m);
    }

    /** Records an unpaid WeChat Pay order and answers the PayBean the app hands to WeChat. */
    Map<String, Object> wechatPay(User u, int amount, String title, Runnable effect) {
        PayOrder p = new PayOrder();
        p.id = "wx" + now() + nextId();
        p.user = u.id;
        p.amount = amount;
        p.title = title;
        p.effect = effect;
        payOrders.put(p.id, p);
        lastPayOrderId = p.id;
        log("WeChat Pay order " + p.id + " (unpaid): " + title + " " + amount + " fen");
        String ts = String.valueOf(now() / 1000);
        String nonce = newToken().substring(0, 16);
        return Model.map("order_id", p.id, "amount", amount, "appid", "", "partnerid", "",
                "prepayid", p.id, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", Integer.toHexString((p.id + nonce + ts).hashCode()));
    }

    /** One page (1-based, fixed size) of a list. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * Model.PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + Model.PAGE_SIZE)));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<T>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** Deadlines that have passed take effect (evaluated before every request). */
    void tick() {
        long t = now();
        for (Order o : new ArrayList<Order>(orders.values())) {
            if (o.expire > 0 && o.expire <= t) {
                orderApi.expire(o);
            }
        }
        for (Task k : tasks.values()) {
            if ((k.status == 3 || k.status == 4) && k.endTime > 0 && k.endTime <= t) {
                taskApi.end(k, 6, "任务已到下线时间，自动下线", "");
            }
        }
    }
}
