/*
 * Builds HTML strings of font-tagged text for HTML-capable text views. One method gives a fixed
 * play label followed by the count in a second color. The other gives a privacy notice whose
 * linked title is set in its own color.
 */
package dorlevel.tongbuxue.utils;

//html控件设置文字颜色
public class HtmlTextUtils {
    // 播放数
    public static String setPlayCount(String count) {
        StringBuffer sourcenbr = new StringBuffer();
        // count is inserted as given, with no HTML escaping; a null count appends the text null.
        sourcenbr.append("<font color='" + "#333333" + "'>").append("播放").append("</font>")
                .append("<font color='" + "#EE741D" + "'>")
                .append(count).append("</font>");
        return sourcenbr.toString();
    }

    public static String setPrivacy() {
        StringBuffer sourcenbr = new StringBuffer();
        sourcenbr.append("<font color='" + "#555555" + "'>")
                .append("亲爱的用户，为了您可以正常使用初中语数英同步学的服务，我们将按照本政策的规定收集、使用、储存和分享您的个人信息。我们将严格保护您的个人信息，确保信息安全，具体详见")
                .append("</font>")
                .append("<font color='" + "#58BFFF" + "'>").append("《隐私条款》").append("</font>")
                .append("<font color='" + "#555555" + "'>").append("。您在点击同意前，请务必审慎阅读，并充分理解协议条款内容。").append("</font>");
        return sourcenbr.toString();
    }
}
