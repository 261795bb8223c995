// Part of the backend stand-in: the app's shell. Display configuration by name (is_show), the
// release the app may update to (version_update; a release with "gray_phones" is offered only to
// those users, its apk is made and served by this server), feedback, the five-star praise
// activity (screenshots uploaded to this server, reviewed by whether they are images) and the
// customer-service agents. Data: data/shell.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Shell {
    private final BackendServer server;
    private final JsonObject data;
    private final Map<String, String> apkUrls = new ConcurrentHashMap<>();
    /** Feedback received, per user, each its text and its pictures' URLs: what support reads. */
    private final Map<Accounts.User, List<String[]>> feedback = new ConcurrentHashMap<>();
    /** Five-star praise state per user: "2" rejected, "3" under review. */
    private final Map<Accounts.User, String[]> praise = new ConcurrentHashMap<>();

    Shell(BackendServer server) throws IOException {
        this.server = server;
        data = server.data("shell.json").getAsJsonObject();
        server.on("is_show", c -> {
            JsonElement config = data.getAsJsonObject("configs").get(c.str("name"));
            if (config == null) throw new BackendServer.Fail(400, "没有该配置");
            return config;
        });
        server.on("version_update", c -> {
            Accounts.User u = c.userOrNull();
            JsonObject latest = null;
            for (JsonElement e : data.getAsJsonArray("releases")) {
                JsonObject r = e.getAsJsonObject();
                boolean offered = !r.has("gray_phones") || u != null && r.getAsJsonArray("gray_phones").toString().contains('"' + u.phone + '"');
                if (offered && (latest == null || r.get("code").getAsInt() > latest.get("code").getAsInt())) latest = r;
            }
            JsonObject answer = latest.deepCopy();
            answer.remove("gray_phones");
            answer.addProperty("version_url", apkUrls.computeIfAbsent(latest.get("code").getAsString(), this::apk));
            return answer;
        });
        server.on("feed_back", c -> {
            if (c.str("content").isEmpty()) throw new BackendServer.Fail(400, "请输入投诉/反馈内容");
            feedback.computeIfAbsent(c.user(), u -> new ArrayList<>()).add(new String[]{c.str("content"), c.str("image_url")});
            return Map.of("success", true);
        });
        server.on("hao_pin_info", c -> {
            String[] state = praise.get(c.user());
            return state == null ? Map.of("status", "4", "error_info", "") : Map.of("status", state[0], "error_info", state[1]);
        });
        server.on("five_stars", c -> {
            Accounts.User u = c.user();
            if (c.str("image_url").isEmpty()) throw new BackendServer.Fail(400, "请上传好评截图");
            String rejected = "";
            for (String url : c.str("image_url").split(",")) {
                if (!url.startsWith(server.baseUrl() + "/files/")) throw new BackendServer.Fail(400, "请上传好评截图");
                if (!isImage(url)) rejected = "截图无法识别，请重新上传好评截图";
            }
            praise.put(u, rejected.isEmpty() ? new String[]{"3", ""} : new String[]{"2", rejected});
            return Map.of("success", true);
        });
        server.on("http_kf_list", c -> Map.of("lists", data.get("kf")));
    }

    public List<String[]> feedback(Accounts.User u) {
        return feedback.getOrDefault(u, List.of());
    }

    /** PNG, JPEG, GIF or WebP, by the first bytes of the uploaded file. */
    private static boolean isImage(String url) throws IOException {
        byte[] head = new byte[12];
        int n;
        try (InputStream in = new URL(url).openStream()) {
            n = in.readNBytes(head, 0, head.length);
        }
        String s = new String(head, 0, n, StandardCharsets.ISO_8859_1);
        return s.startsWith("\u0089PNG") || s.startsWith("\u00FF\u00D8\u00FF") || s.startsWith("GIF8")
                || s.startsWith("RIFF") && s.endsWith("WEBP");
    }

    /** An apk for a release: a zip holding its manifest line, served by this server. */
    private String apk(String code) {
        try {
            byte[] manifest = ("<manifest package=\"dorlevel.tongbuxue\" versionCode=\"" + code + "\"/>").getBytes(StandardCharsets.UTF_8);
            return server.saveFile("middle_" + code + ".apk", Media.zip(Map.of("AndroidManifest.xml", manifest)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
