// Part of the stand-in for the app's backend (see BackendServer): forum posts, likes, follows and
// messages, image uploads and feedback, and the content read from the data file (articles, courses,
// materials, banners, notices, food and sport library).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;

import static backend.Store.arr;
import static backend.Store.obj;
import static backend.Store.s;

final class SocialRoutes {
    private SocialRoutes() {}

    static void register(Map<String, Route> r) {
        // posts
        r.put("comm/issue", c -> {
            String me = c.meId();
            if (c.str("content").isEmpty()) throw new Fail(20140, "请输入内容");
            JsonArray pictures = new JsonArray();
            for (JsonElement e : c.array("pictures")) if (!e.getAsString().trim().isEmpty()) pictures.add(e.getAsString().trim());
            boolean weightPost = c.integer("type", 0) == 1;
            JsonObject p = obj("Id", c.st.nextId(), "creator", me, "content", c.str("content"), "pictures", pictures,
                    "type", weightPost ? 1 : 0, "createTime", System.currentTimeMillis());
            if (weightPost) {
                p.add("originalWeight", c.body.get("originalWeight"));
                p.add("nowWeight", c.body.get("nowWeight"));
            }
            c.st.posts.add(p);
            return s(p, "Id");
        });
        r.put("comm/islist", c -> {
            String me = c.user == null ? null : s(c.user, "Id");
            int status = c.integer("status", 3);
            String who = status == 1 ? (c.str("Id", "id").isEmpty() ? c.meId() : c.str("Id", "id")) : null;
            if (status == 2) c.meId();
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.st.posts.size() - 1; i >= 0; i--) {
                JsonObject p = c.st.posts.get(i);
                String creator = s(p, "creator");
                if (who != null ? !who.equals(creator) : c.st.blocked(me, creator)) continue;
                if (status == 2 && !c.st.follows(me, creator)) continue;
                list.add(postOut(c.st, p, me));
            }
            return c.paged(list, 20);
        });
        r.put("comm/thumbsUpForDyn", c -> {
            String me = c.meId();
            JsonObject p = post(c.st, c.str("Id", "id"));
            LinkedHashMap<String, Long> likes = c.st.likes.computeIfAbsent(s(p, "Id"), k -> new LinkedHashMap<>());
            // select carries the current state: 1 (liked) takes the like back, 0 likes
            if (c.integer("select", 0) == 1) likes.remove(me);
            else likes.putIfAbsent(me, System.currentTimeMillis());
            return null;
        });
        r.put("comm/delDynamic", c -> {
            String me = c.meId();
            for (JsonElement e : c.array("ids")) {
                JsonObject p = post(c.st, e.getAsString());
                if (!me.equals(s(p, "creator"))) throw new Fail(20460, "只能删除自己的动态");
                c.st.posts.remove(p);
                c.st.likes.remove(s(p, "Id"));
            }
            return null;
        });
        r.put("comm/getThumbsUpList", c -> {
            String me = c.meId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : c.st.posts) {
                if (!me.equals(s(p, "creator")) || !c.st.likes.containsKey(s(p, "Id"))) continue;
                JsonArray pics = arr(p, "pictures");
                for (Map.Entry<String, Long> like : c.st.likes.get(s(p, "Id")).entrySet()) {
                    if (like.getKey().equals(me)) continue;
                    JsonObject o = c.st.person(like.getKey(), me);
                    o.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
                    o.addProperty("postId", s(p, "Id"));
                    o.addProperty("createTime", like.getValue());
                    out.add(o);
                }
            }
            out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return out;
        });
        // follows
        r.put("follow/add", c -> {
            String me = c.meId(), other = c.str("attention");
            if (c.st.user(other) == null) throw new Fail(20150, "用户不存在");
            if (other.equals(me)) throw new Fail(20470, "不能关注自己");
            c.st.follows.computeIfAbsent(me, k -> new LinkedHashMap<>()).putIfAbsent(other, System.currentTimeMillis());
            return null;
        });
        r.put("follow/del", c -> {
            LinkedHashMap<String, Long> m = c.st.follows.get(c.meId());
            if (m != null) m.remove(c.str("attention"));
            return null;
        });
        r.put("follow/escape", c -> {
            String me = c.meId(), other = c.str("attention");
            if (c.st.user(other) == null) throw new Fail(20150, "用户不存在");
            if (c.integer("status", 1) == 1) c.st.blocks.computeIfAbsent(me, k -> new HashSet<>()).add(other);
            else if (c.st.blocks.containsKey(me)) c.st.blocks.get(me).remove(other);
            return null;
        });
        r.put("follow/value", c -> {
            JsonObject u = c.userArg("Id", "id");
            String id = s(u, "Id"), me = c.user == null ? null : s(c.user, "Id");
            LinkedHashMap<String, Long> following = c.st.follows.get(id);
            int posts = 0;
            for (JsonObject p : c.st.posts) if (id.equals(s(p, "creator"))) posts++;
            List<JsonObject> recs = c.st.records(id, "");
            return obj("Id", id, "nickName", s(u, "nickName"), "pic", s(u, "pic"), "sex", (int) Store.d(u, "sex"),
                    "height", (int) Store.d(u, "height"), "birthday", s(u, "birthday"),
                    "attentionNum", following == null ? 0 : following.size(), "focusNum", c.st.fans(id).size(), "dynamicNum", posts,
                    "status", c.st.followState(me, id), "escape", c.st.blocked(me, id) ? 1 : 0,
                    "originalWeight", c.st.originalWeight(id), "nowWeight", recs.isEmpty() ? 0 : Store.d(recs.get(0), "weight"),
                    "targetWeight", Store.d(u, "targetWeight"), "state", recs.isEmpty() ? "" : Store.describe(recs.get(0)));
        });
        r.put("follow/getlist", c -> {
            String me = c.meId();
            List<JsonObject> list = new ArrayList<>();
            if (c.integer("status", 1) == 1) {
                LinkedHashMap<String, Long> m = c.st.follows.get(me);
                List<String> ids = m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
                for (int i = ids.size() - 1; i >= 0; i--) list.add(c.st.person(ids.get(i), me));
            } else {
                for (String id : c.st.fans(me)) list.add(c.st.person(id, me));
            }
            return c.paged(list, 20);
        });
        r.put("follow/getNew", c -> {
            String me = c.meId();
            List<JsonObject> out = new ArrayList<>();
            for (String id : c.st.fans(me)) {
                JsonObject o = c.st.person(id, me);
                long t = c.st.follows.get(id).get(me);
                o.addProperty("createTime", t);
                out.add(o);
            }
            return out;
        });
        // uploads and feedback
        r.put("idea/upload", c -> {
            List<String> urls = new ArrayList<>();
            for (JsonElement e : c.array("img64Bases")) {
                String b64 = e.getAsString().replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(b64);
                } catch (IllegalArgumentException x) {
                    throw new Fail(20400, "图片不是base64");
                }
                String name = "img" + c.st.nextId() + (bytes.length > 1 && (bytes[0] & 0xff) == 0xff ? ".jpg" : ".png");
                c.st.files.put(name, bytes);
                urls.add(c.st.base + "/files/" + name);
            }
            if (urls.isEmpty()) throw new Fail(20400, "没有图片");
            return urls;
        });
        r.put("idea/add", c -> {
            if (c.str("content").isEmpty()) throw new Fail(20140, "请输入内容");
            c.st.ideas.add(obj("userId", c.user == null ? "" : s(c.user, "Id"), "content", c.str("content"),
                    "pictures", c.array("pictures"), "createTime", System.currentTimeMillis()));
            return null;
        });
        // content from the data file
        r.put("home/getPics", c -> filter(c.st, "banners", "place", c.str("place").isEmpty() ? "0" : c.str("place")));
        r.put("comm/list", c -> {
            String type = c.str("type");
            List<JsonObject> list = filter(c.st, "notices", "type", type.isEmpty() || "0".equals(type) ? null : type);
            for (JsonObject n : list) n.addProperty("isLike", 0);
            return c.paged(list, 20);
        });
        r.put("artMat/getTypeList", c -> obj("dataList", filter(c.st, "articleTypes", null, null)));
        r.put("artMat/list", c -> c.paged(filter(c.st, "articles", "typeId", all(c.str("typeId"))), 8));
        r.put("artMat/info", c -> {
            for (JsonObject a : filter(c.st, "articles", "id", c.str("Id", "id"))) return a;
            throw new Fail(20480, "文章不存在");
        });
        r.put("course/getTypeList", c -> "1".equals(c.str("select"))
                ? obj("dataList", filter(c.st, "courseSubTypes", "tid", c.str("tid")))
                : obj("dataList", filter(c.st, "courseTypes", null, null)));
        r.put("course/courseList", c -> {
            List<JsonObject> list = filter(c.st, "courses", "typeId", all(c.str("typeId")));
            String sub = all(c.str("courseTypeId"));
            if (sub != null) list.removeIf(x -> !sub.equals(s(x, "courseTypeId")));
            return c.paged(list, 8);
        });
        r.put("friends/getTypeList", c -> obj("dataList", filter(c.st, "materialTypes", null, null)));
        r.put("friends/list", c -> c.paged(filter(c.st, "materials", "typeId", all(c.str("typeId"))), 20));
        r.put("product/food/getCategoryList", c -> filter(c.st, "foodCategories", null, null));
        r.put("product/food/getFoodList", c -> Store.slice(strip(filter(c.st, "foods", "categoryId", c.str("categoryId"))), c.integer("page", 1), 20));
        r.put("product/food/search", c -> Store.slice(strip(search(c, "foods")), c.integer("page", 1), 20));
        r.put("product/food/getFoodDetail", c -> {
            for (JsonObject f : filter(c.st, "foods", "id", c.str("foodId"))) return f;
            throw new Fail(20480, "食物不存在");
        });
        r.put("product/sport/getCategoryList", c -> filter(c.st, "sportCategories", null, null));
        r.put("product/sport/getSportList", c -> Store.slice(filter(c.st, "sports", "categoryId", c.str("categoryId")), c.integer("page", 1), 20));
        r.put("product/sport/search", c -> Store.slice(search(c, "sports"), c.integer("page", 1), 20));
    }

    private static JsonObject post(Store st, String id) {
        for (JsonObject p : st.posts) if (id.equals(s(p, "Id"))) return p;
        throw new Fail(20490, "动态不存在");
    }

    private static JsonObject postOut(Store st, JsonObject p, String me) {
        JsonObject o = p.deepCopy();
        JsonObject u = st.user(s(p, "creator"));
        LinkedHashMap<String, Long> likes = st.likes.get(s(p, "Id"));
        long t = p.get("createTime").getAsLong();
        o.addProperty("creatorName", s(u, "nickName"));
        o.addProperty("headPic", s(u, "pic"));
        o.addProperty("likeNum", String.valueOf(likes == null ? 0 : likes.size()));
        o.addProperty("isLike", likes != null && me != null && likes.containsKey(me) ? 1 : 0);
        o.addProperty("status", st.followState(me, s(p, "creator")));
        o.addProperty("itemType", o.get("type").getAsInt());
        o.addProperty("date", Store.fmt(t, "yyyy-MM-dd HH:mm"));
        return o;
    }

    /** "-1", "" and "0" mean every type. */
    private static String all(String v) { return v.isEmpty() || "-1".equals(v) || "0".equals(v) ? null : v; }

    /** Copies of the data file's entries of one kind, optionally only those whose key equals value. */
    private static List<JsonObject> filter(Store st, String kind, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(st.data, kind))
            if (key == null || value == null || value.equals(s(e.getAsJsonObject(), key))) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private static List<JsonObject> search(Call c, String kind) {
        String name = c.str("name");
        List<JsonObject> out = filter(c.st, kind, null, null);
        out.removeIf(x -> name.isEmpty() || !s(x, "name").contains(name));
        return out;
    }

    /** The food list entries carry no nutrient detail. */
    private static List<JsonObject> strip(List<JsonObject> foods) {
        for (JsonObject f : foods) f.remove("detail");
        return foods;
    }

}
