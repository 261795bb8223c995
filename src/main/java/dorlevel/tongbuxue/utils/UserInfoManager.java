package dorlevel.tongbuxue.utils;

import android.text.TextUtils;

import dorlevel.tongbuxue.ui.bean.UserBean;

import com.blankj.utilcode.util.SPUtils;

/**
 * User fields live in the default SPUtils store under fixed keys. The "userkey" value serves as
 * the login token.
 */
public class UserInfoManager {

    /**
     * Logged in means userkey is not empty. clearUserInfo empties it, which logs the user out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Null or empty fields are stored as "" rather than passed through.
     */
    public static void saveUserInfo(UserBean data) {
        SPUtils.getInstance().put("id", TextUtils.isEmpty(data.getId()) ? "" : data.getId());
        SPUtils.getInstance().put("nick_name", TextUtils.isEmpty(data.getNick_name()) ? "" : data.getNick_name());
        SPUtils.getInstance().put("userkey", TextUtils.isEmpty(data.getUserkey()) ? "" : data.getUserkey());
        SPUtils.getInstance().put("image", TextUtils.isEmpty(data.getImage()) ? "" : data.getImage());
        SPUtils.getInstance().put("date_end", TextUtils.isEmpty(data.getDate_end()) ? "" : data.getDate_end());
        SPUtils.getInstance().put("date_start", TextUtils.isEmpty(data.getDate_start()) ? "" : data.getDate_start());
        SPUtils.getInstance().put("vip_date_start", TextUtils.isEmpty(data.getVip_date_start()) ? "" : data.getVip_date_start());
        SPUtils.getInstance().put("vip_date_end", TextUtils.isEmpty(data.getVip_date_end()) ? "" : data.getVip_date_end());
        SPUtils.getInstance().put("member_class", TextUtils.isEmpty(data.getMember_class()) ? "" : data.getMember_class());
        SPUtils.getInstance().put("phone", TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone());
        SPUtils.getInstance().put("grade", TextUtils.isEmpty(data.getGrade()) ? "" : data.getGrade());
        SPUtils.getInstance().put("sex", TextUtils.isEmpty(data.getSex()) ? "" : data.getSex());
        SPUtils.getInstance().put("praise", TextUtils.isEmpty(data.getPraise()) ? "" : data.getPraise());
    }

    public static void saveVipInfo(UserBean data) {
        // Unlike saveUserInfo, values are stored as given, without mapping null to "".
        SPUtils.getInstance().put("date_end", data.getDate_end());
        SPUtils.getInstance().put("date_start", data.getDate_start());
        SPUtils.getInstance().put("vip_date_start", data.getVip_date_start());
        SPUtils.getInstance().put("vip_date_end", data.getVip_date_end());
    }

    /**
     * Keys are overwritten with "" rather than removed. The getters default to "", so both read
     * the same.
     */
    public static void clearUserInfo() {
        SPUtils.getInstance().put("id", "");
        SPUtils.getInstance().put("nick_name", "");
        SPUtils.getInstance().put("userkey", "");
        SPUtils.getInstance().put("image", "");
        SPUtils.getInstance().put("date_end", "");
        SPUtils.getInstance().put("date_start", "");
        SPUtils.getInstance().put("vip_date_start", "");
        SPUtils.getInstance().put("vip_date_end", "");
        SPUtils.getInstance().put("member_class", "");
        SPUtils.getInstance().put("phone", "");
        SPUtils.getInstance().put("grade", "");
        SPUtils.getInstance().put("sex", "");
        SPUtils.getInstance().put("praise", "");
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("userkey", "");
    }

    public static void setNickName(String name) {
        SPUtils.getInstance().put("nick_name", name);
    }

    public static String getNickName() {
        String name = SPUtils.getInstance().getString("nick_name", "");
        String mobile = SPUtils.getInstance().getString("phone", "");
        // Falls back to the phone number when no nick name is stored.
        return TextUtils.isEmpty(name) ? mobile : name;
    }

    public static String getAvatar() {
        return SPUtils.getInstance().getString("image", "");
    }

    public static void setAvatar(String avatar) {
        SPUtils.getInstance().put("image", avatar);
    }

    public static String getDataEnd() {
        return SPUtils.getInstance().getString("date_end", "");
    }

    public static String getDataStart() {
        return SPUtils.getInstance().getString("date_start", "");
    }

    public static String getMemberClass() {
        return SPUtils.getInstance().getString("member_class", "");
    }

    public static String getMobile() {
        return SPUtils.getInstance().getString("phone", "");
    }

    public static String getGrade() {
        return SPUtils.getInstance().getString("grade", "");
    }

    public static String getSex() {
        return SPUtils.getInstance().getString("sex", "");
    }

    /**
     * "1" in click_read_free (from the is_show config) makes click-reading free.
     */
    public static boolean isClickReadFree() {
        return "1".equals(SPUtils.getInstance().getString("click_read_free", ""));
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString("id", "");
    }

    public static String getAiContextId() {
        return SPUtils.getInstance().getString("ai_context_id", "");
    }

    public static void setAiContextId(String aiContextId) {
        SPUtils.getInstance().put("ai_context_id", aiContextId);
    }
}
