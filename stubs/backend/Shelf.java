// Part of the backend stand-in: each user's bookshelf (收藏). An entry is a book of one type
// ("1" video/click-read/e-book, "3" picture book, "4" answer book, "5"/"6" word books, "7"
// composition) with its own rack id, which the app sends back to remove it.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Shelf {
    public static class Entry {
        public final String rackId, type, bookId;

        Entry(String rackId, String type, String bookId) {
            this.rackId = rackId;
            this.type = type;
            this.bookId = bookId;
        }
    }

    private final Map<Accounts.User, List<Entry>> shelves = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    Shelf(BackendServer server) {
        server.on("bookshelf_add", c -> {
            String bookId = c.str("book_id");
            if (bookId.isEmpty()) throw new BackendServer.Fail(400, "缺少参数");
            String rackId = rackId(c.user(), c.str("type"), bookId);
            if (rackId == null) {
                rackId = String.valueOf(nextId.getAndIncrement());
                entries(c.user()).add(new Entry(rackId, c.str("type"), bookId));
            }
            return Map.of("success", true, "id", rackId);
        });
        server.on("bookshelf_delete", c -> {
            List<String> ids = Arrays.asList(c.str("ids").split(","));
            boolean removed = entries(c.user()).removeIf(e -> ids.contains(e.rackId)
                    && (c.str("type").isEmpty() || c.str("type").equals(e.type)));
            if (!removed) throw new BackendServer.Fail(400, "书架中没有该书");
            return Map.of("success", true);
        });
    }

    /** The user's entries, oldest first; the list is live. */
    public synchronized List<Entry> entries(Accounts.User user) {
        return shelves.computeIfAbsent(user, u -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The entries of one type. */
    public List<Entry> entries(Accounts.User user, String type) {
        List<Entry> of = new ArrayList<>();
        for (Entry e : entries(user)) {
            if (e.type.equals(type)) of.add(e);
        }
        return of;
    }

    /**
     * Marks a row for the user (none: not signed in): is_bookrack "1" and its bookrack_id when the
     * book is on the shelf, else "0" and "0". Answers the rack id, or null.
     */
    public String mark(Map<String, Object> row, Accounts.User user, String type, String bookId) {
        String rackId = user == null ? null : rackId(user, type, bookId);
        row.put("is_bookrack", rackId == null ? "0" : "1");
        row.put("bookrack_id", rackId == null ? "0" : rackId);
        return rackId;
    }

    /** The rack id of a book on the user's shelf, or null when it is not there. */
    public String rackId(Accounts.User user, String type, String bookId) {
        for (Entry e : entries(user, type)) {
            if (e.bookId.equals(bookId)) return e.rackId;
        }
        return null;
    }
}
