/*
 * The request body for a chat call, filled through setters only. The private field names set the
 * JSON keys model, stream, thinking and messages, so renaming a field changes the request.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

import java.util.List;

/**
 * Chat completion request body, serialised with Gson.
 */
public class BaseReq {

    private String model;
    private boolean stream;
    private ThinKingBean thinking;
    private List<MessageItemBean> messages;

    public void setModel(String model) {
        this.model = model;
    }

    public void setStream(boolean stream) {
        this.stream = stream;
    }

    public void setThinking(ThinKingBean thinking) {
        this.thinking = thinking;
    }

    public void setMessages(List<MessageItemBean> messages) {
        this.messages = messages;
    }
}
