package dorlevel.tongbuxue.ui.ModuleAi.bean;

import java.util.List;

/**
 * One message of the request. content is plain text, or a list of text and image parts.
 */
public class MessageItemBean {

    private Object content;
    private String role;

    public MessageItemBean(String content, String role) {
        this.content = content;
        this.role = role;
    }

    public MessageItemBean(List<ContentBean> content, String role) {
        this.content = content;
        this.role = role;
    }
}
