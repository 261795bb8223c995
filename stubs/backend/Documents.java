// Part of the backend stand-in: study materials (资料). Material sets and their files come from
// data/docs.json; document_list filters sets by subject (category_id) and grade (attr) and pages
// them, get_document_files pages a set's files. Each file is made here on first request (a PDF of
// as many pages as the data says, or a small RTF document for ".doc") and served by this server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Documents {
    private final BackendServer server;
    private final JsonObject data;

    Documents(BackendServer server) throws java.io.IOException {
        this.server = server;
        this.data = server.data("docs.json").getAsJsonObject();
        server.on("document_list", this::list);
        server.on("get_document_files", this::files);
    }

    private Object list(BackendServer.Call c) {
        // attr: [{attr_id, attr_value_id}], a value id "0" or "" being "all"
        Map<String, String> want = new HashMap<>();
        if (c.str("attr").startsWith("[")) {
            for (JsonElement a : JsonParser.parseString(c.str("attr")).getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                String value = o.has("attr_value_id") ? o.get("attr_value_id").getAsString() : "";
                if (!value.isEmpty() && !"0".equals(value)) want.put(o.get("attr_id").getAsString(), value);
            }
        }
        List<Object> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("docs")) {
            JsonObject doc = e.getAsJsonObject();
            if (!c.str("category_id").isEmpty() && !c.str("category_id").equals(doc.get("category").getAsString())) continue;
            boolean match = true;
            for (Map.Entry<String, String> w : want.entrySet()) {
                JsonElement has = doc.getAsJsonObject("attr").get(w.getKey());
                match &= has != null && has.getAsString().equals(w.getValue());
            }
            if (match) found.add(Map.of("id", doc.get("id").getAsString(), "name", doc.get("name").getAsString()));
        }
        return Map.of("lists", c.page(found, 20), "attr", data.getAsJsonArray("attr"));
    }

    private Object files(BackendServer.Call c) {
        JsonObject doc = null;
        for (JsonElement e : data.getAsJsonArray("docs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.str("document_id"))) doc = e.getAsJsonObject();
        }
        if (doc == null) throw new BackendServer.Fail(400, "资料不存在");
        List<Object> files = new ArrayList<>();
        for (JsonElement e : doc.getAsJsonArray("files")) {
            JsonArray f = e.getAsJsonArray();
            String id = f.get(0).getAsString(), title = f.get(1).getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", title);
            item.put("url", url(id, title, f.size() > 2 ? f.get(2).getAsInt() : 1));
            files.add(item);
        }
        return Map.of("lists", c.page(files, 20));
    }

    /** The file's URL on this server, made on first use; it ends with the title's extension. */
    private String url(String id, String title, int pages) {
        String ext = title.substring(title.lastIndexOf('.'));
        return Media.served(server, "material" + id + ext, () -> ".pdf".equals(ext) ? pdf(id, pages) : rtf(title));
    }

    /** A plain PDF of A4 pages: a frame and one Helvetica line on each. */
    private static byte[] pdf(String id, int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<</Type/Catalog/Pages 2 0 R>>");
        objs.add("<</Type/Pages/Kids[" + kids + "]/Count " + pages + ">>");
        objs.add("<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>");
        for (int i = 0; i < pages; i++) {
            String text = "20 20 555 802 re S BT /F1 32 Tf 60 420 Td (Material " + id + " page " + (i + 1) + " of " + pages + ") Tj ET";
            objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R>>>>/Contents " + (5 + 2 * i) + " 0 R>>");
            objs.add("<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A short RTF document (Word opens it) holding the title. */
    private static byte[] rtf(String title) {
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi ");
        for (char ch : title.toCharArray()) rtf.append(ch < 128 ? String.valueOf(ch) : "\\u" + (short) ch + "?");
        return rtf.append("\\par}").toString().getBytes(StandardCharsets.US_ASCII);
    }
}
