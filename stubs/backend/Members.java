// Part of the backend stand-in: membership products, orders, group buys and the auto-renew
// contract. Orders are created unpaid; no pay way can complete here (no Alipay or WeChat merchant,
// Huawei and Honor purchases can't be verified), so nothing ever moves an order to "2" (paid), no
// contract is ever signed and no group is ever opened by an order of this server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Members {
    /** An order as the app's order list reads it. */
    static class Order {
        String order_no, payment_code, payment_method, type, date_added, order_status = "1", total;
        String pintuan_id = "", order_pintuan_id = "";
        List<Map<String, Object>> products = new ArrayList<>();
        transient Accounts.User user;
    }

    private static final Map<String, String> PAY_WAYS = Map.of(
            "alipay_app", "支付宝", "weixin_app", "微信", "huawei_pay", "华为支付", "honor_pay", "荣耀支付");

    private final BackendServer server;
    private final JsonObject data;
    private final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger seq = new AtomicInteger(1);

    Members(BackendServer server) throws IOException {
        this.server = server;
        data = server.data("members.json").getAsJsonObject();
        server.on("products", c -> {
            List<JsonObject> list = new ArrayList<>();
            String memberClass = c.str("member_class");
            for (JsonElement e : data.getAsJsonArray("products")) {
                String mc = e.getAsJsonObject().get("member_class").getAsString();
                // 0: every product; 5: the SVIP page (SVIP and auto-renew); else that class only
                boolean keep = memberClass.isEmpty() || "0".equals(memberClass)
                        || ("5".equals(memberClass) ? !"1".equals(mc) : memberClass.equals(mc));
                if (keep && (c.str("type").isEmpty() || "1".equals(c.str("type")))) list.add(e.getAsJsonObject());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("active_name", data.get("active_name").getAsString());
            answer.put("active_desc", data.get("active_desc").getAsString());
            answer.put("lists", c.page(list, 20));
            return answer;
        });
        server.on("add_order", this::addOrder);
        server.on("order_status", c -> {
            Order o = order(c);
            return Map.of("order_no", o.order_no, "order_status", o.order_status);
        });
        server.on("http_order_list", c -> {
            String status = c.str("order_status"), type = c.str("type");
            List<Order> mine = new ArrayList<>();
            for (Order o : orders(c.user())) {
                if ((status.isEmpty() || "0".equals(status) || status.equals(o.order_status))
                        && (type.isEmpty() || "0".equals(type) || type.equals(o.type))) mine.add(o);
            }
            return Map.of("total", String.valueOf(mine.size()), "lists", c.page(mine, 20));
        });
        // a contract is signed when an auto-renew order is paid, which never happens here
        server.on("http_is_sign_a_contract", c -> Map.of("is_sign", signed(c.user()) ? "1" : "0"));
        server.on("http_termination_of_contract", c -> {
            if (!signed(c.user())) throw new BackendServer.Fail(400, "您未开通自动续费服务");
            return Map.of("is_unsign", "1");
        });
        BackendServer.Handler storePaid = c -> {
            order(c);
            throw new BackendServer.Fail(400, "未查询到该订单的支付记录");
        };
        server.on("huawei_pay_success", storePaid);
        server.on("honor_pay_success", storePaid);
        server.on("group_work_goods", c -> data.getAsJsonArray("group_rules"));
        server.on("pt_order_info", c -> {
            JsonObject g = group(c.str("order_pintuan_id"));
            if (g == null || !g.get("order_no").getAsString().equals(c.str("order_no"))) {
                throw new BackendServer.Fail(400, "拼团不存在");
            }
            JsonObject product = product(g.get("product_id").getAsString());
            return Map.of("pintuan", pintuan(g), "product", List.of(Map.of(
                    "product_id", product.get("id").getAsString(), "name", product.get("name").getAsString())));
        });
        // the group of a started order opens once the order is paid
        server.on("kt_info", c -> {
            order(c);
            throw new BackendServer.Fail(400, "订单未支付，拼团尚未开启");
        });
        // the groups the user's orders joined; a group an unpaid order would start is not open
        server.on("my_group_work", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : orders(c.user())) {
                JsonObject g = group(o.order_pintuan_id);
                if (g == null) continue;
                Map<String, Object> row = pintuan(g);
                row.put("order_no", o.order_no);
                row.put("order_pintuan_id", o.order_pintuan_id);
                row.put("product_name", o.products.get(0).get("name"));
                rows.add(row);
            }
            return Map.of("total", String.valueOf(rows.size()), "lists", c.page(rows, 20));
        });
    }

    private Object addOrder(BackendServer.Call c) throws Exception {
        Accounts.User user = c.user();
        String payWay = c.str("payment_code");
        if (!PAY_WAYS.containsKey(payWay)) throw new BackendServer.Fail(400, "请选择支付方式");
        JsonArray lines;
        try {
            lines = JsonParser.parseString(c.str("products")).getAsJsonArray();
        } catch (RuntimeException e) {
            lines = new JsonArray();
        }
        if (lines.size() == 0) throw new BackendServer.Fail(400, "请选择商品");
        Order o = new Order();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String id = line.has("product_id") ? line.get("product_id").getAsString() : "";
            int number = line.has("number") ? line.get("number").getAsInt() : 1;
            if (number < 1) throw new BackendServer.Fail(400, "商品数量有误");
            Map<String, Object> item = orderLine(id, c.str("type"));
            BigDecimal sum = new BigDecimal((String) item.get("price")).multiply(BigDecimal.valueOf(number));
            item.put("product_id", id);
            item.put("number", String.valueOf(number));
            item.put("total", sum.setScale(2).toPlainString());
            total = total.add(sum);
            o.products.add(item);
        }
        if (total.signum() == 0) throw new BackendServer.Fail(400, "免费内容无需购买");
        // a group buy: start one by a rule (pintuan_id) or join a running group (order_pintuan_id)
        String ruleId = c.str("pintuan_id"), groupId = c.str("order_pintuan_id");
        if (!groupId.isEmpty()) {
            JsonObject g = group(groupId);
            if (g == null) throw new BackendServer.Fail(400, "拼团不存在");
            String state = (String) pintuan(g).get("status");
            if (!"1".equals(state)) throw new BackendServer.Fail(400, "2".equals(state) ? "拼团已满员" : "拼团已结束");
            if (!g.get("product_id").getAsString().equals(o.products.get(0).get("product_id"))) {
                throw new BackendServer.Fail(400, "商品与拼团不符");
            }
            o.order_pintuan_id = groupId;
        } else if (!ruleId.isEmpty() && !"0".equals(ruleId)) {
            if (rule(ruleId) == null) throw new BackendServer.Fail(400, "拼团规则不存在");
            o.pintuan_id = ruleId;
        }
        o.user = user;
        o.order_no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", seq.getAndIncrement());
        o.payment_code = payWay;
        o.payment_method = PAY_WAYS.get(payWay);
        o.type = (String) o.products.get(0).get("type");
        o.date_added = String.valueOf(System.currentTimeMillis() / 1000);
        o.total = total.setScale(2).toPlainString();
        orders.add(o);
        server.log("order " + o.order_no + " created unpaid: " + o.total + " by " + payWay);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("order_no", o.order_no);
        answer.put("payment_code", payWay);
        answer.put("total", o.total);
        answer.put("paymentInfo", paymentInfo(o));
        return answer;
    }

    /** A line of an order: a membership product of the data, or a picture book (type "4"). */
    private Map<String, Object> orderLine(String id, String type) throws IOException {
        JsonObject p = product(id);
        Map<String, Object> item = new LinkedHashMap<>();
        if (p != null) {
            item.put("type", "1");
            item.put("name", p.get("name").getAsString());
            item.put("price", p.get("price").getAsString());
            item.put("member_class", p.get("member_class").getAsString());
            item.put("desc", p.get("desc").getAsString());
            return item;
        }
        JsonObject book = "4".equals(type) ? PictureBooks.book(server, id) : null;
        if (book != null) {
            item.put("type", "4");
            item.put("name", book.get("bookName").getAsString());
            item.put("price", book.get("price").getAsString());
            item.put("bookinfo", Map.of("name", book.get("bookName").getAsString(), "thumb", book.get("coverUrl").getAsString()));
            return item;
        }
        throw new BackendServer.Fail(400, "商品不存在");
    }

    /**
     * What the pay way's SDK is handed. This stand-in has no merchant account: the Alipay order
     * string carries no app id or signature and the WeChat request no prepay id, so either
     * cashier refuses it. Huawei and Honor take the product from the app.
     */
    private String paymentInfo(Order o) throws Exception {
        if ("alipay_app".equals(o.payment_code)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.order_no);
            biz.addProperty("total_amount", o.total);
            biz.addProperty("subject", (String) o.products.get(0).get("name"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            return "app_id=&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(time(System.currentTimeMillis()), "UTF-8") + "&version=1.0";
        }
        if ("weixin_app".equals(o.payment_code)) {
            JsonObject wx = new JsonObject();
            for (String k : new String[]{"appid", "partnerid", "prepayid", "noncestr", "sign"}) wx.addProperty(k, "");
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("timestamp", o.date_added);
            return wx.toString();
        }
        return "";
    }

    private Order order(BackendServer.Call c) {
        for (Order o : orders(c.user())) {
            if (o.order_no.equals(c.str("order_no"))) return o;
        }
        throw new BackendServer.Fail(400, "订单不存在");
    }

    /** The user's orders, newest first. */
    private List<Order> orders(Accounts.User user) {
        List<Order> mine = new ArrayList<>();
        synchronized (orders) {
            for (Order o : orders) {
                if (o.user == user) mine.add(0, o);
            }
        }
        return mine;
    }

    private boolean signed(Accounts.User user) {
        for (Order o : orders(user)) {
            for (Map<String, Object> p : o.products) {
                if ("2".equals(o.order_status) && "3".equals(p.get("member_class"))) return true;
            }
        }
        return false;
    }

    private JsonObject product(String id) {
        return find(data.getAsJsonArray("products"), "id", id);
    }

    private JsonObject rule(String id) {
        return find(data.getAsJsonArray("group_rules"), "id", id);
    }

    private JsonObject group(String id) {
        return find(data.getAsJsonArray("groups"), "order_pintuan_id", id);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A running group as the app reads it: full when joined reaches the rule's limit, failed when its days are over. */
    private Map<String, Object> pintuan(JsonObject g) {
        JsonObject rule = rule(g.get("rule_id").getAsString());
        long start = System.currentTimeMillis() - g.get("hours_ago").getAsLong() * 3600_000L;
        int joined = g.get("joined").getAsInt(), limit = rule.get("limit").getAsInt();
        boolean over = start + rule.get("v_time").getAsLong() * 86_400_000L < System.currentTimeMillis();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("order_no", g.get("order_no").getAsString());
        p.put("status", joined >= limit ? "2" : over ? "3" : "1");
        p.put("pintuan_name", rule.get("name").getAsString());
        p.put("discount", rule.get("discount").getAsString());
        p.put("limit", String.valueOf(limit));
        p.put("pintuan_number", String.valueOf(joined));
        p.put("start_time", time(start));
        p.put("v_time", rule.get("v_time").getAsString());
        return p;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
