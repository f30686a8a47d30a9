// Part of the stand-in for the app's backend (see BackendServer): weight and body records, their
// reports and history, steps, points and ranking, and the health evaluations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;

import static backend.Store.d;
import static backend.Store.f1;
import static backend.Store.obj;
import static backend.Store.s;

final class RecordRoutes {
    private static final String[] BODY_KEYS = {"weight", "bmi", "bfr", "waterRate", "boneMass", "muscleMass", "visceralFat",
            "bmr", "protein", "bodyAge", "bodyType", "bodyScore", "resistance", "nickName", "height", "sex", "birthday",
            "deviceType", "deviceMac", "deviceSn"};

    private RecordRoutes() {}

    static void register(Map<String, Route> r) {
        r.put("user/body/saveReport", c -> {
            JsonObject u = c.self("id");
            String visitorId = c.str("visitor_id");
            if (!visitorId.isEmpty()) {
                JsonObject v = c.st.visitors.get(visitorId);
                if (v == null || !s(v, "userId").equals(s(u, "Id"))) throw new Fail(20430, "访客不存在");
            }
            if (c.num("weight") <= 0) throw new Fail(20400, "体重数据无效");
            JsonObject rec = new JsonObject();
            for (String k : BODY_KEYS) rec.addProperty(k, c.str(k));
            long time = c.num("timestamp") > 0 ? (long) c.num("timestamp") : System.currentTimeMillis();
            rec = addRecord(c.st, s(u, "Id"), visitorId, rec, time);
            List<JsonObject> recs = c.st.records(s(u, "Id"), visitorId);
            int at = recs.indexOf(rec);
            return c.st.recordOut(rec, at + 1 < recs.size() ? recs.get(at + 1) : null);
        });
        r.put("user/body/hideRecord", c -> {
            JsonObject u = c.self("id");
            String visitorId = c.str("visitor_id");
            JsonObject rec = c.st.record(c.str("recordId"));
            if (rec == null || !s(rec, "userId").equals(s(u, "Id"))) throw new Fail(20450, "记录不存在");
            c.st.records.remove(rec);
            List<JsonObject> left = c.st.records(s(u, "Id"), visitorId);
            return left.isEmpty() ? null : c.st.recordOut(left.get(0), left.size() > 1 ? left.get(1) : null);
        });
        r.put("record/del", c -> {
            String me = c.meId();
            for (JsonElement e : c.array("ids")) {
                JsonObject rec = c.st.record(e.getAsString());
                if (rec == null || !me.equals(s(rec, "userId"))) throw new Fail(20450, "记录不存在");
                c.st.records.remove(rec);
            }
            return null;
        });
        r.put("user/body/getReportList", c -> {
            JsonObject u = c.userArg("id");
            List<JsonObject> list = c.st.recordsOut(c.st.records(s(u, "Id"), c.str("visitor_id")));
            if (c.integer("splitPerDay", 0) == 1) {
                Set<LocalDate> seen = new HashSet<>();
                list.removeIf(x -> !seen.add(Store.day(Long.parseLong(s(x, "time")))));
            }
            return Store.slice(list, c.integer("page", 1), c.integer("pageSize", 20));
        });
        r.put("user/body/getFirstRecord", c -> first(c.st, s(c.userArg("id"), "Id")));
        r.put("record/getOriginalRecord", c -> {
            JsonObject u = c.userArg("id", "Id");
            JsonElement ow = u.get("originalWeight");
            if (ow != null && ow.isJsonObject() && d(ow.getAsJsonObject(), "weight") > 0) return ow;
            return first(c.st, s(u, "Id"));
        });
        r.put("record/historyRecord", c -> {
            List<JsonObject> recs = c.st.recordsOut(c.st.records(c.meId(), ""));
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject x : recs) byDay.computeIfAbsent(s(x, "date").substring(0, 10), k -> new ArrayList<>()).add(x);
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                double sum = 0;
                for (JsonObject x : e.getValue()) sum += d(x, "weight");
                days.add(obj("date", e.getKey(), "averageWeight", f1(sum / e.getValue().size()), "recordList", e.getValue()));
            }
            return c.paged(days, 10);
        });
        r.put("record/addStep", c -> {
            String me = c.meId();
            if (c.num("stepNum") < 0) throw new Fail(20400, "步数无效");
            c.st.steps(me).put(LocalDate.now().toString(), obj("stepNum", (int) c.num("stepNum"),
                    "distance", c.str("distance").isEmpty() ? "0" : c.str("distance"), "time", System.currentTimeMillis()));
            return null;
        });
        r.put("count/activerecord", RecordRoutes::activeRecord);
        r.put("task/integralcount", c -> {
            String me = c.meId();
            LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
            int sum = 0, now = 0, week = 0;
            for (JsonObject e : c.st.ledger(me)) {
                int p = e.get("integral").getAsInt();
                LocalDate day = Store.day(e.get("createTime").getAsLong());
                sum += p;
                if (day.equals(today)) now += p;
                if (!day.isBefore(monday)) week += p;
            }
            int ranking = 0;
            for (JsonObject x : c.st.ranking()) if (me.equals(s(x, "Id"))) ranking = x.get("ranking").getAsInt();
            return obj("integralSum", sum, "currtIntegral", now, "weekIntegral", week, "ranking", ranking);
        });
        r.put("task/list", c -> c.paged(c.st.ledger(c.meId()), 10));
        r.put("count/ranklist", c -> c.paged(c.st.ranking(), 30));
        r.put("user/body/getShareCompareReport", c -> share(c, false));
        r.put("user/body/getShareReport", c -> share(c, true));
        r.put("user/body/getHealthPeriodReport", RecordRoutes::periodReport);
        // evaluations
        r.put("evaluate/disease/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Store.arr(c.st.data, "diseases"))
                out.add(obj("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
            return out;
        });
        r.put("evaluate/evaluate/saveReport", c -> {
            JsonObject u = c.self("id");
            JsonObject ev = new JsonObject();
            for (String k : new String[]{"food_intake", "sport", "weight", "food_amount"}) {
                if (c.str(k).isEmpty()) throw new Fail(20400, "评估信息不完整");
                ev.addProperty(k, c.str(k));
            }
            ev.addProperty("evaluateids", c.str("evaluateids"));
            c.st.evaluations.put(s(u, "Id"), ev);
            return null;
        });
        r.put("evaluate/evaluate/getReport", c -> {
            JsonObject ev = c.st.evaluations.get(s(c.userArg("id"), "Id"));
            if (ev == null) return null;
            Set<String> ids = new HashSet<>();
            for (String id : s(ev, "evaluateids").split(",")) ids.add(id.trim());
            JsonArray health = new JsonArray();
            for (JsonElement e : Store.arr(c.st.data, "diseases")) {
                JsonObject dz = e.getAsJsonObject();
                if (ids.contains(s(dz, "id")))
                    health.add(obj("name", s(dz, "name"), "reason", s(dz, "reason"), "harm", s(dz, "harm")));
            }
            return obj("health", health, "metabolize", obj("food_intake", s(ev, "food_intake"),
                    "food_amount", s(ev, "food_amount"), "weight", s(ev, "weight"), "sport", s(ev, "sport")));
        });
        r.put("tools/evaluate/getEvalBodyReport", RecordRoutes::bodyTest);
    }

    /** Stores a body record; bmi is worked out when the scale sent none. */
    static JsonObject addRecord(Store st, String userId, String visitorId, JsonObject rec, long time) {
        double h = d(rec, "height") / 100;
        if (d(rec, "bmi") <= 0 && h > 0) rec.addProperty("bmi", f1(d(rec, "weight") / (h * h)));
        rec.addProperty("id", st.nextId());
        rec.addProperty("userId", userId);
        rec.addProperty("visitor_id", visitorId);
        rec.addProperty("time", time);
        st.records.add(rec);
        return rec;
    }

    private static JsonObject first(Store st, String userId) {
        List<JsonObject> recs = st.records(userId, "");
        return recs.isEmpty() ? null : st.recordOut(recs.get(recs.size() - 1), null);
    }

    private static Object activeRecord(Call c) {
        String me = c.meId();
        LocalDate from, to;
        if (c.integer("selectTimeModel", 0) == 1) {
            LocalDate now = LocalDate.now();
            from = LocalDate.of(c.integer("year", now.getYear()), c.integer("month", now.getMonthValue()), 1);
            to = from.plusMonths(1).minusDays(1);
        } else {
            from = Store.parseDay(c.str("startDay"));
            to = Store.parseDay(c.str("endDay"));
            if (from == null || to == null) throw new Fail(20400, "日期格式应为yyyy-MM-dd");
        }
        if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 400) throw new Fail(20400, "日期范围无效");
        Map<String, Double> perDay = new LinkedHashMap<>();
        boolean weights = c.integer("type", 1) == 0;
        if (weights) {
            for (JsonObject x : c.st.records(me, "")) // newest first: the first seen is the day's last weight
                perDay.putIfAbsent(Store.day(x.get("time").getAsLong()).toString(), d(x, "weight"));
        } else {
            for (Map.Entry<String, JsonObject> e : c.st.steps(me).entrySet()) perDay.put(e.getKey(), d(e.getValue(), "stepNum"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            Double v = perDay.get(day.toString());
            double total = v == null ? 0 : v;
            out.add(obj("date", day.toString(), "total", weights ? Double.valueOf(f1(total)) : (Object) (long) total, "average", 1));
        }
        return out;
    }

    private static Object share(Call c, boolean withDays) {
        List<JsonObject> recs = c.st.records(s(c.userArg("id"), "Id"), "");
        if (recs.isEmpty()) return null;
        long at = c.num("recordDate") > 0 ? (long) c.num("recordDate") : Long.MAX_VALUE;
        JsonObject firstRec = recs.get(recs.size() - 1), lastRec = recs.get(0);
        for (JsonObject x : recs) // newest first: the first at or before the date
            if (x.get("time").getAsLong() <= at) {
                lastRec = x;
                break;
            }
        JsonObject first = c.st.recordOut(firstRec, null), last = c.st.recordOut(lastRec, null);
        JsonObject o = obj("changeWeight", f1(d(last, "weight") - d(first, "weight")), "changeFat", f1(d(last, "bfv") - d(first, "bfv")));
        if (withDays) {
            o.add("firstReport", first);
            o.add("lastReport", last);
            o.addProperty("diffDay", String.valueOf(ChronoUnit.DAYS.between(Store.day(firstRec.get("time").getAsLong()),
                    Store.day(lastRec.get("time").getAsLong()))));
        } else {
            o.add("firstRecord", first);
            o.add("lastRecord", last);
        }
        return o;
    }

    /** week / month with a step offset from the current one, or custom with startDate and endDate. */
    private static LocalDate[] range(String period, int step, String start, String end) {
        LocalDate now = LocalDate.now();
        switch (period) {
            case "week":
                LocalDate monday = now.with(DayOfWeek.MONDAY).plusWeeks(step);
                return new LocalDate[]{monday, monday.plusDays(6)};
            case "month":
                LocalDate first = now.withDayOfMonth(1).plusMonths(step);
                return new LocalDate[]{first, first.plusMonths(1).minusDays(1)};
            case "custom":
                LocalDate a = Store.parseDay(start), b = Store.parseDay(end);
                if (a == null || b == null) throw new Fail(20400, "请选择开始和结束日期");
                return b.isBefore(a) ? new LocalDate[]{b, a} : new LocalDate[]{a, b};
            default:
                return new LocalDate[]{LocalDate.of(1970, 1, 1), now};
        }
    }

    /** The records inside a date range, oldest first. */
    private static List<JsonObject> inRange(List<JsonObject> newestFirst, LocalDate[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newestFirst) {
            LocalDate day = Store.day(x.get("time").getAsLong());
            if (!day.isBefore(range[0]) && !day.isAfter(range[1])) out.add(0, x);
        }
        return out;
    }

    private static Object periodReport(Call c) {
        LocalDate[] range = range(c.str("period"), c.integer("step", 0), c.str("startDate"), c.str("endDate"));
        List<JsonObject> recs = inRange(c.st.records(s(c.userArg("id"), "Id"), ""), range);
        JsonObject o = obj("startDate", range[0].toString(), "endDate", range[1].toString(), "changeWeight", 0, "changeFat", 0);
        JsonArray history = new JsonArray();
        for (JsonObject x : recs)
            history.add(obj("id", s(x, "id"), "time", String.valueOf(x.get("time").getAsLong()), "value", s(x, "weight")));
        o.add("weightHistory", history);
        if (!recs.isEmpty()) {
            JsonObject first = c.st.recordOut(recs.get(0), null), last = c.st.recordOut(recs.get(recs.size() - 1), null);
            o.add("firstRecord", first);
            o.add("lastRecord", last);
            o.addProperty("changeWeight", Double.valueOf(f1(d(last, "weight") - d(first, "weight"))));
            o.addProperty("changeFat", Double.valueOf(f1(d(last, "bfv") - d(first, "bfv"))));
        }
        return o;
    }

    /** Standard weights, body proportions, daily calories and training heart rate from height, weight, age, sex. */
    private static Object bodyTest(Call c) {
        double height = c.num("height"), weight = c.num("weight"), age = c.num("age");
        if (height <= 0 || weight <= 0 || age <= 0) throw new Fail(20400, "请填写完整信息");
        boolean male = "1".equals(c.str("sex"));
        double h = height / 100;
        double standard = male ? (height - 80) * 0.7 : (height - 70) * 0.6;
        double[] factors = {1.2, 1.375, 1.55, 1.725, 1.9};
        int level = Math.max(1, Math.min(factors.length, c.integer("activityLevel", 1)));
        double bmr = 10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161);
        int maxRate = (int) (220 - age);
        JsonObject proportion = obj("shoulder", f1(height * (male ? 0.26 : 0.25)), "bust", f1(height * 0.535),
                "waistline", f1(height * (male ? 0.42 : 0.37)), "hipline", f1(height * 0.542),
                "thighLength", f1(height * 0.26), "thighCircle", f1(height * 0.31), "shankLength", f1(height * 0.23),
                "shankCircle", f1(height * 0.2));
        return obj("weightMeasure", obj("standardWeight", f1(standard), "gracefulWeight", f1(standard * 0.9),
                        "healthWeight", f1(18.5 * h * h) + "-" + f1(24 * h * h)),
                "statureProportion", proportion,
                "highestIntake", obj("calcCalory", String.valueOf(Math.round(bmr * factors[level - 1]))),
                "sportHeartRate", obj("heartRate", Math.round(maxRate * 0.6) + "-" + Math.round(maxRate * 0.8)));
    }
}
