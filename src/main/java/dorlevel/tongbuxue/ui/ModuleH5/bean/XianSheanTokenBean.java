/*
 * Carries the token reply that SingEngineManager uses: user_id becomes the user passed on each
 * start, and warrant_id with expire_at becomes the engine's auth info.
 */
package dorlevel.tongbuxue.ui.ModuleH5.bean;

public class XianSheanTokenBean {

    /**
     * timestamp : 1587609153
     * expire_at : 1587611553
     * warrant_id : WARRANT_ID_PLACEHOLDER
     * user_id : USER_ID_PLACEHOLDER
     */

    private String timestamp;
    /**
     * Kept as a String and parsed with Long.parseLong during engine setup, so it must hold digits
     * only.
     */
    private String expire_at;
    private String warrant_id;
    private String user_id;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getWarrant_id() {
        return warrant_id;
    }

    public void setWarrant_id(String warrant_id) {
        this.warrant_id = warrant_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
