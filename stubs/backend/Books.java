// Part of the backend stand-in: the book catalogue (data/books.json): click-read books and e-books
// (s_type "2"), video courses (s_type "1"), their lists with category, grade and press filters and
// paging, search, the user's shelf of them (shelf type "1"), play and click counts. Everything the
// app downloads is made here from the data: a click-read book is a zip of page images (small PNGs
// drawn here), sentence audio (short WAV tones) and the data.json that lays the sentences over the
// pages; a video's media is such a tone too. Episodes after the first play only for members.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class Books {
    static final String SHELF_TYPE = "1";
    /** Attribute ids of the click-read filters, as the app sends them back in "attr". */
    static final String GRADE_ATTR = "1", PRESS_ATTR = "2";

    private final BackendServer server;
    private final JsonObject data;
    private final List<JsonObject> books = new ArrayList<>();
    /** Clicks and plays counted here, by book id and by episode id. */
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    Books(BackendServer server) throws IOException {
        this.server = server;
        data = server.data("books.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("books")) books.add(e.getAsJsonObject());

        server.on("book_list", c -> {
            List<JsonObject> of = select(c.str("s_type"), c.str("category_id"), "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("lists", items(c.page(filter(of, c.str("attr")), 20), c.userOrNull()));
            answer.put("attr", List.of(attr(GRADE_ATTR, "年级", "grade", "grades", "全部年级", of),
                    attr(PRESS_ATTR, "出版社", "press", "presses", "全部出版社", of)));
            return answer;
        });
        server.on("lists_top_cate", c -> Map.of("lists",
                items(c.page(select(c.str("s_type"), c.str("category_id"), c.str("search")), 18), c.userOrNull()), "attr", List.of()));
        server.on("book_info_buy_id", c -> {
            List<JsonObject> of = new ArrayList<>();
            for (String id : c.str("ids").split(",")) {
                JsonObject b = book(id);
                if (b != null && (c.str("s_type").isEmpty() || s(b, "s_type").equals(c.str("s_type")))) of.add(b);
            }
            return items(of, c.userOrNull());
        });
        server.on("down_click_book", c -> {
            JsonObject b = book(c.str("book_id"));
            if (b == null || !"2".equals(s(b, "s_type"))) throw new BackendServer.Fail(400, "该课本没有点读资源");
            String url = Media.served(server, s(b, "id") + ".zip", () -> zip(b));
            return Map.of("click_book_url", url, "click_book_version", s(b, "version"));
        });
        server.on("book_click_count", c -> {
            for (JsonObject b : books) {
                for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) {
                    if (lessonId(b, i).equals(c.str("course_id"))) clicks.merge(s(b, "id"), 1, Integer::sum);
                }
            }
            return new Object();
        });
        server.on("course_list", c -> {
            JsonObject b = book(c.str("book_id"));
            if (b == null || !"1".equals(s(b, "s_type"))) throw new BackendServer.Fail(400, "课程不存在");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("book_name", s(b, "name"));
            server.shelf.mark(answer, c.userOrNull(), SHELF_TYPE, s(b, "id"));
            answer.put("xt", b.has("xt") ? b.get("xt") : new JsonArray());
            List<Map<String, Object>> lists = new ArrayList<>();
            for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) lists.add(episode(b, i));
            answer.put("lists", lists);
            return answer;
        });
        server.on("video_url", c -> {
            for (JsonObject b : select("1", "", "")) {
                for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) {
                    if (!lessonId(b, i).equals(c.str("video_id"))) continue;
                    if (i > 0 && !member(c.userOrNull())) throw new BackendServer.Fail(400, "开通会员后即可观看全部课程");
                    clicks.merge(lessonId(b, i), 1, Integer::sum);
                    return Map.of("url", media(lessonId(b, i)));
                }
            }
            throw new BackendServer.Fail(400, "视频不存在");
        });
        server.on("recommend_by_classify", c -> {
            Accounts.User user = c.userOrNull();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject b : select("1", c.str("category_id"), "")) {
                String rack = rack(user, s(b, "id"));
                for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("book_id", s(b, "id"));
                    m.put("book_name", s(b, "name"));
                    m.put("course_id", lessonId(b, i));
                    m.put("course_name", lesson(b, i));
                    m.put("video_id", lessonId(b, i));
                    m.put("is_free", i == 0 ? "1" : "0");
                    // only what the user may watch comes with its media
                    m.put("video_url", i == 0 || member(user) ? media(lessonId(b, i)) : "");
                    m.put("times", String.valueOf(duration(i)));
                    m.put("thumb", cover(b));
                    m.put("category_id", s(b, "category_id"));
                    m.put("category_name", name("category_names", s(b, "category_id")));
                    m.put("is_favorites", rack == null ? "0" : "1");
                    m.put("favority_id", rack == null ? "" : rack);
                    list.add(m);
                }
            }
            return list;
        });
        server.on("video_read_audio_bookshelf", c -> {
            String type = c.str("type").isEmpty() ? SHELF_TYPE : c.str("type");
            List<JsonObject> of = new ArrayList<>();
            for (Shelf.Entry e : server.shelf.entries(c.user(), type)) {
                JsonObject b = book(e.bookId);
                if (b != null && (c.str("s_type").isEmpty() || "0".equals(c.str("s_type")) || s(b, "s_type").equals(c.str("s_type")))) of.add(b);
            }
            return Map.of("lists", items(of, c.user()), "attr", List.of());
        });
        server.on("search", c -> {
            String categories = c.str("category_id");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("searchword", List.of());
            answer.put("shipin", found(c, "1", categories));
            answer.put("diandu", found(c, "2", categories));
            answer.put("yinpin", List.of());
            answer.put("huiben", List.of());
            answer.put("daan", List.of());
            return answer;
        });
    }

    // ---- the catalogue

    private JsonObject book(String id) {
        for (JsonObject b : books) {
            if (s(b, "id").equals(id)) return b;
        }
        return null;
    }

    /** Books of one s_type ("" or "0": all) in the categories (a parent stands for its children) whose name holds the words. */
    private List<JsonObject> select(String sType, String categoryIds, String words) {
        List<String> cats = new ArrayList<>();
        for (String id : categoryIds.split(",")) {
            if (id.isEmpty()) continue;
            cats.add(id);
            if (data.getAsJsonObject("categories").has(id)) {
                for (JsonElement child : data.getAsJsonObject("categories").getAsJsonArray(id)) cats.add(child.getAsString());
            }
        }
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject b : books) {
            if (!sType.isEmpty() && !"0".equals(sType) && !sType.equals(s(b, "s_type"))) continue;
            if (!cats.isEmpty() && !cats.contains(s(b, "category_id"))) continue;
            boolean all = true;
            for (String w : words.trim().split("\\s+")) all &= s(b, "name").contains(w);
            if (all) of.add(b);
        }
        return of;
    }

    /** Applies the app's attr parameter: [{attr_id, attr_value_id}], value "0" meaning all. */
    private List<JsonObject> filter(List<JsonObject> of, String attr) {
        if (attr.isEmpty()) return of;
        List<JsonObject> kept = new ArrayList<>(of);
        for (JsonElement e : JsonParser.parseString(attr).getAsJsonArray()) {
            String value = s(e.getAsJsonObject(), "attr_value_id");
            String field = GRADE_ATTR.equals(s(e.getAsJsonObject(), "attr_id")) ? "grade"
                    : PRESS_ATTR.equals(s(e.getAsJsonObject(), "attr_id")) ? "press" : null;
            if (field == null || value.isEmpty() || "0".equals(value)) continue;
            kept.removeIf(b -> !value.equals(s(b, field)));
        }
        return kept;
    }

    /** One filter: "all" first, then the values the listed books have. */
    private Map<String, Object> attr(String id, String name, String field, String names, String all, List<JsonObject> of) {
        Map<String, String> values = new TreeMap<>();
        for (JsonObject b : of) {
            if (!s(b, field).isEmpty()) values.put(s(b, field), name(names, s(b, field)));
        }
        List<Map<String, String>> list = new ArrayList<>();
        list.add(Map.of("id", "0", "value", all));
        values.forEach((k, v) -> list.add(Map.of("id", k, "value", v)));
        return Map.of("id", id, "name", name, "values", list);
    }

    /** Books as the app's BookBean.ItemBean reads them, marked for the user. */
    private List<Map<String, Object>> items(List<JsonObject> of, Accounts.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject b : of) {
            boolean video = "1".equals(s(b, "s_type"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s(b, "id"));
            m.put("book_id", s(b, "id"));
            m.put("name", s(b, "name"));
            m.put("desc", s(b, "desc"));
            m.put("thumb", cover(b));
            m.put("click_total", String.valueOf(clicks(b)));
            m.put("click_book_version", video ? "0" : s(b, "version"));
            m.put("has_video", video ? "1" : "0");
            m.put("has_click", video ? "0" : "1");
            m.put("type", video ? "2" : "6");
            m.put("vip", b.has("vip") ? s(b, "vip") : "1");
            m.put("is_buy", "0");
            m.put("price", "0");
            String rack = server.shelf.mark(m, user, SHELF_TYPE, s(b, "id"));
            m.put("rack_id", rack == null ? "" : rack);
            list.add(m);
        }
        return list;
    }

    /** Search results of one kind ("1" videos, "2" click-read books) for the keyword, type and categories asked. */
    private List<Map<String, Object>> found(BackendServer.Call c, String kind, String categories) {
        String type = c.str("type");
        if (!type.isEmpty() && !"0".equals(type) && !type.equals(kind)) return List.of();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject b : c.page(select(kind, categories, c.str("keyword")), 30)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s(b, "id"));
            m.put("name", s(b, "name"));
            m.put("thumb", cover(b));
            m.put("type", kind);
            m.put("desc", s(b, "desc"));
            m.put("count", clicks(b));
            m.put("click_book_version", "1".equals(kind) ? "0" : s(b, "version"));
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> episode(JsonObject b, int i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", lessonId(b, i));
        m.put("name", lesson(b, i));
        m.put("video_id", lessonId(b, i));
        m.put("click_total", String.valueOf(clicks.getOrDefault(lessonId(b, i), 0)));
        m.put("is_free", i == 0 ? "1" : "0");
        m.put("duration", String.valueOf(duration(i)));
        return m;
    }

    private int clicks(JsonObject b) {
        int n = b.get("clicks").getAsInt() + clicks.getOrDefault(s(b, "id"), 0);
        for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) n += clicks.getOrDefault(lessonId(b, i), 0);
        return n;
    }

    private String rack(Accounts.User user, String bookId) {
        return user == null ? null : server.shelf.rackId(user, SHELF_TYPE, bookId);
    }

    private static boolean member(Accounts.User u) {
        return u != null && (active(u.date_end) || active(u.vip_date_end));
    }

    private static boolean active(String end) {
        try {
            return Long.parseLong(end) * 1000 > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String lessonId(JsonObject b, int i) {
        return s(b, "id") + String.format("%02d", i + 1);
    }

    private static String lesson(JsonObject b, int i) {
        return b.getAsJsonArray("lessons").get(i).getAsString();
    }

    private static int duration(int i) {
        return 480 + 37 * i;
    }

    private String name(String table, String id) {
        JsonElement e = data.getAsJsonObject(table).get(id);
        return e == null ? id : e.getAsString();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- files made from the data

    private String cover(JsonObject b) {
        return Media.cover(server, s(b, "id"));
    }

    private String media(String id) {
        return Media.served(server, "video_" + id + ".wav", () -> Media.tone(330 + id.hashCode() % 200, 500));
    }

    /**
     * The click-read package of a book: BOOKID/data.json (book_name; lists of lessons, each with its
     * pages: image_url, width, height, audios with zuobiao "left,top,right,bottom" in image pixels,
     * audio, english, chinese), BOOKID/images/pN.png and BOOKID/audio/N.wav. Each lesson has two
     * pages, each page two sentences from the book's lines (English lines carry "|Chinese").
     */
    private byte[] zip(JsonObject b) {
        Map<String, byte[]> zip = new LinkedHashMap<>();
        String dir = s(b, "id") + "/";
        JsonArray lines = b.getAsJsonArray("lines");
        List<Map<String, Object>> lessons = new ArrayList<>();
        int page = 0, sentence = 0;
        for (int i = 0; i < b.getAsJsonArray("lessons").size(); i++) {
            List<Map<String, Object>> images = new ArrayList<>();
            for (int p = 0; p < 2; p++) {
                page++;
                List<Map<String, Object>> audios = new ArrayList<>();
                int[][] areas = new int[lines.size() == 0 ? 0 : 2][];
                for (int k = 0; k < areas.length; k++) {
                    String[] line = lines.get(sentence % lines.size()).getAsString().split("\\|");
                    sentence++;
                    areas[k] = new int[]{30, 90 + k * 130, 270, 170 + k * 130};
                    zip.put(dir + "audio/" + sentence + ".wav", Media.tone(300 + 40 * (sentence % 8), 500));
                    Map<String, Object> audio = new LinkedHashMap<>();
                    audio.put("zuobiao", areas[k][0] + "," + areas[k][1] + "," + areas[k][2] + "," + areas[k][3]);
                    audio.put("audio", "audio/" + sentence + ".wav");
                    audio.put("english", line.length > 1 ? line[0] : "");
                    audio.put("chinese", line.length > 1 ? line[1] : line[0]);
                    audios.add(audio);
                }
                zip.put(dir + "images/p" + page + ".png", Media.picture(300, 400, 0xFFF8E7, areas, 0xBBDEFB));
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("width", "300");
                image.put("height", "400");
                image.put("image_url", "images/p" + page + ".png");
                image.put("audios", audios);
                images.add(image);
            }
            Map<String, Object> lesson = new LinkedHashMap<>();
            lesson.put("id", lessonId(b, i));
            lesson.put("name", lesson(b, i));
            lesson.put("desc", "第" + (i + 1) + "课");
            lesson.put("images", images);
            lessons.add(lesson);
        }
        zip.put(dir + "data.json", server.gson.toJson(Map.of("book_name", s(b, "name"), "lists", lessons))
                .getBytes(StandardCharsets.UTF_8));
        return Media.zip(zip);
    }
}
