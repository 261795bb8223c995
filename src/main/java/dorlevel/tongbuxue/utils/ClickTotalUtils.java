/*
 * Formats play counts for display. It builds styled text with a gray label and an orange count,
 * and shows counts longer than four digits in units of 万.
 */
package dorlevel.tongbuxue.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * 转换点击量
 */
public class ClickTotalUtils {

    /**
     * 获取播放量字符串
     * @param mPlayNum mPlayNum
     * @return
     */
    public static Spanned getClickTotal(String mPlayNum){
        StringBuffer playNumBuffer=new StringBuffer();
        playNumBuffer.append("<font color='#999999'>播放</font>");
        playNumBuffer.append("<font color='#FF9921'>  ");
        playNumBuffer.append(mPlayNum);
        playNumBuffer.append("</font>");
        return Html.fromHtml(playNumBuffer.toString());
    }

    /**
     * 获取标准单位量
     * @param totalNum
     * @return
     */
    public static String showClickTotalType(String totalNum){
        String result;
        //后台回传的量级高于接受的量级就用大单位（万为单位）
        if (totalNum.length()>4){
            result=totalNum;
            // Only counts longer than four characters reach here. For example, "123456" is divided
            // by 10000 and kept to two decimal places, then decimal2 formats it and 万 is appended.
            // A null totalNum fails at the length check.
            String num=AccurateCalculation.div(result,"10000",2);
            double aDouble = Double.parseDouble(num);
            String s = AccurateCalculation.decimal2(aDouble);
            result = s + "万";
        }else{
            result=totalNum;
        }
        return result;
    }
}
