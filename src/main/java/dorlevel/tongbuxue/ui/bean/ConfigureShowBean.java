/*
 * Plain holder for app configuration values, all kept as strings or string lists with no parsing
 * or checks. Getters return the stored references as they are, so a value that was never set reads
 * as null.
 */
package dorlevel.tongbuxue.ui.bean;

import java.util.List;

public class ConfigureShowBean {
    private String app_version;//版本号
    private String is_show;
    private String five_star;
    private String click_free;
    private String open_web; // 打开网页类型
    private List<String> hidden_channel;
    /**
     * Unlike the list fields beside it, this is a single string; neither it nor the list below has
     * a setter.
     */
    private String hidden_all_contact_app_channel;
    private List<String> hidden_contact_app_channel;

    public String getHidden_all_contact_app_channel() {
        return hidden_all_contact_app_channel;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<String> getHidden_contact_app_channel() {
        return hidden_contact_app_channel;
    }

    public String getOpen_web() {
        return open_web;
    }

    public void setOpen_web(String open_web) {
        this.open_web = open_web;
    }

    /**
     * Same as above: the list is shared, not copied, and may be null.
     */
    public List<String> getHidden_channel() {
        return hidden_channel;
    }

    public void setHidden_channel(List<String> hidden_channel) {
        this.hidden_channel = hidden_channel;
    }

    public String getFive_star() {
        return five_star;
    }

    public void setFive_star(String five_star) {
        this.five_star = five_star;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getClick_free() {
        return click_free;
    }

    public void setClick_free(String click_free) {
        this.click_free = click_free;
    }
}
