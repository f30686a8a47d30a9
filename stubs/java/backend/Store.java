// Part of the stand-in for the app's backend (see BackendServer): the in-memory state, the data file
// and the small computations (records, points) that several routes share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    final String base;
    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> {code, time}; phone + date -> count of requests that day. */
    final Map<String, String[]> pins = new HashMap<>();
    final Map<String, Integer> pinCount = new HashMap<>();
    final List<JsonObject> records = new ArrayList<>();
    /** Weighings uploaded to the old record store (device/bluetooth), apart from the reports in records. */
    final List<JsonObject> oldUploads = new ArrayList<>();
    /** userId -> date -> {stepNum, distance, time}. */
    final Map<String, TreeMap<String, JsonObject>> steps = new HashMap<>();
    final Map<String, JsonObject> visitors = new LinkedHashMap<>();
    final List<JsonObject> posts = new ArrayList<>();
    /** postId -> (userId -> time). */
    final Map<String, LinkedHashMap<String, Long>> likes = new HashMap<>();
    /** follower -> (followee -> time). */
    final Map<String, LinkedHashMap<String, Long>> follows = new HashMap<>();
    final Map<String, Set<String>> blocks = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> ideas = new ArrayList<>();
    final Map<String, JsonObject> evaluations = new HashMap<>();
    /** "adviserId:clientId" -> note / group. */
    final Map<String, String> notes = new HashMap<>();
    final Map<String, Integer> groups = new HashMap<>();
    private final AtomicLong seq = new AtomicLong(10000);

    Store(String base) {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            text = BackendServer.readAll(in).replace("${base}", base);
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read /backend/data.json", e);
        }
        data = new JsonParser().parse(text).getAsJsonObject();
        for (JsonElement e : arr(data, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String id = nextId();
            u.addProperty("Id", id);
            u.addProperty("createTime", System.currentTimeMillis());
            users.put(id, u);
        }
        JsonObject images = data.has("files") ? data.getAsJsonObject("files") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : images.entrySet())
            files.put(e.getKey(), java.util.Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    String nextId() { return String.valueOf(seq.incrementAndGet()); }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static double d(JsonObject o, String k) { return num(s(o, k)); }

    static double num(String v) {
        try { return Double.parseDouble(v.trim()); } catch (Exception e) { return 0; }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Builds an object from key/value pairs; values go through Gson-like conversion. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(tree(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The standard paged shape; the client stops when pageIndex == totalPages. */
    static JsonObject page(List<? extends JsonElement> all, int index, int size) {
        if (index < 1) index = 1;
        if (size < 1) size = 20;
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        return obj("pageIndex", index, "totalPages", pages, "totalRows", total, "pageRows", size,
                "dataList", slice(all, index, size));
    }

    static <T> List<T> slice(List<T> all, int index, int size) {
        if (index < 1) index = 1;
        if (size < 1) size = 20;
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String f1(double v) { return String.format(Locale.US, "%.1f", v); }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms)); }

    static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(); }

    static long startOf(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** Accepts yyyy-MM-dd and yyyy-M-d. */
    static LocalDate parseDay(String v) {
        String[] p = v.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- users ----

    JsonObject user(String id) { return id == null || id.isEmpty() ? null : users.get(id); }

    JsonObject byAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (JsonObject u : users.values()) if (account.equals(s(u, "account"))) return u;
        return null;
    }

    JsonObject byToken(String token) { return token == null ? null : user(tokens.get(token)); }

    /** The UserBean the app stores after login and user/info. */
    JsonObject userOut(JsonObject u, String token) {
        String id = s(u, "Id");
        JsonObject o = obj("Id", id, "userId", id, "account", s(u, "account"), "phone", s(u, "account"),
                "nickName", s(u, "nickName"), "pic", s(u, "pic"), "sex", s(u, "sex"), "height", s(u, "height"),
                "birthday", s(u, "birthday"), "targetWeight", s(u, "targetWeight"), "targetStepNum", s(u, "targetStepNum"),
                "weightUnit", (int) d(u, "weightUnit"), "token", token == null ? "" : token,
                "deviceId", s(u, "deviceId"), "drivceSn", s(u, "drivceSn"), "drivceName", s(u, "drivceName"),
                "mac", s(u, "mac"), "bhtDeviceName", s(u, "bhtDeviceName"), "userNo", s(u, "userNo"),
                "deviceType", s(u, "deviceType"));
        boolean bound = !s(u, "deviceId").isEmpty() || !s(u, "bhtDeviceName").isEmpty();
        o.addProperty("isBind", bound ? "1" : "0");
        List<JsonObject> own = records(id, "");
        JsonObject last = own.isEmpty() ? null : own.get(0);
        for (String k : new String[]{"weight", "bmi", "bfr", "waterRate", "boneMass", "muscleMass", "visceralFat", "bmr", "protein"})
            o.addProperty(k, last == null ? "0" : s(last, k));
        o.addProperty("changeWeight", own.size() > 1 ? f1(d(last, "weight") - d(own.get(1), "weight")) : "0.0");
        o.addProperty("date", last == null ? "" : fmt(last.get("time").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("description", last == null ? "" : describe(last));
        o.addProperty("originalWeight", originalWeight(id));
        JsonObject today = steps(id).get(LocalDate.now().toString());
        o.addProperty("stepNum", today == null ? "0" : s(today, "stepNum"));
        o.addProperty("distance", today == null ? "0" : s(today, "distance"));
        int target = targetSteps(u), fit = 0;
        for (JsonObject st : steps(id).values()) if (d(st, "stepNum") >= target) fit++;
        o.addProperty("fit", String.valueOf(fit));
        o.addProperty("integral", String.valueOf(points(id)));
        o.addProperty("totalUnweight", last == null ? "0" : String.valueOf(
                java.time.temporal.ChronoUnit.DAYS.between(day(last.get("time").getAsLong()), LocalDate.now())));
        boolean adviser = "1".equals(s(u, "isAdviser"));
        o.addProperty("isAdviser", adviser ? "1" : "0");
        o.addProperty("invitedCode", s(u, "invitedCode"));
        JsonObject coach = adviser ? null : adviserOf(u);
        o.addProperty("adviserName", coach == null ? "" : s(coach, "nickName"));
        o.addProperty("adviserHeadUrl", coach == null ? "" : s(coach, "pic"));
        o.addProperty("serviceNumber", adviser ? String.valueOf(customers(id).size()) : "");
        return o;
    }

    JsonObject adviserOf(JsonObject u) {
        String code = s(u, "invitedCode");
        return code.isEmpty() ? null : adviserByCode(code);
    }

    /** The coach whose invite code it is, or null. */
    JsonObject adviserByCode(String code) {
        for (JsonObject a : users.values()) if ("1".equals(s(a, "isAdviser")) && code.equals(s(a, "invitedCode"))) return a;
        return null;
    }

    List<JsonObject> customers(String adviserId) {
        JsonObject a = user(adviserId);
        List<JsonObject> out = new ArrayList<>();
        if (a == null || !"1".equals(s(a, "isAdviser"))) return out;
        for (JsonObject u : users.values()) if (u != a && adviserOf(u) == a) out.add(u);
        return out;
    }

    static int targetSteps(JsonObject u) {
        int t = (int) d(u, "targetStepNum");
        return t > 0 ? t : 8000;
    }

    TreeMap<String, JsonObject> steps(String userId) {
        return steps.computeIfAbsent(userId, k -> new TreeMap<>());
    }

    // ---- body records ----

    /** Records of a user (visitorId "") or of one of their visitors, newest first. */
    List<JsonObject> records(String userId, String visitorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records)
            if (userId.equals(s(r, "userId")) && visitorId.equals(s(r, "visitor_id"))) out.add(r);
        out.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return out;
    }

    JsonObject record(String id) {
        for (JsonObject r : records) if (id.equals(s(r, "id"))) return r;
        return null;
    }

    double originalWeight(String userId) {
        JsonObject u = user(userId);
        JsonObject ow = u != null && u.has("originalWeight") && u.get("originalWeight").isJsonObject() ? u.getAsJsonObject("originalWeight") : null;
        if (ow != null && d(ow, "weight") > 0) return d(ow, "weight");
        List<JsonObject> own = records(userId, "");
        return own.isEmpty() ? 0 : d(own.get(own.size() - 1), "weight");
    }

    static String describe(JsonObject r) {
        double bmi = d(r, "bmi");
        String shape = bmi <= 0 ? "暂无BMI数据" : bmi < 18.5 ? "体型偏瘦" : bmi < 24 ? "体型标准" : bmi < 28 ? "体型偏胖" : "体型肥胖";
        double bfr = d(r, "bfr");
        return bfr > 0 ? shape + "，体脂率" + f1(bfr) + "%" : shape;
    }

    /** One record in every shape the report lists read (OriginWeightBean, BodyReportBean, BodyMessageModel...). */
    JsonObject recordOut(JsonObject r, JsonObject prev) {
        JsonObject o = r.deepCopy();
        long time = r.get("time").getAsLong();
        String id = s(r, "id");
        o.addProperty("Id", id);
        o.addProperty("reportId", id);
        o.addProperty("time", String.valueOf(time));
        o.addProperty("timestamp", String.valueOf(time));
        o.addProperty("date", fmt(time, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("timeStr", fmt(time, "MM-dd"));
        o.addProperty("name", s(r, "nickName"));
        o.addProperty("mac", s(r, "deviceMac"));
        o.addProperty("bfv", f1(d(r, "weight") * d(r, "bfr") / 100));
        o.addProperty("changeWeight", prev == null ? "0.0" : f1(d(r, "weight") - d(prev, "weight")));
        o.addProperty("changeFat", prev == null ? "0.0" : f1(d(r, "bfr") - d(prev, "bfr")));
        o.addProperty("description", describe(r));
        return o;
    }

    /** Outputs a newest-first list, each with its change against the record before it. */
    List<JsonObject> recordsOut(List<JsonObject> newestFirst) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < newestFirst.size(); i++)
            out.add(recordOut(newestFirst.get(i), i + 1 < newestFirst.size() ? newestFirst.get(i + 1) : null));
        return out;
    }

    // ---- points ----

    /** The point entries earned from what is stored, newest first. */
    List<JsonObject> ledger(String userId) {
        List<JsonObject> out = new ArrayList<>();
        Map<LocalDate, Long> weighDays = new TreeMap<>();
        for (JsonObject r : records(userId, "")) weighDays.put(day(r.get("time").getAsLong()), r.get("time").getAsLong());
        for (Map.Entry<LocalDate, Long> e : weighDays.entrySet()) out.add(entry("1", "每日称重", 10, e.getValue()));
        JsonObject u = user(userId);
        int target = targetSteps(u);
        for (JsonObject st : steps(userId).values())
            if (d(st, "stepNum") >= target) out.add(entry("2", "步数达标", 10, st.get("time").getAsLong()));
        Map<LocalDate, Integer> perDay = new HashMap<>();
        for (JsonObject p : posts) {
            if (!userId.equals(s(p, "creator"))) continue;
            long t = p.get("createTime").getAsLong();
            if (perDay.merge(day(t), 1, Integer::sum) <= 3) out.add(entry("3", "发布动态", 5, t));
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("Id", String.valueOf(out.size() - i));
        return out;
    }

    private static JsonObject entry(String type, String title, int points, long time) {
        return obj("type", type, "title", title, "remark", title, "integral", points, "createTime", time,
                "date", fmt(time, "yyyy-MM-dd HH:mm"));
    }

    int points(String userId) {
        int sum = 0;
        for (JsonObject e : ledger(userId)) sum += e.get("integral").getAsInt();
        return sum;
    }

    /** Users by points, highest first (ties by id). */
    List<JsonObject> ranking() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            String id = s(u, "Id");
            JsonObject today = steps(id).get(LocalDate.now().toString());
            out.add(obj("Id", id, "userId", id, "nickName", s(u, "nickName"), "pic", s(u, "pic"),
                    "integral", points(id), "stepNum", today == null ? 0 : (int) d(today, "stepNum")));
        }
        out.sort((a, b) -> a.get("integral").getAsInt() != b.get("integral").getAsInt()
                ? b.get("integral").getAsInt() - a.get("integral").getAsInt()
                : Long.compare(Long.parseLong(s(a, "Id")), Long.parseLong(s(b, "Id"))));
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("ranking", i + 1);
        return out;
    }

    // ---- forum ----

    boolean follows(String a, String b) {
        LinkedHashMap<String, Long> m = follows.get(a);
        return m != null && m.containsKey(b);
    }

    /** 0 = not following, 1 = following, 2 = following each other. */
    int followState(String me, String other) {
        if (me == null || !follows(me, other)) return 0;
        return follows(other, me) ? 2 : 1;
    }

    List<String> fans(String userId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, Long>> e : follows.entrySet())
            if (e.getValue().containsKey(userId)) out.add(e.getKey());
        out.sort((a, b) -> Long.compare(follows.get(b).get(userId), follows.get(a).get(userId)));
        return out;
    }

    boolean blocked(String me, String other) {
        Set<String> s = me == null ? null : blocks.get(me);
        return s != null && s.contains(other);
    }

    /** A short user entry as the follow lists read it. */
    JsonObject person(String id, String me) {
        JsonObject u = user(id);
        return obj("Id", id, "uid", id, "nickName", s(u, "nickName"), "pic", s(u, "pic"), "headPic", s(u, "pic"),
                "status", followState(me, id));
    }
}
