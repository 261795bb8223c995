/*
 * Builds styled label text by wrapping strings in font color tags and parsing them with
 * Html.fromHtml into a Spanned that a TextView can show.
 */
package dorlevel.tongbuxue.ui.ModuleWords.utils;

import android.text.Html;
import android.text.Spanned;

public class HtmlTextColorUtils {
    /**
     * 记单词错题颜色
     */
    public static Spanned textColorJiDanChi(String number) {
        // The count is concatenated into the markup without escaping, so any tags inside it are
        // parsed as markup too; "3" gives 错题(3) in a single color.
        return Html.fromHtml("<font color='#58BFFF'>错题(</font>"
                .concat("<font color='#58BFFF'>").concat(number).concat("</font>")
                .concat("<font color='#58BFFF'>)</font>"));
    }

    /**
     * 单词听写错题颜色
     */
    public static Spanned textColorTingXie(String number) {
        return Html.fromHtml("<font color='#58BFFF'>错题(</font>"
                .concat("<font color='#58BFFF'>").concat(number).concat("</font>")
                .concat("<font color='#58BFFF'>)</font>"));
    }

    /**
     * 会员协议
     */
    public static Spanned multipleProtocols() {
        // Alternates two colors so the three bracketed agreement titles stand out from the
        // connecting text.
        return Html.fromHtml("<font color='#7B8195'>我已阅读并同意</font>"
                +"<font color='#58bfff'>"+"《会员服务协议》"+"</font>"
                +"<font color='#7B8195'>"+"和"+"</font>"
                +"<font color='#58bfff'>"+"《自动续费服务协议》"+"</font>"
                +"<font color='#7B8195'>"+"以及"+"</font>"
                +"<font color='#58bfff'>"+"《解除自动续费服务》"+"</font>");
    }
}
