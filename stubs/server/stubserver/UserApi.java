/*
 * Serves the sign-in and account routes under /login and /user by matching the path, validating
 * the request, and changing users held in the server's shared maps, then returning the user's
 * info. Any other path gives NO_ROUTE, and any check that fails throws Fail with a message. A
 * phone keeps only the last six-digit code made for it. checkCode accepts that code only for the
 * same purpose and within ten minutes, and removes it once it is used. Users are found by scanning
 * every user for a matching phone or WeChat identity.
 */
package stubserver;

import stubserver.Model.User;
import stubserver.StubServer.Fail;

/**
 * Users and sign-in: SMS codes, login by code, password and WeChat, binding phone/WeChat,
 * passwords, role, profile. SMS codes go to the log (stand-in for the SMS gateway); a WeChat
 * OAuth code stands for the WeChat identity (stand-in for WeChat's OAuth).
 */
class UserApi implements StubServer.Area {
    static final int CODE_LOGIN = 1, CODE_PASSWORD = 2, CODE_BIND_PHONE = 3, CODE_BIND_WX = 4;
    private static final long CODE_VALID = 10 * 60 * 1000L;
    private final StubServer s;

    UserApi(StubServer s) {
        this.s = s;
    }

    @Override
    public Object handle(String path, Req r) {
        switch (path) {
            case "/login/sendcode":
                return sendCode(r);
            case "/login/code":
                return loginByCode(r);
            case "/login/password":
                return loginByPassword(r);
            case "/login/wx":
                return loginByWechat(r);
            case "/login/bindwx":
                return bindWechatAtLogin(r);
            case "/login/bindphone":
                return bindPhone(r);
            case "/login/findpassword":
                return findPassword(r);
            case "/user/role":
                return role(r);
            case "/user/setpassword":
                return changePassword(r);
            case "/user/settingpassword":
                return setPassword(r);
            case "/user/bindWxSendCode":
                return bindWechatSendCode(r);
            case "/user/bindWx":
                return changeWechat(r);
            case "/user/index":
                return s.userInfo(s.login(r));
            case "/user/account":
                return Model.map("amount", s.login(r).amount);
            case "/user/edit":
                return edit(r);
            case "/user/logout":
                s.login(r).token = s.newToken();
                r.message = "已退出登录";
                return Model.map();
            default:
                return StubServer.NO_ROUTE;
        }
    }

    private static String phone(Req r) {
        String phone = r.str("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    private static String password(Req r, String name) {
        String p = r.str(name);
        if (p == null || !p.matches("[0-9a-f]{32}")) {
            throw new Fail("请输入密码");
        }
        return p;
    }

    private void makeCode(String phone, int type) {
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.smsCodes.put(phone, new String[]{code, String.valueOf(type), String.valueOf(s.now())});
        s.log("SMS to " + phone + " (type " + type + "): code " + code);
    }

    /** Checks and uses up the code last sent to the phone for this purpose. */
    private void checkCode(String phone, String code, int type) {
        String[] c = s.smsCodes.get(phone);
        if (code == null || c == null || !c[0].equals(code.trim()) || Integer.parseInt(c[1]) != type) {
            throw new Fail("验证码错误");
        }
        if (s.now() - Long.parseLong(c[2]) > CODE_VALID) {
            throw new Fail("验证码已过期，请重新获取");
        }
        s.smsCodes.remove(phone);
    }

    private User byPhone(String phone) {
        for (User u : s.users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User byWechat(String wx) {
        for (User u : s.users.values()) {
            if (wx.equals(u.wx)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone, String wx) {
        User u = new User();
        u.id = s.nextId();
        u.phone = phone;
        u.wx = wx;
        u.token = s.newToken();
        u.nickname = phone != null ? "用户" + phone.substring(7) : "微信用户" + u.id;
        u.registerTime = s.now();
        s.users.put(u.id, u);
        s.log("new user " + u.id + (phone != null ? " phone " + phone : " wechat " + wx));
        return u;
    }

    /** The user the bind steps of sign-in name with bind_user_id / bind_user_token. */
    private User bindUser(Req r) {
        User u = s.userByToken(r.str("bind_user_id", ""), r.str("bind_user_token"));
        if (u == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private Object sendCode(Req r) {
        String phone = phone(r);
        int type = r.num("type");
        if (type < CODE_LOGIN || type > CODE_BIND_PHONE) {
            throw new Fail("验证码类型错误");
        }
        if (type == CODE_PASSWORD && byPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        makeCode(phone, type);
        r.message = "验证码已发送";
        return Model.map();
    }

    private Object loginByCode(Req r) {
        String phone = phone(r);
        checkCode(phone, r.str("code"), CODE_LOGIN);
        User u = byPhone(phone);
        if (u == null) {
            u = newUser(phone, null);
        }
        r.message = "登录成功";
        return s.userInfo(u);
    }

    private Object loginByPassword(Req r) {
        String phone = phone(r);
        String pwd = password(r, "password");
        User u = byPhone(phone);
        if (u == null || u.password.isEmpty() || !u.password.equals(pwd)) {
            throw new Fail("账号或密码错误");
        }
        r.message = "登录成功";
        return s.userInfo(u);
    }

    private static String wechat(Req r, String name) {
        String code = r.str(name);
        if (code == null) {
            throw new Fail("微信授权失败");
        }
        return code;
    }

    private Object loginByWechat(Req r) {
        String wx = wechat(r, "code");
        User u = byWechat(wx);
        if (u == null) {
            u = newUser(null, wx);
        }
        r.message = "登录成功";
        return s.userInfo(u); // bind_type 2 while the account has no phone
    }

    private Object bindWechatAtLogin(Req r) {
        User u = bindUser(r);
        String wx = wechat(r, "code");
        User other = byWechat(wx);
        if (other != null && other != u) {
            throw new Fail("该微信已绑定其他账号");
        }
        u.wx = wx;
        u.wxToBind = false;
        r.message = "绑定成功";
        return s.userInfo(u);
    }

    /**
     * Gives a WeChat-only account its phone, or moves its WeChat identity to the account that has
     * the phone (a WeChat-only account can do nothing before this step, so it holds no records).
     */
    private Object bindPhone(Req r) {
        User u = bindUser(r);
        String phone = phone(r);
        checkCode(phone, r.str("code"), CODE_BIND_PHONE);
        User owner = byPhone(phone);
        if (owner == null) {
            u.phone = phone;
        } else if (owner != u) {
            if (owner.wx != null && !owner.wx.equals(u.wx)) {
                throw new Fail("该手机号已绑定其他微信");
            }
            owner.wx = u.wx;
            s.users.remove(u.id);
            u = owner;
        }
        r.message = "绑定成功";
        return s.userInfo(u);
    }

    private Object findPassword(Req r) {
        String phone = phone(r);
        checkCode(phone, r.str("code"), CODE_PASSWORD);
        User u = byPhone(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        u.password = password(r, "password");
        r.message = "密码已重置";
        return s.userInfo(u);
    }

    private Object role(Req r) {
        User u = s.login(r);
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw new Fail("身份类型错误");
        }
        u.userType = type;
        r.message = type == 1 ? "已切换为发单身份" : "已切换为接单身份";
        return s.userInfo(u);
    }

    private Object changePassword(Req r) {
        User u = s.login(r);
        if (u.password.isEmpty()) {
            throw new Fail("尚未设置密码");
        }
        if (!u.password.equals(r.str("old_password"))) {
            throw new Fail("原密码错误");
        }
        u.password = password(r, "new_password");
        r.message = "密码修改成功";
        return s.userInfo(u);
    }

    private Object setPassword(Req r) {
        User u = s.login(r);
        String phone = phone(r);
        if (!phone.equals(u.phone)) {
            throw new Fail("请输入当前账号绑定的手机号");
        }
        checkCode(phone, r.str("code"), CODE_PASSWORD);
        u.password = password(r, "password");
        r.message = "密码设置成功";
        return s.userInfo(u);
    }

    private Object bindWechatSendCode(Req r) {
        User u = s.login(r);
        if (u.phone == null) {
            throw new Fail("请先绑定手机号");
        }
        makeCode(u.phone, CODE_BIND_WX);
        r.message = "验证码已发送至" + u.phone.substring(0, 3) + "****" + u.phone.substring(7);
        return Model.map();
    }

    private Object changeWechat(Req r) {
        User u = s.login(r);
        checkCode(u.phone == null ? "" : u.phone, r.str("phone_code"), CODE_BIND_WX);
        String wx = wechat(r, "wx_code");
        User other = byWechat(wx);
        if (other != null && other != u) {
            throw new Fail("该微信已绑定其他账号");
        }
        u.wx = wx;
        r.message = "微信绑定成功";
        return s.userInfo(u);
    }

    private Object edit(Req r) {
        User u = s.login(r);
        boolean changed = false;
        if (r.str("nickname") != null) {
            String n = r.str("nickname").trim();
            if (n.isEmpty() || n.length() > 16) {
                throw new Fail("昵称长度为1-16个字");
            }
            u.nickname = n;
            changed = true;
        }
        if (r.str("sex") != null) {
            int sex = r.num("sex");
            if (sex != 1 && sex != 2) {
                throw new Fail("性别错误");
            }
            u.sex = sex;
            changed = true;
        }
        if (r.str("birthday") != null) {
            String b = r.str("birthday").trim();
            if (!b.matches("\\d{4}-\\d{2}-\\d{2}") || s.parseTime(b + " 00:00") > s.now()) {
                throw new Fail("生日格式错误");
            }
            u.birthday = b;
            changed = true;
        }
        if (r.str("avatar") != null) {
            int id = r.num("avatar");
            if (s.image(id) == null) {
                throw new Fail("头像图片不存在");
            }
            u.avatar = id;
            changed = true;
        }
        if (r.str("province") != null || r.str("city") != null) {
            u.province = r.str("province", "");
            u.city = r.str("city", "");
            changed = true;
        }
        if (!changed) {
            throw new Fail("没有要修改的内容");
        }
        r.message = "修改成功";
        return s.userInfo(u);
    }
}
