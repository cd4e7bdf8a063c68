package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Model.Complaint;
import stubserver.Model.Message;
import stubserver.Model.Notice;
import stubserver.Model.Order;
import stubserver.Model.Task;
import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * People and messages: space, fans and follows, apprentices and the inviter, share info, the
 * message centre, system notices, reports and feedback.
 */
class SocialApi implements StubServer.Area {
    private final StubServer s;

    SocialApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/user/space":
                return space(r);
            case "/user/fansList":
                return fans(r);
            case "/user/attentionList":
                return follows(r);
            case "/user/attention":
                return toggleFollow(r);
            case "/user/apprentice":
                return apprentices(r);
            case "/user/bindMaster":
                return bindMaster(r);
            case "/user/shareRwz": {
                User u = s.login(r);
                return Model.map("title", "一起来做任务赚零花钱", "content", "完成简单任务即可获得收入，快来加入吧",
                        "url", s.baseUrl() + "/m/apprentice/index?master_id=" + u.id,
                        "pic", s.baseUrl() + "/static/f5a623.png");
            }
            case "/message/index":
                return messages(r);
            case "/notice/index":
                return notices(r);
            case "/notice/count":
                return noticeCount(r);
            case "/complaint/typeList": {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Object[] t : Model.REPORT_TYPES) {
                    list.add(Model.map("id", t[1], "name", t[0]));
                }
                return list;
            }
            case "/complaint/apply":
                return complain(r);
            case "/suggest/index":
                return feedback(r);
            default:
                return StubServer.NO_ROUTE;
        }
    }

    private User user(int id) {
        User u = s.users.get(id);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private Object space(Req r) {
        User u = user(r.num("space_user_id"));
        User me = s.caller(r);
        int released = 0, ordersOnTasks = 0, successOnTasks = 0;
        for (Task k : s.tasks.values()) {
            released += k.owner == u.id ? 1 : 0;
        }
        for (Order o : s.orders.values()) {
            if (s.tasks.get(o.task).owner == u.id) {
                ordersOnTasks++;
                successOnTasks += OrderApi.SUCCESS.contains(o.status) ? 1 : 0;
            }
        }
        Map<String, Object> m = s.miniUser(u);
        m.put("tpTaskReleaseCount", released);
        m.put("tpOrderReleaseCount", ordersOnTasks);
        m.put("tpOrderSuccessCount", successOnTasks);
        m.put("trOrderSuccessCount", s.orderApi.successCountOfWorker(u.id));
        m.put("isAttention", me != null && me.follows.contains(u.id) ? 1 : 0);
        return m;
    }

    private Map<String, Object> person(User u, String idKey, boolean following) {
        return Model.map(idKey, u.id, "nickname", u.nickname,
                "avatar_url", u.avatar == 0 ? "" : s.image(u.avatar).get("url"),
                "vip", u.vip, "vip_time", s.time(u.vipTime), "is_attention", following ? 1 : 0);
    }

    private Object fans(Req r) {
        User me = s.login(r);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (User u : StubServer.reversed(new ArrayList<User>(s.users.values()))) {
            if (u.follows.contains(me.id)) {
                list.add(person(u, "user_id", me.follows.contains(u.id)));
            }
        }
        return Model.map("list", StubServer.page(list, r));
    }

    private Object follows(Req r) {
        User me = s.login(r);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Integer id : StubServer.reversed(me.follows)) {
            list.add(person(s.users.get(id), "attention_id", true));
        }
        return Model.map("list", StubServer.page(list, r));
    }

    private Object toggleFollow(Req r) {
        User me = s.login(r);
        User u = user(r.num("attention_user_id"));
        if (u == me) {
            throw new Fail("不能关注自己");
        }
        if (me.follows.remove(Integer.valueOf(u.id))) {
            r.message = "已取消关注";
        } else {
            me.follows.add(u.id);
            r.message = "关注成功";
        }
        return Model.map();
    }

    private Object apprentices(Req r) {
        User me = s.login(r);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (User u : StubServer.reversed(new ArrayList<User>(s.users.values()))) {
            if (u.masterId == me.id) {
                list.add(Model.map("avatar_url", u.avatar == 0 ? "" : s.image(u.avatar).get("url"),
                        "nickname", u.nickname, "master_time", s.time(u.masterTime), "commission", u.toMaster,
                        "vip", u.vip, "vip_time", s.time(u.vipTime)));
            }
        }
        return Model.map("count", list.size(), "commission", me.commission, "list", StubServer.page(list, r));
    }

    private Object bindMaster(Req r) {
        User me = s.login(r);
        User master = user(r.num("master_id"));
        if (me.masterId != 0) {
            throw new Fail("你已绑定过邀请人");
        }
        if (master == me || master.masterId == me.id) {
            throw new Fail("不能绑定该邀请人");
        }
        if (s.now() - me.registerTime > 7 * StubServer.DAY) {
            throw new Fail("注册超过7天，无法绑定邀请人");
        }
        me.masterId = master.id;
        me.masterTime = s.now();
        r.message = "绑定成功";
        return s.userInfo(me);
    }

    private Object messages(Req r) {
        User me = s.login(r);
        List<Message> mine = new ArrayList<Message>();
        for (Message m : StubServer.reversed(s.messages)) {
            if (m.user == me.id) {
                mine.add(m);
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Message m : StubServer.page(mine, r)) {
            m.read = true;
            list.add(Model.map("title", m.title, "content", m.content, "url", m.url, "create_time", s.time(m.time)));
        }
        return list;
    }

    private Object notices(Req r) {
        User me = s.caller(r);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Notice n : StubServer.page(StubServer.reversed(s.notices), r)) {
            if (me != null) {
                me.readNotices.add(n.id);
            }
            list.add(Model.map("id", n.id, "type", n.type, "title", n.title, "content", n.content, "url", n.url,
                    "publish_time", s.time(n.time), "create_time", s.time(n.time)));
        }
        return list;
    }

    private Object noticeCount(Req r) {
        User me = s.login(r);
        boolean unreadOnly = r.num("is_read", -1) == 0;
        int n = 0;
        for (Notice notice : s.notices) {
            n += !unreadOnly || !me.readNotices.contains(notice.id) ? 1 : 0;
        }
        return Model.map("count", n);
    }

    private Object complain(Req r) {
        User me = s.login(r);
        Complaint c = new Complaint();
        c.relationType = r.num("relation_type");
        c.relationId = r.num("relation_id");
        c.type = r.num("type", 0);
        if (Model.row(Model.REPORT_TYPES, c.type) == null) {
            throw new Fail("请选择举报类型");
        }
        Task k;
        if (c.relationType == 1) {
            k = s.taskApi.task(c.relationId);
        } else if (c.relationType == 2) {
            Order o = s.orders.get(c.relationId);
            if (o == null) {
                throw new Fail("订单不存在");
            }
            k = s.tasks.get(o.task);
        } else {
            throw new Fail("举报对象错误");
        }
        s.images(r.str("images"));
        c.images = r.str("images", "");
        c.content = r.str("content", "");
        c.id = s.nextId();
        c.user = me.id;
        c.time = s.now();
        s.complaints.add(c);
        k.complaints++;
        r.message = "举报已提交，平台会尽快处理";
        return Model.map();
    }

    private Object feedback(Req r) {
        User me = s.login(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Fail("请填写反馈内容");
        }
        s.images(r.str("images"));
        Complaint c = new Complaint();
        c.id = s.nextId();
        c.user = me.id;
        c.content = content.trim();
        c.images = r.str("images", "");
        c.time = s.now();
        s.complaints.add(c);
        r.message = "感谢你的反馈";
        return Model.map();
    }
}
