// Part of the backend stand-in: accounts, SMS codes (printed to the server's log in place of an
// SMS), logins and the user's own data. No user is ever a member: VIP dates stay empty, since no
// order is ever paid here.
package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Accounts {
    /** A user as the app's UserBean reads it. */
    public static class User {
        String id, userkey, phone, nick_name, image = "", sex = "", grade = "", praise = "1";
        String date_start = "", date_end = "", vip_date_start = "", vip_date_end = "", member_class = "";
        transient String passwd;
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byAccount = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    Accounts(BackendServer server) {
        this.server = server;
    }

    /** The code last sent to a phone and not yet used: what the phone's SMS inbox shows. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    void register() {
        server.on("get_code", c -> {
            String phone = phone(c);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            server.log("SMS code for " + phone + ": " + code);
            return new Object();
        });
        server.on("login", c -> {
            User u;
            switch (c.str("type")) {
                case "1":
                    u = byAccount.get(phone(c));
                    if (u == null || u.passwd == null || !u.passwd.equals(c.str("passwd"))) {
                        throw new BackendServer.Fail(400, "账号或密码错误");
                    }
                    break;
                case "2":
                    checkCode(c);
                    u = account(c.str("phone"));
                    break;
                case "3": case "9": case "10":
                    String id = c.str("unionid").isEmpty() ? c.str("openid") : c.str("unionid");
                    if (id.isEmpty()) throw new BackendServer.Fail(400, "登录失败");
                    u = account(c.str("type") + ":" + id);
                    if (u.nick_name.isEmpty()) u.nick_name = c.str("nickname");
                    if (u.image.isEmpty()) u.image = c.str("image");
                    break;
                default:
                    throw new BackendServer.Fail(400, "该登录方式不可用");
            }
            return issueToken(u);
        });
        server.on("register", c -> {
            String passwd = password(c);
            checkCode(c);
            if (byAccount.containsKey(c.str("phone"))) throw new BackendServer.Fail(400, "该手机号已注册");
            User u = account(c.str("phone"));
            u.passwd = passwd;
            return issueToken(u);
        });
        server.on("chpwd", c -> {
            String passwd = password(c);
            checkCode(c);
            User u = byAccount.get(c.str("phone"));
            if (u == null) throw new BackendServer.Fail(400, "该手机号未注册");
            u.passwd = passwd;
            return new Object();
        });
        server.on("info", BackendServer.Call::user);
        server.on("update_user_info", c -> {
            User u = c.user();
            if (!c.str("nick_name").isEmpty()) u.nick_name = c.str("nick_name");
            if (!c.str("image").isEmpty()) u.image = c.str("image");
            if (!c.str("sex").isEmpty()) u.sex = c.str("sex");
            if (!c.str("grade").isEmpty()) u.grade = c.str("grade");
            return u;
        });
        server.on("user_delete", c -> {
            User u = c.user();
            byAccount.values().remove(u);
            byToken.values().removeIf(u::equals);
            return new Object();
        });
        BackendServer.Handler upload = c -> {
            c.user();
            byte[] file = c.files.get("file");
            if (file == null) throw new BackendServer.Fail(400, "请选择文件");
            byte[] name = c.files.get("file#filename");
            return Map.of("url", server.saveFile(name == null ? "upload" : new String(name, "UTF-8"), file));
        };
        server.on("oss", upload);
        server.on("upload_image", upload);
        server.on("statistics", c -> new Object());
    }

    private static String phone(BackendServer.Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail(400, "请输入正确的手机号");
        return phone;
    }

    private static String password(BackendServer.Call c) {
        String passwd = c.str("passwd");
        if (passwd.length() < 6) throw new BackendServer.Fail(400, "密码至少6位");
        return passwd;
    }

    /** A code is good once: it is used up by the request that checks it. */
    private void checkCode(BackendServer.Call c) {
        String sent = codes.get(phone(c));
        if (sent == null || !sent.equals(c.str("code"))) throw new BackendServer.Fail(400, "验证码错误");
        codes.remove(c.str("phone"));
    }

    private User account(String account) {
        return byAccount.computeIfAbsent(account, a -> {
            User u = new User();
            u.id = String.valueOf(nextId.getAndIncrement());
            u.phone = a.contains(":") ? "" : a;
            u.nick_name = "";
            return u;
        });
    }

    private User issueToken(User u) {
        u.userkey = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.userkey, u);
        return u;
    }
}
