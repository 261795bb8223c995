// Part of the backend stand-in: answer books (答案). The catalogue is made from data/answers.json:
// each series gives one book per grade and volume; the page images are small PNGs this server
// draws and serves itself. Books on the user's shelf have type "4".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;

public class Answers {
    static final String SHELF_TYPE = "4";

    static class Book {
        String id, name, subject, grade;
        List<String> tag;
        int pages, color;
    }

    private final BackendServer server;
    private final JsonArray attr;
    private final List<Book> books = new ArrayList<>();

    Answers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.data("answers.json").getAsJsonObject();
        attr = data.getAsJsonArray("attr");
        int[] colors = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D};
        int s = 0;
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject series = e.getAsJsonObject();
            String subject = series.get("subject").getAsString();
            for (JsonElement g : attr.get(1).getAsJsonObject().getAsJsonArray("values")) {
                String grade = g.getAsJsonObject().get("id").getAsString();
                if ("0".equals(grade)) continue;
                for (JsonElement volume : data.getAsJsonArray("volumes")) {
                    Book b = new Book();
                    b.id = String.valueOf(books.size() + 1);
                    b.subject = subject;
                    b.grade = grade;
                    b.pages = series.get("pages").getAsInt();
                    b.tag = List.of(value(1, grade) + volume.getAsString(), series.get("press").getAsString(), "共" + b.pages + "页");
                    b.name = value(1, grade) + value(0, subject) + volume.getAsString() + series.get("title").getAsString();
                    b.color = colors[s % colors.length];
                    books.add(b);
                }
            }
            s++;
        }

        server.on("answer_list", c -> {
            List<Book> found = new ArrayList<>(books);
            String filters = c.str("attr");
            if (!filters.isEmpty()) {
                for (JsonElement f : JsonParser.parseString(filters).getAsJsonArray()) {
                    String attrId = f.getAsJsonObject().get("attr_id").getAsString();
                    String valueId = f.getAsJsonObject().get("attr_value_id").getAsString();
                    if ("0".equals(valueId)) continue; // 全部
                    found.removeIf(b -> !valueId.equals("1".equals(attrId) ? b.subject : "2".equals(attrId) ? b.grade : null));
                }
            }
            List<Object> lists = new ArrayList<>();
            for (Book b : c.page(found, 20)) {
                Map<String, Object> row = row(b);
                server.shelf.mark(row, c.userOrNull(), SHELF_TYPE, b.id);
                lists.add(row);
            }
            return Map.of("attr", attr, "lists", lists);
        });
        server.on("answer_details", c -> {
            Book b = book(c.str("id"));
            List<String> urls = new ArrayList<>();
            for (int p = 1; p <= b.pages; p++) urls.add(page(b, p));
            return Map.of("name", b.name, "images", urls);
        });
        server.on("answer_bookshelf", c -> {
            List<Object> lists = new ArrayList<>();
            for (Shelf.Entry e : server.shelf.entries(c.user(), SHELF_TYPE)) {
                Book b = books.stream().filter(x -> x.id.equals(e.bookId)).findFirst().orElse(null);
                if (b == null) continue;
                Map<String, Object> row = row(b);
                row.put("is_bookrack", "1");
                row.put("rack_id", e.rackId);
                lists.add(row);
            }
            Collections.reverse(lists); // newest first
            return Map.of("lists", lists);
        });
    }

    private String value(int attrIndex, String id) {
        for (JsonElement v : attr.get(attrIndex).getAsJsonObject().getAsJsonArray("values")) {
            if (v.getAsJsonObject().get("id").getAsString().equals(id)) return v.getAsJsonObject().get("value").getAsString();
        }
        return "";
    }

    private Book book(String id) {
        for (Book b : books) {
            if (b.id.equals(id)) return b;
        }
        throw new BackendServer.Fail(404, "答案不存在");
    }

    private Map<String, Object> row(Book b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b.id);
        row.put("name", b.name);
        row.put("tag", b.tag);
        row.put("thumb", image("answer_" + b.id + "_cover.png", 60, 80, (x, y) -> y < 20 ? b.color : 0xFFFFFF));
        return row;
    }

    /** Page p of a book: a coloured band holding p white marks over lines of "text". */
    private String page(Book b, int p) {
        return image("answer_" + b.id + "_" + p + ".png", 120, 160, (x, y) -> {
            if (y < 20) return y > 6 && y < 14 && x > 6 && x < 6 + 10 * p && (x - 6) % 10 < 6 ? 0xFFFFFF : b.color;
            return y % 12 < 3 && x > 8 && x < 112 ? 0x9E9E9E : 0xFFFFFF;
        });
    }

    private String image(String name, int w, int h, IntBinaryOperator rgb) {
        return Media.served(server, name, () -> Media.png(w, h, rgb));
    }
}
