// Part of the backend stand-in: compositions (作文) from data/compositions.json, by category or
// by search, in pages; collected compositions are the user's shelf entries of type "7".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Compositions {
    static final String SHELF_TYPE = "7";

    private final List<JsonObject> all = new ArrayList<>();

    Compositions(BackendServer server) throws IOException {
        JsonObject data = server.data("compositions.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("list")) all.add(e.getAsJsonObject());

        server.on("composition_classify", c -> data.get("classify"));
        server.on("composition_list", c -> {
            List<JsonObject> found = new ArrayList<>();
            String search = c.str("search").trim(), category = c.str("category_id");
            for (JsonObject o : all) {
                if (c.params.has("search") ? !search.isEmpty() && (s(o, "title").contains(search) || s(o, "content").contains(search))
                        : category.isEmpty() || category.equals(s(o, "category_id"))) {
                    found.add(o);
                }
            }
            return lists(c, found);
        });
        server.on("composition_details", c -> {
            JsonObject o = all.stream().filter(x -> s(x, "id").equals(c.str("id"))).findFirst()
                    .orElseThrow(() -> new BackendServer.Fail(404, "作文不存在"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", s(o, "id"));
            d.put("title", s(o, "title"));
            d.put("content", s(o, "content"));
            server.shelf.mark(d, c.userOrNull(), SHELF_TYPE, s(o, "id"));
            return d;
        });
        server.on("composition_collect", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (Shelf.Entry e : server.shelf.entries(c.user(), SHELF_TYPE)) {
                all.stream().filter(x -> s(x, "id").equals(e.bookId)).findFirst().ifPresent(found::add);
            }
            Collections.reverse(found); // newest first
            return lists(c, found);
        });
    }

    private static Map<String, Object> lists(BackendServer.Call c, List<JsonObject> found) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject o : c.page(found, 20)) {
            String content = s(o, "content");
            rows.add(Map.of("id", s(o, "id"), "title", s(o, "title"),
                    "content", content.length() > 30 ? content.substring(0, 30) + "…" : content));
        }
        return Map.of("lists", rows);
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
