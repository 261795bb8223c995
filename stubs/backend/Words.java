// Part of the backend stand-in: word books for recite (背诵, "bs") and dictation (听写, "tx").
// Books, units and words come from data/words.json; each book's cover and each word's audio (a
// short tone) are made here and served by this server. Every answer a user gives is kept per user
// and per mode, so a book's error count and its error words follow the answers. Collected books
// are bookshelf entries of type "6" (recite) and "5" (dictation).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Words {
    private final BackendServer server;
    private final JsonObject data;
    /** Per user and mode: word id -> "1" wrong / "2" right, the last answer given. */
    private final Map<Accounts.User, Map<String, Map<String, String>>> answers = new ConcurrentHashMap<>();

    Words(BackendServer server) throws java.io.IOException {
        this.server = server;
        this.data = server.data("words.json").getAsJsonObject();
        for (String mode : new String[]{"bs", "tx"}) {
            server.on("words_book_list_" + mode, c -> bookList(c, mode));
            server.on("words_" + mode, c -> book(c, mode));
            server.on("words_" + mode + "_result", c -> result(c, mode));
        }
        server.on("words_bookshelf", c -> {
            String mode = "6".equals(c.str("type")) ? "bs" : "5".equals(c.str("type")) ? "tx" : null;
            if (mode == null) throw new BackendServer.Fail(400, "类型错误");
            List<Object> lists = new ArrayList<>();
            for (Shelf.Entry e : server.shelf.entries(c.user(), c.str("type"))) {
                JsonObject book = book(e.bookId);
                if (book == null) continue;
                Map<String, Object> item = item(c.user(), book, mode);
                item.put("rack_id", e.rackId);
                lists.add(item);
            }
            return Map.of("lists", lists);
        });
    }

    private static String type(String mode) {
        return "bs".equals(mode) ? "6" : "5";
    }

    private JsonObject book(String id) {
        for (JsonElement b : data.getAsJsonArray("books")) {
            if (b.getAsJsonObject().get("id").getAsString().equals(id)) return b.getAsJsonObject();
        }
        return null;
    }

    private static boolean hasMode(JsonObject book, String mode) {
        return List.of(book.get("modes").getAsString().split(",")).contains(mode);
    }

    private Map<String, String> answers(Accounts.User user, String mode) {
        if (user == null) return Map.of();
        return answers.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).computeIfAbsent(mode, m -> new ConcurrentHashMap<>());
    }

    /** A book as a row of the book lists: words, the user's errors and whether it is collected. */
    private Map<String, Object> item(Accounts.User user, JsonObject book, String mode) {
        Map<String, String> given = answers(user, mode);
        int words = 0, errors = 0;
        for (JsonElement u : book.getAsJsonArray("units")) {
            for (JsonElement w : u.getAsJsonObject().getAsJsonArray("words")) {
                words++;
                if ("1".equals(given.get(w.getAsJsonArray().get(0).getAsString()))) errors++;
            }
        }
        String id = book.get("id").getAsString();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", book.get("name").getAsString());
        item.put("thumb", Media.cover(server, id));
        item.put("total_word", String.valueOf(words));
        item.put("error_total", String.valueOf(errors));
        server.shelf.mark(item, user, type(mode), id);
        return item;
    }

    private Object bookList(BackendServer.Call c, String mode) {
        // attr: [{attr_id, attr_value_id}], a value id "0" or "" being "all"
        Map<String, String> want = new HashMap<>();
        if (c.str("attr").startsWith("[")) {
            for (JsonElement a : JsonParser.parseString(c.str("attr")).getAsJsonArray()) {
                String value = a.getAsJsonObject().has("attr_value_id") ? a.getAsJsonObject().get("attr_value_id").getAsString() : "";
                if (!value.isEmpty() && !"0".equals(value)) want.put(a.getAsJsonObject().get("attr_id").getAsString(), value);
            }
        }
        List<Object> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            if (!hasMode(book, mode)) continue;
            if (!c.str("category_id").isEmpty() && !c.str("category_id").equals(book.get("category").getAsString())) continue;
            JsonObject attr = book.getAsJsonObject("attr");
            boolean match = true;
            for (Map.Entry<String, String> w : want.entrySet()) {
                match &= attr.has(w.getKey()) && attr.get(w.getKey()).getAsString().equals(w.getValue());
            }
            if (match) found.add(item(c.userOrNull(), book, mode));
        }
        return Map.of("lists", c.page(found, 20), "attr", data.getAsJsonArray("attr"));
    }

    private Object book(BackendServer.Call c, String mode) {
        JsonObject book = book(c.str("words_id"));
        if (book == null || !hasMode(book, mode)) throw new BackendServer.Fail(400, "单词书不存在");
        Map<String, String> given = answers(c.userOrNull(), mode);
        List<Object> units = new ArrayList<>();
        for (JsonElement u : book.getAsJsonArray("units")) {
            List<Object> words = new ArrayList<>();
            for (JsonElement w : u.getAsJsonObject().getAsJsonArray("words")) {
                JsonArray a = w.getAsJsonArray();
                String id = a.get(0).getAsString();
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("id", id);
                word.put("course_id", book.get("id").getAsString());
                word.put("word", a.get(1).getAsString());
                word.put("voice_url", audio(a.get(1).getAsString()));
                word.put("symbol_en", a.get(2).getAsString());
                word.put("symbol_am", a.get(2).getAsString());
                word.put("word_cn", a.get(3).getAsString());
                word.put("error", given.getOrDefault(id, "0"));
                words.add(word);
            }
            units.add(Map.of("name", u.getAsJsonObject().get("name").getAsString(), "words", words));
        }
        Map<String, Object> answer = new LinkedHashMap<>(item(c.userOrNull(), book, mode));
        answer.put("lists", units);
        return answer;
    }

    private Object result(BackendServer.Call c, String mode) {
        String id = c.str("id"), error = c.str("error");
        if (!"1".equals(error) && !"2".equals(error)) throw new BackendServer.Fail(400, "参数错误");
        boolean known = false;
        for (JsonElement b : data.getAsJsonArray("books")) {
            if (!hasMode(b.getAsJsonObject(), mode)) continue;
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units")) {
                for (JsonElement w : u.getAsJsonObject().getAsJsonArray("words")) {
                    known |= w.getAsJsonArray().get(0).getAsString().equals(id);
                }
            }
        }
        if (!known) throw new BackendServer.Fail(400, "单词不存在");
        answers(c.user(), mode).put(id, error);
        return Map.of("success", true);
    }

    /** The word's audio: a short tone (8 kHz, 8-bit mono WAV) whose pitch follows the word. */
    private String audio(String word) {
        return Media.served(server, word + ".wav", () -> Media.tone(300 + Math.floorMod(word.hashCode(), 500), 300));
    }
}
