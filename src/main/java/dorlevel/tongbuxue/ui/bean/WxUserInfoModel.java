package dorlevel.tongbuxue.ui.bean;

/**
 * WeChat sns/userinfo answer (only the fields the login sends on).
 */
public class WxUserInfoModel {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String sex;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getSex() {
        return sex;
    }
}
