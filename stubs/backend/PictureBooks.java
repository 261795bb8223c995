// Part of the backend stand-in: picture books (绘本). Categories, the book list (category,
// language, sort, paging), details with the user's shelf and purchase state, the picture-book
// shelf (bookshelf type 3) and download records, which raise a book's heat (click). It also plays
// the Ella reader vendor's book server: hb_book_package answers the URL of a zip of the book's
// pages (Iphone1334/json.txt), made from the data and served by this server. No order is ever
// paid here, so no book is bought. Covers and page previews are pictures made from the data.
// Data: data/hb_classify.json, data/hb_books.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PictureBooks {
    private final BackendServer server;
    private final JsonArray books;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    PictureBooks(BackendServer server) throws IOException {
        this.server = server;
        books = server.data("hb_books.json").getAsJsonArray();
        JsonElement classify = server.data("hb_classify.json");
        server.on("hb_classify", c -> classify);
        server.on("hb_book_list", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : books) {
                JsonObject b = e.getAsJsonObject();
                if ((c.str("category_id").isEmpty() || c.str("category_id").equals(b.get("category_id").getAsString()))
                        && (c.str("language").isEmpty() || c.str("language").equalsIgnoreCase(b.get("language").getAsString()))) {
                    found.add(answer(b, c.userOrNull()));
                }
            }
            String field = c.str("sort");
            if (field.equals("click") || field.equals("price")) {
                Comparator<JsonObject> by = Comparator.comparingDouble(b -> b.get(field).getAsDouble());
                found.sort("DESC".equalsIgnoreCase(c.str("sortBy")) ? by.reversed() : by);
            }
            return Map.of("total", String.valueOf(found.size()), "lists", c.page(found, 20));
        });
        server.on("hb_book_details", c -> {
            JsonObject b = book(c.str("id"));
            if (b == null) throw new BackendServer.Fail(400, "绘本不存在");
            return answer(b, c.userOrNull());
        });
        server.on("hb_bookshelf", c -> {
            List<JsonObject> shelf = new ArrayList<>();
            for (Shelf.Entry e : server.shelf.entries(c.user(), "3")) {
                JsonObject b = book(e.bookId);
                if (b != null) shelf.add(answer(b, c.user()));
            }
            return Map.of("total", String.valueOf(shelf.size()), "lists", shelf);
        });
        server.on("hb_download_record", c -> {
            c.user();
            JsonObject b = byCode(c.str("bookCode"));
            if (b == null) throw new BackendServer.Fail(400, "绘本不存在");
            downloads.merge(b.get("id").getAsString(), 1, Integer::sum);
            return Map.of("success", true);
        });
        // the Ella vendor's server: the sign must be made for the book asked for
        server.on("hb_book_package", c -> {
            JsonObject b = byCode(c.str("bookCode"));
            if (b == null) throw new BackendServer.Fail(400, "绘本不存在");
            JsonElement sign;
            try {
                sign = JsonParser.parseString(c.str("sign")).getAsJsonObject().get("key");
            } catch (RuntimeException e) {
                sign = null;
            }
            if (sign == null || !c.str("bookCode").equals(sign.getAsString())) throw new BackendServer.Fail(401, "签名错误");
            return Map.of("url", Media.served(server, c.str("bookCode") + ".zip", () -> zip(b)));
        });
    }

    /** A picture book as the app reads it (no shelf or purchase state), or null; for pricing orders. */
    public static JsonObject book(BackendServer server, String id) throws IOException {
        for (JsonElement e : server.data("hb_books.json").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsString().equals(id)) return strip(server, b);
        }
        return null;
    }

    private JsonObject book(String id) {
        for (JsonElement e : books) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject byCode(String code) {
        for (JsonElement e : books) {
            if (e.getAsJsonObject().get("bookCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The book as the app reads it. Its cover has the book's colour; its previews are its pages: a
     * picture in the book's colour over a line as long as the page's text.
     */
    private static JsonObject strip(BackendServer server, JsonObject b) {
        JsonObject a = b.deepCopy();
        a.remove("category_id");
        a.remove("pages");
        JsonArray pages = b.getAsJsonArray("pages");
        a.addProperty("bookPages", String.valueOf(pages.size()));
        String id = b.get("id").getAsString();
        a.addProperty("coverUrl", Media.cover(server, id));
        JsonArray previews = new JsonArray();
        for (int i = 0; i < pages.size(); i++) {
            int line = 20 + Math.min(280, 6 * pages.get(i).getAsString().length());
            int[][] rects = {{40, 20, 280, 110}, {20, 140, line, 160}};
            previews.add(Media.served(server, "hb_" + id + "_p" + (i + 1) + ".png",
                    () -> Media.picture(320, 200, 0xFFF8E7, rects, Media.colour(Integer.parseInt(id)))));
        }
        a.add("previewList", previews);
        return a;
    }

    private JsonObject answer(JsonObject b, Accounts.User user) {
        JsonObject a = strip(server, b);
        a.addProperty("click", String.valueOf(b.get("click").getAsInt() + downloads.getOrDefault(b.get("id").getAsString(), 0)));
        String rack = user == null ? null : server.shelf.rackId(user, "3", b.get("id").getAsString());
        a.addProperty("is_bookrack", rack == null ? "0" : "1");
        a.addProperty("rack_id", rack == null ? "" : rack);
        a.addProperty("is_buy", "0"); // orders are never paid here
        return a;
    }

    /** The book's package: its pages in Iphone1334/json.txt, where the reader looks for them. */
    private static byte[] zip(JsonObject b) {
        JsonObject json = new JsonObject();
        json.add("bookCode", b.get("bookCode"));
        json.add("bookName", b.get("bookName"));
        json.add("pages", b.get("pages"));
        return Media.zip(Map.of("Iphone1334/json.txt", json.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
