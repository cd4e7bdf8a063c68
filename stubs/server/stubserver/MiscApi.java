package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Model.Image;
import stubserver.Model.Order;
import stubserver.Model.Task;
import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * The app's start-up and home screens: init (m_host = this server), version, popup, device, the
 * worker and merchant home data, badges, banners, welfare, image upload; and the /m/ web pages
 * (plain HTML saying what they are) and the banners' solid colour images under /static/.
 */
class MiscApi implements StubServer.Area {
    /** The app's shipped version as this server knows it; newer ones come from publishRelease. */
    static final int VERSION_CODE = 1;
    private final StubServer s;

    MiscApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/app/init":
                return init(r);
            case "/version/index":
                return version();
            case "/app/popup":
                if (s.popupImage != null) {
                    return Model.map("type", 2, "data", s.popupImage);
                }
                // a published release newer than the shipped build is offered as the update popup
                return Model.map("type", (Integer) version().get("code") > VERSION_CODE ? 1 : 0, "data", version());
            case "/app/updateDevice": {
                User u = s.login(r);
                u.clientCode = r.str("client_code", u.clientCode);
                u.deviceCode = r.str("device_code", u.deviceCode);
                u.oaid = r.str("android_oaid", u.oaid);
                return Model.map();
            }
            case "/app/trIndex":
                return Model.map("banner_top_list", banners("top"), "banner_center_list", banners("center"),
                        "shortcut_list", shortcuts(), "broadcast_list", broadcasts());
            case "/app/tpIndex":
                return Model.map("banner_top_list", banners("tpTop"), "banner_bottom_list", banners("tpBottom"),
                        "task_num_list", s.taskApi.countsByStatus(s.login(r, 1)), "broadcast_list", broadcasts());
            case "/app/badge":
                return badge(s.caller(r));
            case "/banner/index":
                return banners(r.str("type", ""));
            case "/welfare/welfareList": {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (String[] w : Model.WELFARE) {
                    list.add(Model.map("title", w[0], "content", w[1], "img", Model.map("id", 0, "url", staticImage(w[2])),
                            "url", w[3].replace("{base}", s.baseUrl())));
                }
                return list;
            }
            case "/upload/image":
                return upload(r);
            default:
                return StubServer.NO_ROUTE;
        }
    }

    private Object init(Req r) {
        User u = s.caller(r);
        if (u != null) {
            u.deviceCode = r.str("device_code", u.deviceCode);
            u.brand = r.str("brand", u.brand);
            u.model = r.str("model", u.model);
            u.sysVersion = r.str("sys_version", u.sysVersion);
        }
        return Model.map("m_host", s.baseUrl(), "share_host", s.baseUrl(), "share_app_id", "", "share_app_secret", "",
                "cs_wx", "lgt_kefu", "cs_qq", "800000001", "bd_wx", "lgt_kefu", "bd_qq", "800000001",
                "banner_is_show", 1, "banner_image", staticImage("ff6a00"),
                "banner_url", s.baseUrl() + "/m/activity2020102101/index", "release_status", 1,
                "task_video", "", "task_order_video", "");
    }

    private Map<String, Object> version() {
        return s.release != null ? s.release
                : Model.map("code", VERSION_CODE, "type", 2, "title", "", "content", "", "url", "", "img", "");
    }

    String staticImage(String colour) {
        return s.baseUrl() + "/static/" + colour + ".png";
    }

    private List<Map<String, Object>> banners(String type) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String[] b : Model.BANNERS) {
            if (b[0].equals(type)) {
                list.add(Model.map("id", list.size() + 1, "title", b[1], "img", staticImage(b[2]),
                        "url", b[3].replace("{base}", s.baseUrl())));
            }
        }
        return list;
    }

    private List<Map<String, Object>> shortcuts() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String[] c : Model.SHORTCUTS) {
            list.add(Model.map("title", c[0], "icon", Model.map("id", 0, "url", staticImage(c[1])),
                    "url", c[2].replace("{base}", s.baseUrl())));
        }
        return list;
    }

    /** The ticker: the latest approved orders. */
    private List<Map<String, Object>> broadcasts() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Order o : StubServer.reversed(new ArrayList<Order>(s.orders.values()))) {
            if (OrderApi.SUCCESS.contains(o.status) && list.size() < 10) {
                Task k = s.tasks.get(o.task);
                list.add(Model.map("title", s.users.get(o.worker).nickname + "完成任务获得"
                                + String.format("%.2f", TaskApi.earning(k) / 100.0) + "元",
                        "url", "lgt://tr.app.example/task_detail?id=" + k.id, "start_time", s.time(o.updateTime)));
            }
        }
        return list;
    }

    private Object badge(User u) {
        int trOrders = 0, tpOrders = 0, tpTasks = 0, distribute = 0, pause = 0, end = 0;
        if (u != null) {
            for (Order o : s.orders.values()) {
                if (o.worker == u.id && (o.status == 1 || o.status == 6 || o.status == 10)) {
                    trOrders++;
                }
                if (s.tasks.get(o.task).owner == u.id && (o.status == 4 || o.status == 8)) {
                    tpOrders++;
                }
            }
            for (Task k : s.tasks.values()) {
                if (k.owner != u.id) {
                    continue;
                }
                tpTasks++;
                if (k.isRead == 0) {
                    if (k.status == 1 || k.status == 3) {
                        distribute++;
                    } else if (k.status == 4) {
                        pause++;
                    } else {
                        end++;
                    }
                }
            }
        }
        // cs_message_count: no customer-service channel stands behind /m/online/index
        return Model.map("tr_task_order_count", trOrders, "cs_message_count", 0,
                "tp_task_status_list", Model.map("distribute", distribute, "pause", pause, "end", end),
                "tp_task_count", tpTasks, "tp_task_order_count", tpOrders);
    }

    private Object upload(Req r) {
        User u = s.login(r);
        Req.FilePart f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            throw new Fail("请选择要上传的图片");
        }
        String name = f.filename.toLowerCase();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        Image img = new Image();
        img.id = s.nextId();
        img.owner = u.id;
        img.data = f.data;
        img.contentType = ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif"
                : ext.equals(".webp") ? "image/webp" : "image/jpeg";
        img.url = s.baseUrl() + "/uploads/" + img.id + ext;
        s.images.put(img.id, img);
        r.message = "上传成功";
        return s.image(img.id);
    }

    /** {content type, body} of a /m/ page or a /static/ image, or null. */
    static byte[][] page(StubServer s, String path) throws IOException {
        if (path.startsWith("/static/")) {
            String colour = path.substring(8).replace(".png", "");
            if (!colour.matches("[0-9a-f]{6}")) {
                return null;
            }
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(colour, 16);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new byte[][]{"image/png".getBytes("UTF-8"), out.toByteArray()};
        }
        for (String[] p : Model.PAGES) {
            if (path.equals(p[0]) || (p[0].endsWith("/") && path.startsWith(p[0]))) {
                String title = p[1];
                String body = "此页面由服务端替身提供，代替正式服务器上的“" + title + "”网页。";
                if (p[0].endsWith("/")) {
                    Task k = null;
                    try {
                        k = s.tasks.get(Integer.parseInt(path.substring(p[0].length())));
                    } catch (NumberFormatException e) {
                        k = null;
                    }
                    body += k == null ? "任务不存在。" : "任务" + k.id + "：" + esc(k.title);
                }
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
                return new byte[][]{"text/html; charset=utf-8".getBytes("UTF-8"), html.getBytes("UTF-8")};
            }
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
