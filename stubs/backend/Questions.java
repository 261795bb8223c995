// Part of the backend stand-in: the question bank (brush_question_*: periods, courses, presses,
// grades, units, categories, questions; answers checked on submit, with each user's answer record)
// and the textbook question bank (http_xkw_*: versions, books, chapters, practice sessions), from
// data/questions.json and data/questions_xkw.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Questions {
    /** One practice: the questions handed out under a range_key, for one user. */
    private static class Range {
        final Accounts.User user;
        final Set<String> questionNos = new TreeSet<>();

        Range(Accounts.User user) {
            this.user = user;
        }
    }

    private final BackendServer server;
    private final JsonObject bank;
    private final JsonObject xkw;
    private final Map<String, Range> ranges = new ConcurrentHashMap<>();
    private final Map<Accounts.User, List<Map<String, Object>>> records = new ConcurrentHashMap<>();

    Questions(BackendServer server) throws java.io.IOException {
        this.server = server;
        bank = server.data("questions.json").getAsJsonObject();
        xkw = server.data("questions_xkw.json").getAsJsonObject();

        server.on("brush_question_classify", c -> bank.get("periods"));
        server.on("brush_question_subject", c -> where("courses", "period_id", c.str("period_id")));
        server.on("brush_question_press", c -> where("presses", "course_id", c.str("course_id")));
        server.on("brush_question_grade", c -> {
            JsonArray presses = where("presses", "course_id", c.str("course_id"));
            JsonArray grades = new JsonArray();
            for (JsonElement p : presses) {
                if (s(p, "publish_id").equals(c.str("publish_id"))) grades = where("grades", "publish_id", c.str("publish_id"));
            }
            return Map.of("grades", grades, "practises", bank.get("practises"));
        });
        server.on("brush_question_unit_video", c -> Map.of("lists", units(c), "shipin", new JsonArray()));
        server.on("brush_question_unit", c -> {
            if (c.str("parent_id").isEmpty() || find("units", "unit_id", c.str("parent_id")) == null) {
                throw new BackendServer.Fail(400, "单元不存在");
            }
            return units(c);
        });
        server.on("brush_question_unit_category", c -> {
            JsonObject unit = unit(c.str("unit_id"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject q : questionsUnder(s(unit, "unit_id"))) counts.merge(s(q, "category_id"), 1, Integer::sum);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement cat : bank.getAsJsonArray("categories")) {
                Integer n = counts.get(s(cat, "category_id"));
                if (n != null) {
                    out.add(Map.of("category_id", s(cat, "category_id"), "category_name", s(cat, "category_name"), "total", String.valueOf(n)));
                }
            }
            return out;
        });
        server.on("brush_question_list", c -> {
            Accounts.User user = c.user();
            List<JsonObject> under = questionsUnder(s(unit(c.str("unit_id")), "unit_id"));
            JsonElement banks = c.params.get("banks");
            if (banks == null || !banks.isJsonArray() || banks.getAsJsonArray().size() == 0) {
                throw new BackendServer.Fail(400, "请选择题型");
            }
            Range range = new Range(user);
            List<Map<String, String>> lists = new ArrayList<>();
            for (JsonElement b : banks.getAsJsonArray()) {
                int wanted = num(s(b, "total"));
                for (JsonObject q : under) {
                    if (wanted > 0 && s(q, "category_id").equals(s(b, "category_id")) && range.questionNos.add(s(q, "question_no"))) {
                        lists.add(shown(q));
                        wanted--;
                    }
                }
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            ranges.put(key, range);
            return Map.of("range_key", key, "lists", lists);
        });
        server.on("brush_question_submit_answer", c -> {
            Range range = ranges.get(c.str("range_key"));
            if (range == null || range.user != c.user()) throw new BackendServer.Fail(400, "练习已失效，请重新开始");
            if (!range.questionNos.contains(c.str("question_no"))) throw new BackendServer.Fail(400, "题目不在本次练习中");
            if (c.str("answer").trim().isEmpty()) throw new BackendServer.Fail(400, "请输入答案");
            JsonObject q = find("questions", "question_no", c.str("question_no"));
            String category = category(q);
            boolean right = choice(category) ? keys(c.str("answer")).equals(keys(s(q, "answer")))
                    : parts(c.str("answer")).equals(parts(s(q, "answer")));
            Map<String, String> result = new HashMap<>(shown(q));
            result.put("result", right ? "1" : "0");
            Map<String, Object> record = new HashMap<>(result);
            record.put("my_answer", c.str("answer"));
            record.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            records.computeIfAbsent(range.user, u -> java.util.Collections.synchronizedList(new ArrayList<>())).add(record);
            return result;
        });
        server.on("brush_answer_record", c -> {
            List<Map<String, Object>> of = new ArrayList<>();
            for (Map<String, Object> r : records.getOrDefault(c.user(), List.of())) {
                String date = (String) r.get("date");
                if ((c.str("start_date").isEmpty() || date.compareTo(c.str("start_date")) >= 0)
                        && (c.str("end_date").isEmpty() || date.compareTo(c.str("end_date")) <= 0)) of.add(r);
            }
            return Map.of("total", of.size(), "lists", c.page(of, 20));
        });

        server.on("http_xkw_cbc", c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement v : xkw.getAsJsonArray("versions")) {
                if (v.getAsJsonObject().getAsJsonArray("course_ids").contains(new com.google.gson.JsonPrimitive(c.num("course_id", -1)))) {
                    out.add(idName(v));
                }
            }
            return out;
        });
        server.on("http_xkw_book", c -> {
            List<JsonElement> of = new ArrayList<>();
            for (JsonElement b : xkw.getAsJsonArray("books")) {
                if (num(s(b, "course_id")) == c.num("course_id", -1) && num(s(b, "version_id")) == c.num("version_id", -1)) of.add(idName(b));
            }
            return Map.of("count", of.size(), "lists", c.page(of, 20));
        });
        server.on("http_xkw_zj", c -> tree(chapters(c.str("textbook_id"))));
        server.on("http_xkw_xt", c -> {
            c.user();
            JsonArray tree = chapters(c.str("textbook_id"));
            JsonElement ids = c.params.get("catalog_id");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new BackendServer.Fail(400, "请选择章节");
            List<Map<String, Object>> catalogs = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject node = node(tree, id.getAsInt());
                if (node == null) throw new BackendServer.Fail(400, "章节不存在");
                catalogs.add(Map.of("id", id.getAsInt(), "name", s(node, "name")));
            }
            String session = c.str("session_id").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : c.str("session_id");
            return Map.of("session_id", session, "textbook_id", c.str("textbook_id"), "catalogs", catalogs);
        });
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray where(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray(list)) {
            if (s(e, key).equals(value)) out.add(e);
        }
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        JsonArray of = where(list, key, value);
        return of.size() == 0 ? null : of.get(0).getAsJsonObject();
    }

    private JsonObject unit(String unitId) {
        JsonObject unit = find("units", "unit_id", unitId);
        if (unit == null) throw new BackendServer.Fail(400, "单元不存在");
        return unit;
    }

    /** The units of a grade and practice type under parent_id ("" for the top level), with is_leaf and total. */
    private List<Map<String, String>> units(BackendServer.Call c) {
        if (find("grades", "grade_id", c.str("grade_id")) == null) throw new BackendServer.Fail(400, "年级不存在");
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement u : bank.getAsJsonArray("units")) {
            if (s(u, "grade_id").equals(c.str("grade_id")) && s(u, "practise_id").equals(c.str("practise_id"))
                    && s(u, "parent_id").equals(c.str("parent_id"))) {
                String id = s(u, "unit_id");
                out.add(Map.of("unit_id", id, "unit_name", s(u, "unit_name"),
                        "is_leaf", where("units", "parent_id", id).size() > 0 ? "0" : "1",
                        "total", String.valueOf(questionsUnder(id).size())));
            }
        }
        return out;
    }

    /** The questions of a unit and of every unit below it. */
    private List<JsonObject> questionsUnder(String unitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement q : where("questions", "unit_id", unitId)) out.add(q.getAsJsonObject());
        for (JsonElement child : where("units", "parent_id", unitId)) out.addAll(questionsUnder(s(child, "unit_id")));
        return out;
    }

    private String category(JsonObject q) {
        return s(find("categories", "category_id", s(q, "category_id")), "category_name");
    }

    /** A question as the app reads it; audio attachments are served as files of this server. */
    private Map<String, String> shown(JsonObject q) {
        Map<String, String> m = new HashMap<>();
        for (String key : new String[]{"question_no", "subject", "options", "answer", "analysis", "category_id"}) m.put(key, s(q, key));
        m.put("category_name", category(q));
        m.put("attachment", s(q, "attachment").isEmpty() ? "" : audioUrl(s(q, "attachment")));
        return m;
    }

    /** A short tone as a WAV file, made once per name. */
    private String audioUrl(String name) {
        return Media.served(server, name, () -> Media.tone(440, 500));
    }

    private static boolean choice(String category) {
        return Arrays.asList("单选题", "多选题", "判断题", "听力题").contains(category);
    }

    /** Option keys of a choice answer ("A||C"), in any order. */
    private static Set<String> keys(String answer) {
        Set<String> out = new TreeSet<>();
        for (String k : answer.split("\\|\\|")) {
            if (!k.trim().isEmpty()) out.add(k.trim().toUpperCase(Locale.ROOT));
        }
        return out;
    }

    /** The blanks of a written answer, each without case, extra spaces or end punctuation. */
    private static List<String> parts(String answer) {
        List<String> out = new ArrayList<>();
        for (String p : answer.split("\\|\\|", -1)) {
            out.add(p.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ").replaceAll("[\\s.。!！?？,，]+$", ""));
        }
        return out;
    }

    private JsonArray chapters(String textbookId) {
        JsonElement tree = xkw.getAsJsonObject("chapters").get(textbookId);
        if (tree == null) throw new BackendServer.Fail(400, "教材不存在");
        return tree.getAsJsonArray();
    }

    private static JsonObject idName(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("id", e.getAsJsonObject().get("id"));
        o.add("name", e.getAsJsonObject().get("name"));
        return o;
    }

    /** Chapters with a children list at every level (empty on the last one). */
    private static JsonArray tree(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement n : nodes) {
            JsonObject o = idName(n);
            JsonElement children = n.getAsJsonObject().get("children");
            o.add("children", children == null ? new JsonArray() : tree(children.getAsJsonArray()));
            out.add(o);
        }
        return out;
    }

    private static JsonObject node(JsonArray nodes, int id) {
        for (JsonElement n : nodes) {
            if (n.getAsJsonObject().get("id").getAsInt() == id) return n.getAsJsonObject();
            JsonElement children = n.getAsJsonObject().get("children");
            JsonObject found = children == null ? null : node(children.getAsJsonArray(), id);
            if (found != null) return found;
        }
        return null;
    }
}
