// Part of the stand-in for the app's backend (see BackendServer): accounts, SMS pins, passwords,
// profile and targets, WeChat sign-in, devices, visitors and the coach (adviser) calls.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;

import static backend.Store.d;
import static backend.Store.obj;
import static backend.Store.s;

final class AccountRoutes {
    private static final int PINS_PER_DAY = 5;
    private static final long PIN_LIFE_MS = 10 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private AccountRoutes() {}

    static void register(Map<String, Route> r) {
        r.put("user/pin", AccountRoutes::pin);
        r.put("user/reg", AccountRoutes::reg);
        r.put("user/login", AccountRoutes::login);
        r.put("wechat/login", AccountRoutes::wechatLogin);
        r.put("wechat/bind", AccountRoutes::wechatBind);
        r.put("user/info", c -> {
            JsonObject u = c.userArg("Id", "id", "userId");
            return c.st.userOut(u, u == c.user ? c.token : null);
        });
        r.put("user/logout", c -> {
            if (c.token != null) c.st.tokens.remove(c.token);
            return null;
        });
        r.put("user/setpwd", AccountRoutes::setPassword);
        r.put("user/phone", c -> {
            JsonObject u = c.me();
            String phone = c.str("phone");
            checkPhone(phone);
            JsonObject other = c.st.byAccount(phone);
            if (other != null && other != u) throw new Fail(20160, "该手机号已注册");
            checkPin(c.st, phone, c.str("regNum"));
            u.addProperty("account", phone);
            return null;
        });
        r.put("user/update", AccountRoutes::update);
        r.put("user/userInfo/synchroDataFromOldSystem", c -> {
            JsonObject u = c.self("id");
            if (!c.str("head_img").isEmpty()) u.addProperty("pic", c.str("head_img"));
            return s(u, "Id"); // the user's id in the new system
        });
        // devices
        r.put("user/bind", c -> {
            String sn = c.str("value");
            if (sn.isEmpty()) throw new Fail(20400, "二维码无效");
            JsonObject u = c.me();
            u.addProperty("deviceId", sn);
            u.addProperty("drivceSn", sn);
            u.addProperty("drivceName", "WiFi体脂秤");
            return null;
        });
        r.put("user/unbund", c -> clearWifi(c.self("Id", "id")));
        r.put("device/unbind", c -> {
            JsonObject other = c.userArg("Id");
            String sn = s(c.me(), "drivceSn");
            if (other != c.user && (sn.isEmpty() || !sn.equals(s(other, "drivceSn"))))
                throw new Fail(20410, "该用户未绑定此设备");
            return clearWifi(other);
        });
        r.put("device/getBindUsers", c -> {
            String sn = c.str("drivceSn");
            if (sn.isEmpty()) sn = s(c.me(), "drivceSn");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject u : c.st.users.values())
                if (!sn.isEmpty() && sn.equals(s(u, "drivceSn")))
                    list.add(obj("Id", s(u, "Id"), "account", s(u, "account"), "nickName", s(u, "nickName"), "pic", s(u, "pic")));
            return Store.page(list, 1, Math.max(1, list.size()));
        });
        r.put("user/addbht", c -> {
            JsonObject u = c.me();
            if (c.str("mac").isEmpty() && c.str("bhtDeviceName").isEmpty()) throw new Fail(20400, "设备信息为空");
            u.addProperty("mac", c.str("mac"));
            u.addProperty("bhtDeviceName", c.str("bhtDeviceName"));
            u.addProperty("bhtDeviceId", c.str("deviceId"));
            u.addProperty("deviceType", c.str("salseModel"));
            u.addProperty("userNo", c.str("userNo"));
            return null;
        });
        r.put("user/delbht", c -> {
            JsonObject u = c.me();
            for (String k : new String[]{"mac", "bhtDeviceName", "bhtDeviceId", "deviceType", "userNo"}) u.remove(k);
            return null;
        });
        // visitors
        r.put("visitor/add", c -> {
            JsonObject owner = c.self("userId");
            if (c.str("nickName").isEmpty()) throw new Fail(20140, "昵称不能为空");
            JsonObject v = visitorFields(c, new JsonObject());
            String id = c.st.nextId();
            v.addProperty("Id", id);
            v.addProperty("userId", s(owner, "Id"));
            v.addProperty("state", "0");
            c.st.visitors.put(id, v);
            return id;
        });
        r.put("visitor/update", c -> {
            visitorFields(c, visitor(c, c.str("Id", "id")));
            return null;
        });
        r.put("visitor/delete", c -> {
            for (JsonElement e : c.array("ids")) {
                String id = e.getAsString();
                visitor(c, id);
                c.st.visitors.remove(id);
                c.st.records.removeIf(x -> id.equals(s(x, "visitor_id")));
            }
            return null;
        });
        r.put("visitor/list", c -> {
            String owner = s(c.userArg("userId"), "Id");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject v : c.st.visitors.values()) if (owner.equals(s(v, "userId"))) list.add(visitorOut(c.st, v));
            return c.paged(list, 20);
        });
        r.put("visitor/editState", c -> {
            JsonObject v = visitor(c, c.str("Id", "id"));
            v.addProperty("state", c.str("select").isEmpty() ? "0" : c.str("select"));
            return null;
        });
        r.put("visitor/getHistory", c -> {
            JsonObject v = visitor(c, c.str("Id", "id"));
            List<JsonObject> list = c.st.recordsOut(c.st.records(s(v, "userId"), s(v, "Id")));
            return c.paged(list, 20);
        });
        r.put("device/bluetooth", c -> {
            JsonObject v = visitor(c, c.str("Id"));
            if (c.num("weight") <= 0) throw new Fail(20400, "体重数据无效");
            c.st.oldUploads.add(obj("userId", s(v, "userId"), "visitor_id", s(v, "Id"), "weight", Store.f1(c.num("weight")),
                    "resistance", c.str("resistance"), "time", System.currentTimeMillis()));
            return null;
        });
        // coach
        r.put("adviser/adviser/isAdviser", c -> {
            JsonObject u = c.userArg("id", "Id");
            boolean adviser = "1".equals(s(u, "isAdviser"));
            JsonObject coach = adviser ? u : c.st.adviserOf(u);
            List<JsonObject> customers = adviser ? c.st.customers(s(u, "Id")) : new ArrayList<JsonObject>();
            double lost = 0, unfit = 0;
            for (JsonObject cu : customers) {
                List<JsonObject> recs = c.st.records(s(cu, "Id"), "");
                lost += lossOf(recs, "weight");
                unfit += lossOf(recs, "bfr");
            }
            return obj("isAdviser", adviser ? "1" : "0", "invitedCode", s(u, "invitedCode"),
                    "adviserName", coach == null ? "" : s(coach, "nickName"), "headUrl", coach == null ? "" : s(coach, "pic"),
                    "serviceNumber", adviser ? String.valueOf(customers.size()) : "",
                    "totalUnweight", Store.f1(lost), "totalUnfit", Store.f1(unfit));
        });
        r.put("adviser/adviser/bindCode", c -> {
            JsonObject u = c.self("id", "Id");
            String code = c.str("invitecode");
            if ("1".equals(s(u, "isAdviser"))) throw new Fail(20420, "教练不能绑定教练码");
            if (!s(u, "invitedCode").isEmpty()) throw new Fail(20421, "已绑定过教练");
            if (c.st.adviserByCode(code) == null) throw new Fail(20422, "教练码不存在");
            u.addProperty("invitedCode", code);
            return null;
        });
        r.put("adviser/adviser/getCustomerList", c -> {
            String adviser = s(c.self("id"), "Id");
            int type = c.integer("type", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cu : c.st.customers(adviser)) {
                int group = group(c.st, adviser, s(cu, "Id"));
                if (type >= 0 && group != type) continue;
                List<JsonObject> recs = c.st.records(s(cu, "Id"), "");
                JsonObject last = recs.isEmpty() ? null : recs.get(0);
                list.add(obj("id", s(cu, "Id"), "nickname", s(cu, "nickName"), "headurl", s(cu, "pic"),
                        "update", last == null ? "" : Store.fmt(last.get("time").getAsLong(), "yyyy-MM-dd"),
                        "bodyType", last == null ? "" : s(last, "bodyType"), "weight", last == null ? "" : s(last, "weight"),
                        "fat", last == null ? "" : s(last, "bfr"), "unweight", Store.f1(lossOf(recs, "weight")),
                        "unfat", Store.f1(lossOf(recs, "bfr")), "type", group));
            }
            return Store.slice(list, c.integer("page", 1), 20);
        });
        r.put("adviser/adviser/setUserType", c -> {
            String adviser = s(c.self("id"), "Id");
            JsonObject cu = customer(c, adviser, c.str("customerid"));
            c.st.groups.put(adviser + ":" + s(cu, "Id"), c.integer("type", 0));
            return null;
        });
        r.put("user/userInfo/saveNotename", c -> {
            String adviser = c.meId();
            JsonObject cu = customer(c, adviser, c.str("id"));
            c.st.notes.put(adviser + ":" + s(cu, "Id"), c.str("notename"));
            return null;
        });
        r.put("user/userInfo/userBaseInfo", c -> {
            JsonObject u = c.userArg("id");
            String id = s(u, "Id"), note = c.st.notes.get((c.user == null ? "" : s(c.user, "Id")) + ":" + id);
            double h = d(u, "height") / 100;
            return obj("id", id, "nickname", s(u, "nickName"), "mobile", s(u, "account"), "birthday", s(u, "birthday"),
                    "sex", s(u, "sex"), "body_high", s(u, "height"), "head_img", s(u, "pic"), "notename", note == null ? "" : note,
                    "healthWeight", h > 0 ? Store.f1(18.5 * h * h) + "-" + Store.f1(24 * h * h) : "",
                    "start_weight", String.valueOf(c.st.originalWeight(id)), "desc_weight", s(u, "targetWeight"),
                    "create_time", Store.fmt(u.get("createTime").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
        });
    }

    // ---- accounts ----

    private static Object pin(Call c) {
        String phone = c.str("account", "phone");
        checkPhone(phone);
        int select = c.integer("select", c.integer("type", 0));
        JsonObject u = c.st.byAccount(phone);
        if (select == 2 && u == null) throw new Fail(20150, "用户不存在");
        if ((select == 0 || select == 3) && u != null) throw new Fail(20160, "该手机号已注册");
        String dayKey = phone + "@" + LocalDate.now();
        int count = c.st.pinCount.getOrDefault(dayKey, 0);
        if (count >= PINS_PER_DAY) throw new Fail(20301, "请求验证次数过多,请改天再试");
        c.st.pinCount.put(dayKey, count + 1);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.st.pins.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        String area = c.str("areaCode");
        System.out.println("[backend] SMS pin for " + (area.isEmpty() ? "" : "+" + area.replaceFirst("^0+", "") + " ") + phone + ": " + code);
        return null;
    }

    /** Checks (and uses up) the pin sent to a phone. */
    private static void checkPin(Store st, String phone, String code) {
        String[] p = st.pins.get(phone);
        if (p == null || code.isEmpty() || !p[0].equals(code) || System.currentTimeMillis() - Long.parseLong(p[1]) > PIN_LIFE_MS)
            throw new Fail(20300, "验证码错误");
        st.pins.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("\\d{5,15}")) throw new Fail(20130, "手机号码格式不正确");
    }

    private static void checkPasswordLength(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 18) throw new Fail(21006, "密码长度应为6-18位");
    }

    private static Object reg(Call c) {
        String account = c.str("account"), pwd = c.str("passWord");
        if (account.isEmpty() || pwd.isEmpty()) throw new Fail(20140, "账号或密码为空");
        checkPasswordLength(pwd);
        if (c.st.byAccount(account) != null) throw new Fail(20160, "该手机号已注册");
        if (!c.str("regisNum").isEmpty()) checkPin(c.st, account, c.str("regisNum"));
        return s(newUser(c.st, account, pwd), "Id");
    }

    private static JsonObject newUser(Store st, String account, String pwd) {
        String id = st.nextId();
        JsonObject u = obj("Id", id, "account", account, "passWord", pwd,
                "nickName", "用户" + account.substring(Math.max(0, account.length() - 4)), "pic", "", "sex", "",
                "height", "", "birthday", "", "targetWeight", "", "targetStepNum", "8000",
                "weightUnit", 0, "isAdviser", "0", "invitedCode", "", "createTime", System.currentTimeMillis());
        st.users.put(id, u);
        return u;
    }

    private static Object login(Call c) {
        String account = c.str("account"), pwd = c.str("passWord"), pin = c.str("regisNum", "regNum");
        if (account.isEmpty() || (pwd.isEmpty() && pin.isEmpty())) throw new Fail(20140, "账号或密码为空");
        JsonObject u = c.st.byAccount(account);
        if (u == null) throw new Fail(20150, "用户不存在");
        if (pwd.isEmpty()) checkPin(c.st, account, pin);
        else if (!pwd.equals(s(u, "passWord"))) throw new Fail(20220, "密码错误");
        return signIn(c.st, u);
    }

    private static JsonObject signIn(Store st, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, s(u, "Id"));
        return st.userOut(u, token);
    }

    /** The WeChat identity of a profile: its unionid, else its openid (the app sends " " for a missing value). */
    private static String wechatId(JsonObject m) {
        String id = s(m, "unionid").trim();
        if (id.isEmpty()) id = s(m, "openid").trim();
        if (id.isEmpty()) throw new Fail(20400, "微信信息为空");
        return id;
    }

    /** The account linked to the identity signs in; an unknown identity answers no user (the app then binds a phone). */
    private static Object wechatLogin(Call c) {
        String id = wechatId(c.body);
        for (JsonObject u : c.st.users.values()) if (id.equals(s(u, "wechat"))) return signIn(c.st, u);
        return null;
    }

    /** Links the identity to the phone's account (created when new), checking the pin when one is sent, and signs it in. */
    private static Object wechatBind(Call c) {
        JsonElement m = c.body.get("weChatMessage");
        String id = wechatId(m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject());
        String phone = c.str("account");
        checkPhone(phone);
        String pin = c.str("regisNum", "regNum");
        if (!pin.isEmpty()) checkPin(c.st, phone, pin);
        JsonObject u = c.st.byAccount(phone);
        if (u != null && !s(u, "wechat").isEmpty() && !id.equals(s(u, "wechat"))) throw new Fail(20160, "该手机号已绑定其他微信");
        if (u == null) {
            u = newUser(c.st, phone, "");
            JsonObject w = m.getAsJsonObject();
            if (!s(w, "nickname").trim().isEmpty()) u.addProperty("nickName", s(w, "nickname").trim());
            u.addProperty("pic", s(w, "headimgurl").trim());
        }
        u.addProperty("wechat", id);
        return signIn(c.st, u);
    }

    /** Forgotten password (account = phone, regisNum) or change of password (oldPassWord). */
    private static Object setPassword(Call c) {
        String pwd = c.str("passWord");
        if (c.body.has("oldPassWord")) {
            JsonObject u = c.user != null ? c.user : c.st.user(c.str("account"));
            if (u == null) u = c.st.byAccount(c.str("account"));
            if (u == null) throw new Fail(20150, "用户不存在");
            if (!c.str("oldPassWord").equals(s(u, "passWord"))) throw new Fail(20220, "密码错误");
            checkPasswordLength(pwd);
            u.addProperty("passWord", pwd);
            // every session of the user ends; the app logs in again
            c.st.tokens.values().removeIf(s(u, "Id")::equals);
            return null;
        }
        String account = c.str("account");
        JsonObject u = c.st.byAccount(account);
        if (u == null) throw new Fail(20150, "用户不存在");
        checkPasswordLength(pwd);
        checkPin(c.st, account, c.str("regisNum"));
        u.addProperty("passWord", pwd);
        return null;
    }

    private static Object update(Call c) {
        JsonObject u = c.self("Id", "id");
        switch (c.integer("select", -1)) {
            case 0:
                if (c.num("targetWeight") <= 0) throw new Fail(20400, "目标体重无效");
                u.addProperty("targetWeight", c.str("targetWeight"));
                break;
            case 1:
                if (c.num("targetStepNum") <= 0) throw new Fail(20400, "目标步数无效");
                u.addProperty("targetStepNum", c.str("targetStepNum"));
                break;
            case 2:
                for (String k : new String[]{"height", "sex", "birthday", "pic", "nickName"})
                    if (c.body.has(k)) u.addProperty(k, c.str(k));
                JsonElement ow = c.body.get("originalWeight");
                if (ow != null && ow.isJsonObject()) u.add("originalWeight", ow);
                break;
            case 3:
                String id = s(u, "Id");
                c.st.records.removeIf(x -> id.equals(s(x, "userId")) && s(x, "visitor_id").isEmpty());
                u.remove("originalWeight");
                break;
            case 5:
                u.addProperty("weightUnit", c.integer("weightUnit", 0));
                break;
            default:
                throw new Fail(20400, "未知的修改类型");
        }
        return null;
    }

    private static Object clearWifi(JsonObject u) {
        for (String k : new String[]{"deviceId", "drivceSn", "drivceName"}) u.remove(k);
        return null;
    }

    // ---- visitors and customers ----

    private static JsonObject visitor(Call c, String id) {
        JsonObject v = c.st.visitors.get(id);
        if (v == null || !s(v, "userId").equals(c.meId())) throw new Fail(20430, "访客不存在");
        return v;
    }

    private static JsonObject visitorFields(Call c, JsonObject v) {
        for (String k : new String[]{"nickName", "sex", "height", "birthday"}) if (c.body.has(k)) v.addProperty(k, c.str(k));
        return v;
    }

    private static JsonObject visitorOut(Store st, JsonObject v) {
        JsonObject o = v.deepCopy();
        List<JsonObject> recs = st.records(s(v, "userId"), s(v, "Id"));
        JsonObject last = recs.isEmpty() ? null : st.recordOut(recs.get(0), recs.size() > 1 ? recs.get(1) : null);
        for (String k : new String[]{"weight", "bmi", "bfr", "waterRate", "boneMass", "muscleMass", "visceralFat", "bmr", "protein", "resistance", "changeWeight", "date"})
            o.addProperty(k, last == null ? "" : s(last, k));
        String name = s(v, "nickName");
        o.addProperty("abbrNickName", name.isEmpty() ? "" : name.substring(0, 1));
        return o;
    }

    private static JsonObject customer(Call c, String adviser, String id) {
        JsonObject cu = c.st.user(id);
        for (JsonObject x : c.st.customers(adviser)) if (x == cu) return cu;
        throw new Fail(20440, "不是你的客户");
    }

    private static int group(Store st, String adviser, String client) {
        Integer g = st.groups.get(adviser + ":" + client);
        return g == null ? 0 : g;
    }

    /** How much of a body value (weight or bfr) went down from the first record to the last (recs newest first). */
    private static double lossOf(List<JsonObject> recs, String key) {
        if (recs.size() < 2) return 0;
        return d(recs.get(recs.size() - 1), key) - d(recs.get(0), key);
    }

}
