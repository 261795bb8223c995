package dorlevel.tongbuxue.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 时间戳转换成日期 yyyy-MM-dd HH:mm:ss 格式
     *
     * @return
     */
    public static String dateLong(long timeStamp) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdr.format(new Date(timeStamp));
    }

    /**
     * 时间戳转换成日期 yyyy-MM-dd HH:mm:ss 格式
     *
     * @return
     */
    public static String dateLong(String timeStamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-numeric input throws NumberFormatException.
        long lcc_time = Long.valueOf(timeStamp);
        return sdr.format(new Date(lcc_time * 1000L));
    }

    public static String dateLong01(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(time);
        return sdr.format(new Date(lcc_time * 1000L));

    }

    /**
     * 时间戳转换成日期 2018-04-17
     *
     * @return
     */
    public static String dateShort(long timeStamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        return sdr.format(new Date(timeStamp));
    }

    /**
     * 时间戳转换成日期 2018-04-17
     *
     * @return
     */
    public static String dateShort(String timeStamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(timeStamp);
        return sdr.format(new Date(lcc_time * 1000L));
    }

    public static String getToDayDate() {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        return sdr.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentYearMonth() {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM");
        return sdr.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 将时间转换为0:0:0点时间戳（秒）
     */
    public static int getToday0PointsTimeStamp() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        return (int) (c.getTimeInMillis() / 1000);
    }

    /*
     * 将时间转换为24:00:00点时间戳（秒）
     */
    public static int getToday24PointsTimeStamp() {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY 24 on a lenient Calendar rolls over to 00:00 of the next day.
        c.set(Calendar.HOUR_OF_DAY, 24);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        return (int) (c.getTimeInMillis() / 1000);
    }

    /**
     * 将时间转换为0:0:0点时间戳
     *
     * @return 毫秒时间戳
     */
    public static long getToday0PointsTimeStamp01() {
        // Appending "000" multiplies the seconds by 1000, e.g. 1700000000 becomes 1700000000000.
        return Long.parseLong(new StringBuffer()
                .append(TimeUtils.getToday0PointsTimeStamp()).append("000")
                .toString());
    }

    /**
     * 将时间转换为24:00:00点时间戳
     *
     * @return 毫秒时间戳
     */
    public static long getToday24PointsTimeStamp01() {
        return Long.parseLong(new StringBuffer()
                .append(TimeUtils.getToday24PointsTimeStamp()).append("000")
                .toString());
    }

    /**
     * 获取今天剩余时间距离24点
     *
     * @return 毫秒
     */
    public static long getTodaySurplusTimeHM() {
        // Milliseconds left until the next local midnight.
        long to24 = TimeUtils.getToday24PointsTimeStamp01();
        long currentTime = System.currentTimeMillis();
        long a = to24 - currentTime;
        return a;

    }

    public static String times(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdr.format(new Date(time));
    }

    public static String times(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Epoch seconds as text, formatted with pattern.
     */
    public static String timeStampToTimeString(String seconds, String pattern) {
        return times(Long.parseLong(seconds) * 1000, pattern);
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(long seconds) {
        return seconds >= 3600 ? String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 月日：2015-03-06 转时间戳{@link java.lang.String}
     */
    public static String date2timeStamp01(String data_str) {
        String time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Parse failures are caught and return null.
            time = String.valueOf(sdf.parse(data_str).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 年月日时分：2015-06-29 14:05:36 转时间戳{@link java.lang.String}
     */
    public static String date2timeStamp02(String data_str) {
        String time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        try {
            // Same null cases as date2timeStamp01.
            time = String.valueOf(sdf.parse(data_str).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 注册日期：yyyy-MM-dd
     */
    public static String registTime(long time) {
        SimpleDateFormat sdc = new SimpleDateFormat("yyyy-MM-dd");
        return sdc.format(new Date(time));

    }

    // 获取年
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // 获取月
    public static int getMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    // 获取日
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // 获取24制时
    public static int getHour24() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    // 获取12制时
    public static int getHour12() {
        // HOUR is 0–11, so both noon and midnight read 0.
        int a = Calendar.getInstance().get(Calendar.HOUR);
        return a;
    }

    // 获取分
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 查询单月 201412
     **/
    public static String getSingDate() {
        // Pads single-digit months, e.g. 2014 and 3 give "201403".
        if (getMonth() < 10) {
            StringBuffer date = new StringBuffer();
            date.append(getYear());
            date.append("0");
            date.append(getMonth());
            return date.toString();
        } else {
            StringBuffer date = new StringBuffer();
            date.append(getYear());
            date.append(getMonth());
            return date.toString();
        }

    }

    /**
     * 获取过去第几天的日期
     *
     * @param past
     * @return
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar carries DAY_OF_YEAR across year ends, e.g. January 3 minus 5 gives
        // December 29 of the previous year. A negative past moves forward.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
                - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }

    /**
     * 获取未来 第 past 天的日期
     *
     * @param past
     * @return
     */
    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Carries across year ends the same way as getPastDate.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
                + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e(null, result);
        return result;
    }

    //获取近12个月 xxxx年x月
    public static ArrayList<String> lastMonth12() {
        ArrayList<String> list = new ArrayList<>();
        int month = getMonth();
        int year = getYear();
        if (month == 12) {
            for (int i = 0; i < 12; i++) {
                list.add(year + "年" + (12 - i) + "月");
            }
        } else {
            // Walks back from the current month and wraps to December of the previous year, e.g.
            // March 2024 down to April 2023. The reverse below puts the oldest first.
            for (int i = 0; i < 12; i++) {
                list.add(year + "年" + month + "月");
                month--;
                if (month == 0) {
                    year--;
                    month = 12;
                }
            }
        }
        //list 倒序
        Collections.reverse(list);
        return list;
    }

    //format yyyy-MM
    public static ArrayList<String> lastMonth121() {
        ArrayList<String> list = new ArrayList<>();
        int month = getMonth();
        int year = getYear();

        if (month == 12) {
            for (int i = 12; i >= 1; i--) {
                if (i > 9) {
                    list.add(year + "-" + i);
                } else {
                    list.add(year + "-0" + i);
                }
            }
        } else {
            // Same walk as lastMonth12, with months padded to two digits, e.g. "2023-04".
            for (int i = 0; i < 12; i++) {
                if (month > 9) {
                    list.add(year + "-" + month);
                } else {
                    list.add(year + "-0" + month);
                }
                month--;
                if (month == 0) {
                    year--;
                    month = 12;
                }
            }
        }
        //list 倒序
        Collections.reverse(list);
        return list;
    }

    //近七天时间
    public static ArrayList<String> lastDays7(int i) {
        ArrayList<String> list = new ArrayList<>();
        for (int a = 0; a < i; a++) {
            String m = getPastDate(a).substring(5, 7);
            String d = getPastDate(a).substring(8, 10);
            list.add(Integer.parseInt(m) + "月" + Integer.parseInt(d) + "日");
        }

        //list 倒序
        Collections.reverse(list);
        return list;
    }

    //近三十天时间
    public static ArrayList<String> lastDays30(int i) {
        ArrayList<String> list = new ArrayList<>();
        for (int a = 0; a < i; a++) {
            String m = getPastDate(a).substring(5, 7);
            String d = getPastDate(a).substring(8, 10);
            list.add(Integer.parseInt(m) + "月" + Integer.parseInt(d) + "日");
        }

        //list 倒序
        Collections.reverse(list);
        return list;
    }


}
