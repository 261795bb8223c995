// Part of the backend stand-in: the AI tab's chat page. The app's AI tab is a WebView given
// BASE_URL/webview/chat.html?userId=..&userImg=..&appImg=..&isProduction=1; this serves that page
// (GET /webview/chat.html), the app picture it shows (GET /webview/app.png) and its answers
// (POST /webview/chat: a question as text, or a picture from the page's file input). The model
// behind it is a plain stand-in: it works out arithmetic and describes pictures it is sent.
// No screen the app reaches calls the HTTP_AI_* endpoints or the SSE stream, so none are served.
// Wired by BackendServer.start(): http.createContext("/webview/", Ai::page).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class Ai {
    Ai(BackendServer server) {
    }

    public static void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "text/plain; charset=utf-8";
        int status = 200;
        if (path.equals("/webview/chat.html")) {
            body = PAGE.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("/webview/app.png")) {
            body = Media.png(64, 64, (x, y) -> 0xF4A316);
            type = "image/png";
        } else if (path.equals("/webview/chat") && "POST".equals(ex.getRequestMethod())) {
            byte[] in = ex.getRequestBody().readAllBytes();
            String sent = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            body = (sent.startsWith("image/") ? describe(in) : answer(new String(in, StandardCharsets.UTF_8)))
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The stand-in model's answer to a question. */
    static String answer(String question) {
        String q = question.trim();
        if (q.isEmpty()) return "请输入你的问题。";
        String expr = q.replace('×', '*').replace('÷', '/').replace('（', '(').replace('）', ')')
                .replaceAll("[\\s=？?]", "");
        if (expr.matches("[0-9.+\\-*/()]+") && expr.matches(".*\\d.*[+\\-*/].*\\d.*")) {
            try {
                int[] pos = {0};
                BigDecimal v = sum(expr, pos);
                if (pos[0] == expr.length()) return expr + " = " + v.stripTrailingZeros().toPlainString();
            } catch (ArithmeticException | NumberFormatException e) {
                return "这个算式算不出结果：" + e.getMessage();
            }
        }
        return "你的问题是：“" + q + "”（" + q.codePointCount(0, q.length()) + " 个字）。"
                + "我是本地演示的学习助手，能计算四则运算（如 12×(3+4)），也能看你发来的图片的大小。";
    }

    /** What the stand-in model can tell about a picture: its size. */
    static String describe(byte[] picture) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
        if (img == null) return "没能读出这张图片，请换一张 JPG 或 PNG 图片。";
        return "收到一张 " + img.getWidth() + "×" + img.getHeight() + " 像素的图片（" + (picture.length + 1023) / 1024
                + " KB）。请告诉我你想问图中的哪道题。";
    }

    private static BigDecimal sum(String s, int[] pos) {
        BigDecimal v = product(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-')) {
            boolean plus = s.charAt(pos[0]++) == '+';
            BigDecimal r = product(s, pos);
            v = plus ? v.add(r) : v.subtract(r);
        }
        return v;
    }

    private static BigDecimal product(String s, int[] pos) {
        BigDecimal v = factor(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '*' || s.charAt(pos[0]) == '/')) {
            boolean times = s.charAt(pos[0]++) == '*';
            BigDecimal r = factor(s, pos);
            v = times ? v.multiply(r) : v.divide(r, MathContext.DECIMAL64);
        }
        return v;
    }

    private static BigDecimal factor(String s, int[] pos) {
        if (pos[0] < s.length() && s.charAt(pos[0]) == '-') {
            pos[0]++;
            return factor(s, pos).negate();
        }
        if (pos[0] < s.length() && s.charAt(pos[0]) == '(') {
            pos[0]++;
            BigDecimal v = sum(s, pos);
            if (pos[0] >= s.length() || s.charAt(pos[0]++) != ')') throw new NumberFormatException("括号不成对");
            return v;
        }
        int start = pos[0];
        while (pos[0] < s.length() && (Character.isDigit(s.charAt(pos[0])) || s.charAt(pos[0]) == '.')) pos[0]++;
        return new BigDecimal(s.substring(start, pos[0]));
    }

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>AI 学习助手</title><style>"
            + "body{margin:0;font:15px sans-serif;background:#f5f5f5}#log{padding:12px 12px 70px}"
            + ".m{display:flex;margin:8px 0;align-items:flex-start}.u{flex-direction:row-reverse}"
            + ".m img.a{width:36px;height:36px;border-radius:18px;background:#ddd}"
            + ".b{max-width:70%;margin:0 8px;padding:8px 12px;border-radius:8px;background:#fff;white-space:pre-wrap}"
            + ".u .b{background:#f4a316;color:#fff}.b img{max-width:100%}"
            + "#bar{position:fixed;bottom:0;left:0;right:0;display:flex;padding:8px;background:#fff;gap:6px}"
            + "#q{flex:1;padding:8px}</style></head><body><div id='log'></div><div id='bar'>"
            + "<label>🖼<input id='f' type='file' accept='image/*' hidden></label>"
            + "<input id='q' placeholder='输入你的问题'><button id='s'>发送</button></div><script>"
            + "var p=new URLSearchParams(location.search),log=document.getElementById('log');"
            + "function add(u,t,img){var m=document.createElement('div');m.className='m'+(u?' u':'');"
            + "var a=document.createElement('img');a.className='a';a.src=u?p.get('userImg')||'':p.get('appImg')||'';"
            + "var b=document.createElement('div');b.className='b';if(img){var i=document.createElement('img');i.src=img;b.appendChild(i)}"
            + "else b.textContent=t;m.appendChild(a);m.appendChild(b);log.appendChild(m);scrollTo(0,document.body.scrollHeight);return b}"
            + "function ask(body,type){var b=add(false,'思考中...');fetch('chat?userId='+encodeURIComponent(p.get('userId')||''),"
            + "{method:'POST',headers:{'Content-Type':type},body:body}).then(function(r){return r.text()})"
            + ".then(function(t){b.textContent=t},function(){b.textContent='网络错误，请重试'})}"
            + "document.getElementById('s').onclick=function(){var q=document.getElementById('q');if(!q.value.trim())return;"
            + "add(true,q.value);ask(q.value,'text/plain;charset=utf-8');q.value=''};"
            + "document.getElementById('f').onchange=function(){var f=this.files[0];if(!f)return;"
            + "add(true,'',URL.createObjectURL(f));ask(f,f.type||'image/jpeg');this.value=''};"
            + "add(false,'你好，我是 AI 学习助手，有什么题目可以问我。')</script></body></html>";
}
