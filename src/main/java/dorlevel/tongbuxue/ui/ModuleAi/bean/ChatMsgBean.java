/*
 * One row of the chat list. getItemType maps the user flag to a row type, so a multi-type adapter
 * can pick the matching layout.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One chat row: the user's question (type 1, with its images) or the AI's reply (type 2).
 */
public class ChatMsgBean implements MultiItemEntity {

    private boolean user;
    private String msg;
    /**
     * Stays null unless setImages is called.
     */
    private List<String> images;

    @Override
    public int getItemType() {
        // Type 1 when user is true, otherwise type 2. A new bean starts with user false, so it
        // counts as a reply row until setUser(true) is called.
        return user ? 1 : 2;
    }

    public boolean isUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
