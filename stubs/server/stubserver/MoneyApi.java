package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.Model.Ledger;
import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * Money: payments by balance (real) or WeChat (an unpaid order until a test's markPaid), the
 * wallet ledger, recharge, VIP plans and purchase, and points from reward videos and shares.
 */
class MoneyApi implements StubServer.Area {
    static final int PAY_WECHAT = 1, PAY_BALANCE = 10;
    private final StubServer s;

    MoneyApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/bag/amountlist":
                return wallet(r);
            case "/recharge/wx":
                return recharge(r);
            case "/tp_user_vip/params":
                return vipParams(s.login(r, 1));
            case "/tp_user_vip/purchase":
                return buyVip(r);
            case "/ad/rewardVideoShow":
                s.rewardViews.put(rewardKey(r), s.now());
                return Model.map();
            case "/ad/rewardVideoClick":
                if (!s.rewardViews.containsKey(rewardKey(r))) {
                    throw new Fail("视频未展示");
                }
                return Model.map();
            case "/ad/rewardVideoEnd":
                return rewardEnd(r);
            case "/user/integral":
                return shareIntegral(r);
            default:
                return StubServer.NO_ROUTE;
        }
    }

    /**
     * Pays amount by balance (debited now, then effect) or by WeChat (an unpaid order whose
     * effect runs on markPaid); answers the PayBean ({} for balance).
     */
    Object pay(Req r, User u, int payType, int amount, String title, Runnable effect) {
        if (payType == PAY_BALANCE) {
            if (amount > 0) {
                s.debit(u, amount, "余额支付", title);
            }
            effect.run();
            return Model.map();
        }
        if (payType == PAY_WECHAT) {
            if (amount <= 0) {
                effect.run();
                return Model.map();
            }
            r.message = "请完成微信支付";
            return s.wechatPay(u, amount, title, effect);
        }
        throw new Fail("不支持的支付方式");
    }

    private Object wallet(Req r) {
        User u = s.login(r);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Ledger l : StubServer.reversed(s.ledger)) {
            if (l.user == u.id) {
                rows.add(Model.map("title", l.title, "description", l.description, "amount", l.amount,
                        "create_time", s.time(l.time)));
            }
        }
        return Model.map("amount", u.amount, "recharge", u.recharge, "income", u.income,
                "amount_list", StubServer.page(rows, r));
    }

    private Object recharge(Req r) {
        final User u = s.login(r);
        final int amount = r.num("amount");
        if (amount < 100) {
            throw new Fail("充值金额不能少于1元");
        }
        r.message = "请完成微信支付";
        return s.wechatPay(u, amount, "余额充值", new Runnable() {
            @Override
            public void run() {
                s.credit(u, amount, "微信充值", "余额充值");
                u.recharge += amount;
            }
        });
    }

    // ------------------------------------------------------------------ VIP

    private Object[] currentPlan(User u) {
        return s.vipActive(u) ? Model.planOfType(u.vipType) : null;
    }

    /** The upgrade price from the active plan to p, 0 when p is no upgrade. */
    private int upPrice(User u, Object[] p) {
        Object[] cur = currentPlan(u);
        if (cur == null || cur[2].equals(p[2]) || (Integer) p[5] <= (Integer) cur[5]) {
            return 0;
        }
        return Math.max(0, (Integer) p[4] - (Integer) cur[4]);
    }

    private Object vipParams(User u) {
        List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
        for (Object[] p : Model.VIP_PLANS) {
            List<String> rights = new ArrayList<String>();
            rights.add("会员有效期" + p[5] + "天");
            rights.add("发布押金比例降至" + (Model.DEPOSIT_RATE - Model.DEPOSIT_RATE_DIFF) + "%");
            rights.add("服务费率降至" + (Model.COMMISSION_RATE - Model.COMMISSION_RATE_DIFF) + "%");
            rights.add("同时进行的任务不限数量");
            if ((Integer) p[6] > 0) {
                rights.add("赠送推荐置顶" + p[6] + "天");
            }
            plans.add(Model.map("id", p[0], "title", p[1], "type", p[2], "price", p[3],
                    "activity_price", p[4], "up_price", upPrice(u, p), "vip_rights", rights));
        }
        List<Map<String, Object>> table = new ArrayList<Map<String, Object>>();
        for (String[] row : Model.VIP_RIGHTS) {
            table.add(Model.map("title", row[0], "vip", row[1], "ordinary", row[2]));
        }
        boolean active = s.vipActive(u);
        return Model.map("vip_list", plans, "new_rights_list", table, "user_vip_type", u.vipType,
                "isUpgrade", active ? 0 : 1,
                "upMessage", active ? "你的会员尚未到期，续费将顺延有效期，升级将按差价补足并延长有效期" : "");
    }

    private Object buyVip(Req r) {
        final User u = s.login(r, 1);
        final Object[] p = Model.plan(r.num("id"));
        if (p == null) {
            throw new Fail("会员套餐不存在");
        }
        final int type = (Integer) p[2];
        final int days = (Integer) p[5];
        Object[] cur = currentPlan(u);
        final int price;
        final long extraDays;
        if (type == 5 && (u.hadTrial || cur != null)) {
            throw new Fail("体验卡仅限首次开通使用，不支持续费");
        } else if (cur == null) {
            price = (Integer) p[4];
            extraDays = days;
        } else if (cur[2].equals(p[2])) {
            price = (Integer) p[4];
            extraDays = days;
        } else if (upPrice(u, p) > 0) {
            price = upPrice(u, p);
            extraDays = days - (Integer) cur[5];
        } else {
            throw new Fail("暂不支持更换为该会员类型");
        }
        r.message = "开通成功";
        return pay(r, u, r.num("pay_type"), price, "购买" + p[1], new Runnable() {
            @Override
            public void run() {
                long from = s.vipActive(u) ? u.vipTime : s.now();
                u.vip = 1;
                u.vipType = type;
                u.vipTime = from + extraDays * StubServer.DAY;
                u.hadTrial |= type == 5;
                u.topFree += (Integer) p[6];
                s.message(u.id, "会员开通成功", p[1] + "已生效，有效期至" + s.time(u.vipTime), "lgt://tp.app.example/vip");
            }
        });
    }

    // ------------------------------------------------------------------ points

    private String rewardKey(Req r) {
        return s.login(r).id + ":" + r.str("type", "") + ":" + r.str("id", "");
    }

    private Object rewardEnd(Req r) {
        String key = rewardKey(r);
        if (s.rewardViews.remove(key) == null) {
            throw new Fail("未观看视频，无法获得奖励");
        }
        s.login(r).integral += Model.REWARD_VIDEO_POINTS;
        r.message = "获得" + Model.REWARD_VIDEO_POINTS + "积分";
        return Model.map();
    }

    private Object shareIntegral(Req r) {
        User u = s.login(r);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(s.now()));
        if (today.equals(u.shareDay)) {
            throw new Fail("今日分享积分已领取");
        }
        u.shareDay = today;
        u.integral += Model.SHARE_POINTS;
        r.message = "分享成功，获得" + Model.SHARE_POINTS + "积分";
        return Model.map();
    }
}
