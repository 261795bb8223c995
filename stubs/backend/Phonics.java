// Part of the backend stand-in: natural phonics (publishers, books, units and their words) and the
// speech engine's token. Data: data/phonics_books.json and data/phonics_words.json. The words'
// sounds and pictures are made here from the data (a short tone per text, a coloured tile per word)
// and served under /files/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;


public class Phonics {
    private final BackendServer server;
    private final Map<String, String> media = new HashMap<>();
    private final Map<String, String> warrants = new HashMap<>();

    Phonics(BackendServer server) {
        this.server = server;
        server.on("http_get_publish", c -> {
            JsonElement publish = books().getAsJsonObject("categories").get(c.str("category_id"));
            if (publish == null) throw new BackendServer.Fail(400, "没有该分类");
            return publish;
        });
        server.on("http_get_spelllist", c -> {
            JsonObject data = books();
            JsonElement publish = data.getAsJsonObject("categories").get(c.str("category_id"));
            String group = publish == null ? "" : publish.getAsJsonObject().get("id").getAsString();
            // attr: [{"attr_id": publisher group, "attr_value_id": publisher}]
            Map<String, String> attr = new HashMap<>();
            if (!c.str("attr").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(c.str("attr")).getAsJsonArray()) {
                    attr.put(e.getAsJsonObject().get("attr_id").getAsString(), e.getAsJsonObject().get("attr_value_id").getAsString());
                }
            }
            List<Map<String, String>> lists = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("category_id").getAsString().equals(c.str("category_id"))) continue;
                if (attr.containsKey(group) && !attr.get(group).equals(b.get("publish").getAsString())) continue;
                if (lists.size() >= c.num("limit", 20)) break;
                Map<String, String> item = new LinkedHashMap<>();
                item.put("id", b.get("id").getAsString());
                item.put("name", b.get("name").getAsString());
                item.put("thumb", picture(b.get("name").getAsString()));
                lists.add(item);
            }
            return Map.of("lists", lists);
        });
        server.on("http_get_bookdetail", c -> {
            JsonObject words = server.data("phonics_words.json").getAsJsonObject();
            for (JsonElement e : books().getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("id").getAsString().equals(c.str("book_id"))) continue;
                List<Map<String, Object>> course = new ArrayList<>();
                for (JsonElement u : b.getAsJsonArray("course")) {
                    List<Map<String, Object>> spell = new ArrayList<>();
                    for (JsonElement id : u.getAsJsonObject().getAsJsonArray("words")) {
                        spell.add(word(id.getAsString(), words.getAsJsonObject(id.getAsString())));
                    }
                    course.add(Map.of("id", u.getAsJsonObject().get("id").getAsString(),
                            "name", u.getAsJsonObject().get("name").getAsString(), "spell", spell));
                }
                return Map.of("name", b.get("name").getAsString(), "course", course);
            }
            throw new BackendServer.Fail(400, "图书不存在");
        });
        // the speech engine's authorisation: one warrant a user, valid for an hour
        server.on("xs_token", c -> {
            Accounts.User u = c.user();
            long now = System.currentTimeMillis() / 1000;
            String warrant;
            synchronized (warrants) {
                warrant = warrants.computeIfAbsent(u.id, k -> UUID.randomUUID().toString().replace("-", ""));
            }
            return Map.of("timestamp", String.valueOf(now), "expire_at", String.valueOf(now + 3600),
                    "warrant_id", warrant, "user_id", u.id);
        });
    }

    private JsonObject books() throws IOException {
        return server.data("phonics_books.json").getAsJsonObject();
    }

    /** One word as the app reads it: phonemes (spell), syllables and sentences, each with its sound. */
    private Map<String, Object> word(String id, JsonObject w) throws IOException {
        String text = w.get("word").getAsString();
        List<Map<String, String>> spell = new ArrayList<>(), syllable = new ArrayList<>(), sentences = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("spell")) {
            JsonArray p = e.getAsJsonArray();
            spell.add(Map.of("content", p.get(0).getAsString(), "spell_content", p.get(1).getAsString(),
                    "sound_path", sound(p.get(1).getAsString()), "video_path", ""));
        }
        JsonArray syllables = w.getAsJsonArray("syllable");
        for (int i = 0; i < syllables.size(); i++) {
            String s = syllables.get(i).getAsString();
            syllable.add(Map.of("id", id + "-" + (i + 1), "content", s, "sound_path", sound(s)));
        }
        for (JsonElement e : w.getAsJsonArray("sentences")) {
            JsonArray s = e.getAsJsonArray();
            sentences.add(Map.of("sentence", s.get(0).getAsString(), "chinese", s.get(1).getAsString(),
                    "sound_path", sound(s.get(0).getAsString())));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("word", text);
        m.put("phonetic", w.get("phonetic").getAsString());
        m.put("chinese", w.get("chinese").getAsString());
        m.put("sound_path", sound(text));
        m.put("image_path", picture(text));
        m.put("spell", spell);
        m.put("syllable", syllable);
        m.put("sentences", sentences);
        return m;
    }

    /** A WAV tone for a text: longer for longer texts, pitch from the text. */
    private synchronized String sound(String text) throws IOException {
        String url = media.get("wav:" + text);
        if (url != null) return url;
        byte[] wav = Media.tone(300 + Math.abs(text.hashCode() % 400), 150 + 60 * text.length());
        url = server.saveFile(text.replaceAll("\\W", "_") + ".wav", wav);
        media.put("wav:" + text, url);
        return url;
    }

    /** A coloured PNG tile for a word or book, its colour from the name. */
    private synchronized String picture(String name) throws IOException {
        String url = media.get("png:" + name);
        if (url != null) return url;
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f) & 0xFFFFFF;
        url = server.saveFile("phonics.png", Media.png(120, 160, (x, y) -> rgb));
        media.put("png:" + name, url);
        return url;
    }
}
