/*
 * Reads membership start and end times for two tiers from SPUtils default storage, under
 * date_start/date_end and vip_date_start/vip_date_end, as strings of seconds. The boolean checks
 * compare them with the current time; the getters pass the raw strings to TimeUtils for display.
 */
package dorlevel.tongbuxue.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class VipUtils {
    //验证是否是会员
    public static boolean isVip(){
        String start = SPUtils.getInstance().getString("date_start");
        String end = SPUtils.getInstance().getString("date_end");
        // An empty or "0" value for either bound counts as no membership, before any parsing.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || "0".equals(start) || "0".equals(end) ){
            LogUtil.d("LogUtil","不是会员");
            return false;
        }
        // Stored values are seconds; multiplying by 1000 gives milliseconds, e.g. "1700000000"
        // becomes 1700000000000. A non-numeric string throws NumberFormatException here.
        long vipStartTime = Long.parseLong(start)*1000;
        long vipEndTime = Long.parseLong(end)*1000;
        // Both bounds are exclusive: exactly at the start or end millisecond the result is false.
        return (System.currentTimeMillis()>vipStartTime) && (System.currentTimeMillis()<vipEndTime);
    }

    //验证是否是超级会员
    public static boolean isSuperVip(){
        String start = SPUtils.getInstance().getString("vip_date_start");
        String end = SPUtils.getInstance().getString("vip_date_end");
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || "0".equals(start) || "0".equals(end) ){
            LogUtil.d("LogUtil","不是超级会员");
            return false;
        }
        long vipStartTime = Long.parseLong(start)*1000;
        long vipEndTime = Long.parseLong(end)*1000;
        return (System.currentTimeMillis()>vipStartTime) && (System.currentTimeMillis()<vipEndTime);
    }

    //是否是单超级会员(普通会员和超级会员同期)
    public static boolean onlySuperVip(){
        String vipEndTime =  SPUtils.getInstance().getString("date_end");
        String superVipEndTime =  SPUtils.getInstance().getString("vip_date_end");
        // Compares the raw stored end strings of the two tiers, so only identical text counts as
        // equal.
        return vipEndTime.equals(superVipEndTime);
    }

    //获取普通会员有效时间
    public static String getVipTime(){
        String start = SPUtils.getInstance().getString("date_start");
        String end = SPUtils.getInstance().getString("date_end");
        // Formats each bound with TimeUtils.dateLong01 and joins them with " 至 ".
        return TimeUtils.dateLong01(start)+" 至 "+ TimeUtils.dateLong01(end);
    }

    //获取超级会员有效时间
    public static String getSuperVipTime(){
        String start = SPUtils.getInstance().getString("vip_date_start");
        String end = SPUtils.getInstance().getString("vip_date_end");
        return TimeUtils.dateLong01(start)+" 至 "+ TimeUtils.dateLong01(end);
    }

    //普通会员有效开始时间 年月日
    public static String getVipStartDate(){
        String start = SPUtils.getInstance().getString("date_start");
        // The raw seconds string is handed to TimeUtils.dateShort unparsed; empty or "0" values
        // are not screened as in isVip.
        return TimeUtils.dateShort(start);
    }

    //普通会员有效结束时间 年月日
    public static String getVipEndDate(){
        String end = SPUtils.getInstance().getString("date_end");
        return TimeUtils.dateShort(end);
    }

    //超级会员有效开始时间 年月日
    public static String getSuperVipStartDate(){
        String start = SPUtils.getInstance().getString("vip_date_start");
        return TimeUtils.dateShort(start);
    }

    //超级会员有效结束时间 年月日
    public static String getSuperVipEndDate(){
        String end = SPUtils.getInstance().getString("vip_date_end");
        return TimeUtils.dateShort(end);
    }

}
