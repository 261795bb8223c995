/*
 * Keeps app settings and user profile fields in one private SharedPreferences file, reached
 * through App.getInstance(). Typed accessors map fixed key constants onto the generic putString,
 * getString, putBoolean and getBoolean helpers. Each call reopens the preference file, and each
 * write commits synchronously. Missing strings read as "" and missing booleans as false. Several
 * flags are stored as strings and count as on only when they equal "1". save and getString(key,
 * Object) pick the typed preference method from the runtime type of the value or the default.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dorlevel.tongbuxue.App;

public class SpUtils {

    /**
     * Name of the preference file every method in this class reads and writes.
     */
    private static final String XMLName = "xml_middle";
    private static final String OPEN_WEB = "open_web";
    private static final String ANDROID_INFO = "android_info";
    private static final String IMEI = "imei";
    private static final String USER_KEY = "userkey";
    private static final String NICKNAME = "nick_name";
    private static final String MOBILE = "phone";
    private static final String AVATAR = "image";
    private static final String SEX = "sex";
    private static final String MEMBER_CLASS = "member_class";
    private static final String GRADE = "grade";
    private static final String IP_CITY = "ip_city";
    private static final String MOBILE_CITY = "mobile_city";
    private static final String CHANNEL = "channel";
    private static final String DATE_START = "date_start";
    private static final String DATE_END = "date_end";
    private static final String CJ_DATE_START = "vip_date_start";
    private static final String CJ_DATE_END = "vip_date_end";
    private static final String ID = "id";
    private static final String IS_USER_MODE = "is_user_mode";
    private static final String BRUSH_QUESTIONS_PARAMETER = "brush_questions_parameter";
    /**
     * The only public key constant, so callers can pass it straight to the generic put and get
     * methods.
     */
    public static final String GEI_XIN_HUA = "GEI_XIN_HUA";
    private static final String IS_OPEN_FAVORABLE_COMMENT_SEND_MEMBERS = "is_open_favorable_comment_send_members";


    private static final String X5_CORE = "x5_core";

    public static void putX5Core(boolean x5Core) {
        putBoolean(X5_CORE, x5Core);
    }

    public static boolean isX5Core() {
        return getBoolean(X5_CORE);
    }


    public static void putBrushQuestionsParameter(String brushQuestionsParameter) {
        putString(BRUSH_QUESTIONS_PARAMETER, brushQuestionsParameter);
    }

    public static String getBrushQuestionsParameter() {
        return getString(BRUSH_QUESTIONS_PARAMETER);
    }

    public static void putOpenFavorableCommentSendMembers(String isOpenFavorableComment) {
        putString(IS_OPEN_FAVORABLE_COMMENT_SEND_MEMBERS, isOpenFavorableComment);
    }

    public static String getOpenFavorableCommentSendMembers() {
        return getString(IS_OPEN_FAVORABLE_COMMENT_SEND_MEMBERS);
    }

    /**
     * True only for the exact string "1". A missing key reads as "", which gives false, and so
     * does any other value such as "0" or "true".
     */
    public static boolean isOpenFavorableCommentSendMembers() {
        return "1".equals(getString(IS_OPEN_FAVORABLE_COMMENT_SEND_MEMBERS));
    }

    public static void putIpCity(String city) {
        putString(IP_CITY, city);
    }

    public static String getIpCity() {
        return getString(IP_CITY);
    }

    public static void putMobileCity(String city) {
        putString(MOBILE_CITY, city);
    }

    public static String getMobileCity() {
        return getString(MOBILE_CITY);
    }

    public static void putOpenWeb(String openWeb) {
        putString(OPEN_WEB, openWeb);
    }

    public static String getOpenWeb() {
        return getString(OPEN_WEB);
    }

    /**
     * Uses the same "1" rule, so a missing or other value means off.
     */
    public static boolean isOpenWeb() {
        return "1".equals(getString(OPEN_WEB));
    }


    public static void putUserMode(boolean userMode) {
        putBoolean(IS_USER_MODE, userMode);
    }

    /**
     * False when the key was never written.
     */
    public static boolean getUserMode() {
        return getBoolean(IS_USER_MODE);
    }

    public static void putChannel(String channel) {
        putString(CHANNEL, channel);
    }

    public static String getChannel() {
        return getString(CHANNEL);
    }

    public static void putMemberClass(String memberClass) {
        putString(MEMBER_CLASS, memberClass);
    }

    public static String getMemberClass() {
        return getString(MEMBER_CLASS);
    }

    public static void putGrade(String grade) {
        putString(GRADE, grade);
    }

    public static String getGrade() {
        return getString(GRADE);
    }

    public static void putSex(String sex) {
        putString(SEX, sex);
    }

    public static String getSex() {
        return getString(SEX);
    }

    private static final String CLICK_READ_FREE = "click_read_free";

    public static void putReadFree(String clickReadFree) {
        putString(CLICK_READ_FREE, clickReadFree);
    }

    public static String getReadFree() {
        return getString(CLICK_READ_FREE);
    }


    public static void putAndroidInfo(String info) {
        putString(ANDROID_INFO, info);
    }

    public static String getAndroidInfo() {
        return getString(ANDROID_INFO);
    }

    public static void putImei(String imei) {
        putString(IMEI, imei);
    }

    public static String getImei() {
        return getString(IMEI);
    }

    /**
     * This class has no typed setter for this key or for ID, MOBILE and the date keys. They can be
     * written through save or putString.
     */
    public static String getUserKey() {
        return getString(USER_KEY);
    }

    public static String getUserId() {
        return getString(ID);
    }

    public static String getNickName() {
        return getString(NICKNAME);
    }

    public static void putNickName(String name) {
        putString(NICKNAME, name);
    }

    public static String getAvatar() {
        return getString(AVATAR);
    }

    public static void putAvatar(String avatar) {
        putString(AVATAR, avatar);
    }

    public static String getMobile() {
        return getString(MOBILE);
    }

    /**
     * Returns the stored text unparsed, or "" when absent.
     */
    public static String getDataStart() {
        return getString(DATE_START);
    }

    public static String getDataEnd() {
        return getString(DATE_END);
    }

    public static String getCjDataStart() {
        return getString(CJ_DATE_START);
    }

    public static String getCjDataEnd() {
        return getString(CJ_DATE_END);
    }

    public static void putString(String key, String value) {
        // commit writes to disk before returning, so the calling thread blocks for the write.
        App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null.
        return App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }


    public static void putInt(String key, int value) {
        App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        // A missing key gives 0, which cannot be told apart from a stored 0.
        return App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    /**
     * Sets profile and date keys to "" so their getters return the same value as for a missing
     * key. Each save commits on its own, and keys such as ID, IMEI, channel and the cities are
     * left untouched.
     */
    public static void emptyUserInfo() {
        save(USER_KEY, "");
        save(NICKNAME, "");
        save(MOBILE, "");
        save(NICKNAME, "");
        save(AVATAR, "");
        save(SEX, "");
        save(MEMBER_CLASS, "");
        save(GRADE, "");
        save(DATE_START, "");
        save(DATE_END, "");
        save(CJ_DATE_START, "");
        save(CJ_DATE_END, "");
    }

    /**
     * 保存
     */
    public static void save(String key, Object obj) {

        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE)
                .edit();
        // The branch follows the runtime type of obj. For example, save(k, 5) autoboxes to Integer
        // and goes through putInt.
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 is saved as the
            // string "1.5". A null obj reaches obj.toString() and throws NullPointerException.
            editor.putString(key, obj.toString());
        }
        editor.commit();
    }

    /**
     * 读取
     */
    public static Object getString(String key, Object defaultObj) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(XMLName, Context.MODE_PRIVATE);
        // The result type follows the default's type, so getString(k, 0L) returns a Long from
        // getLong. A null or Double default returns null. Reading a key that was stored under
        // another type throws ClassCastException from SharedPreferences.
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        } else {
            return null;
        }
    }
}
