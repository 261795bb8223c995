// Stand-in for the app's backend server, which can't be had: a small working replacement on this
// machine. It reads the app's request format (one form field "data" = AES/CBC Base64 of a JSON
// object holding "userkey" and the parameters) and answers {"code","message","data","city",
// "mobile_city"} encrypted the same way, from the state it keeps and the data it ships.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** A handler answers one endpoint; what it returns becomes "data". */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with another code than 200. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters, uploaded files and the user its userkey names. */
    public class Call {
        public final JsonObject params;
        /** Uploaded file parts by field name; "field#filename" holds the file's name. */
        public final Map<String, byte[]> files;

        Call(JsonObject params, Map<String, byte[]> files) {
            this.params = params;
            this.files = files;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** One page of the list, by the request's "page" (from 1) and "limit" (else the default). */
        public <T> List<T> page(List<T> all, int defaultLimit) {
            int limit = Math.max(1, num("limit", defaultLimit));
            int from = (Math.max(1, num("page", 1)) - 1) * limit;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }

        /** The signed-in user, or null; for answers that only mark what the user has. */
        public Accounts.User userOrNull() {
            return accounts.byToken(str("userkey"));
        }

        /** The signed-in user; code 10003 when the userkey is unknown, which sends the app to login. */
        public Accounts.User user() {
            Accounts.User u = accounts.byToken(str("userkey"));
            if (u == null) throw new Fail(10003, "请重新登录");
            return u;
        }
    }

    public final Gson gson = new Gson();
    public final Accounts accounts = new Accounts(this);
    public final Shelf shelf;
    public final Shell shell;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final byte[] key;
    private final File uploads;
    private HttpServer http;

    public BackendServer(String aesKey) throws IOException {
        key = aesKey.getBytes(StandardCharsets.UTF_8);
        uploads = Files.createTempDirectory("backend-files").toFile();
        accounts.register();
        shelf = new Shelf(this);
        // the parts of the backend, one a module of the app
        shell = new Shell(this);
        new Words(this);
        new Phonics(this);
        new Ai(this);
        new Questions(this);
        new Answers(this);
        new Compositions(this);
        new Members(this);
        new PictureBooks(this);
        new Books(this);
        new Documents(this);
    }

    /** A data file this server ships (stubs/backend/data/NAME). */
    public JsonElement data(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    public void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", ex -> {
            try {
                api(ex);
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        http.createContext("/files/", this::file);
        http.createContext("/webview/", Ai::page);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("backend listening on " + baseUrl());
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Keeps a file and answers the URL it is served at. */
    public String saveFile(String name, byte[] data) throws IOException {
        String stored = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploads, stored).toPath(), data);
        return baseUrl() + "/files/" + stored;
    }

    private void file(HttpExchange ex) throws IOException {
        File f = new File(uploads, new File(ex.getRequestURI().getPath()).getName());
        byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
        ex.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void api(HttpExchange ex) throws Exception {
        String endpoint = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer = new JsonObject();
        try {
            Map<String, byte[]> fields = readFields(ex);
            byte[] data = fields.remove("data");
            JsonObject params = data == null ? new JsonObject()
                    : JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, new String(data, StandardCharsets.UTF_8))).getAsJsonObject();
            Call call = new Call(params, fields);
            // a userkey that was never issued, or whose account is gone, ends the session
            if (!call.str("userkey").isEmpty() && call.userOrNull() == null) throw new Fail(10003, "请重新登录");
            Handler handler = handlers.get(endpoint);
            if (handler == null) throw new Fail(404, "no such endpoint: " + endpoint);
            Object result = handler.handle(call);
            answer.addProperty("code", 200);
            answer.addProperty("message", "ok");
            answer.add("data", gson.toJsonTree(result));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
        } catch (Exception e) {
            answer.addProperty("code", 500);
            answer.addProperty("message", String.valueOf(e));
        }
        answer.addProperty("city", "");
        answer.addProperty("mobile_city", "");
        log(endpoint + " -> " + answer.get("code") + " " + answer.get("message").getAsString());
        byte[] body = crypt(Cipher.ENCRYPT_MODE, answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** AES/CBC/PKCS5Padding with the shared key, its first 16 bytes as IV, Base64 text outside. */
    public String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    /** Form fields of a url-encoded or multipart body; file parts are kept under their file name. */
    private static Map<String, byte[]> readFields(HttpExchange ex) throws IOException {
        Map<String, byte[]> fields = new HashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                int next = indexOf(body, boundary, pos + boundary.length);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
                String name = head.replaceAll("(?s).*? name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    fields.put(name + "#filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").getBytes(StandardCharsets.UTF_8));
                }
                byte[] value = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                fields.put(name, value);
                pos = next;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        new BackendServer(System.getProperty("tongbuxue.aes_key", dorlevel.tongbuxue.App.DEFAULT_AES_KEY))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
    }
}
