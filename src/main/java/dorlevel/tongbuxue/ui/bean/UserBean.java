/*
 * Holds the signed-in user's profile as read-only text fields. Nothing in the class sets them, and
 * it has no setters, so their values come only from whatever fills the object from the server
 * answer. Each getter returns its field unchanged, null when the answer lacked it.
 */
package dorlevel.tongbuxue.ui.bean;

/**
 * The signed-in user as the server returns it. userkey is the login token; dates are strings.
 */
public class UserBean {
    private String id;
    private String nick_name;
    private String userkey;
    private String image;
    /**
     * date_start/date_end and vip_date_start/vip_date_end are two separate ranges, each kept
     * exactly as received.
     */
    private String date_start;
    private String date_end;
    private String vip_date_start;
    private String vip_date_end;
    /**
     * member_class, grade, sex and praise are text like every other field, so callers that compare
     * or count them must parse them first.
     */
    private String member_class;
    private String phone;
    private String grade;
    private String sex;
    private String praise;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUserkey() {
        return userkey;
    }

    public String getImage() {
        return image;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getVip_date_start() {
        return vip_date_start;
    }

    public String getVip_date_end() {
        return vip_date_end;
    }

    public String getMember_class() {
        return member_class;
    }

    public String getPhone() {
        return phone;
    }

    public String getGrade() {
        return grade;
    }

    public String getSex() {
        return sex;
    }

    public String getPraise() {
        return praise;
    }
}
