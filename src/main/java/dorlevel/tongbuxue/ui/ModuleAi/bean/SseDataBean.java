package dorlevel.tongbuxue.ui.ModuleAi.bean;

import java.util.List;

/**
 * One streamed chunk: choices[0].delta.content carries the next piece of text.
 */
public class SseDataBean {

    private List<SseDataChoicesBean> choices;

    public List<SseDataChoicesBean> getChoices() {
        return choices;
    }
}
