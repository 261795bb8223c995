/*
 * One choice of a streamed chunk, whose nested DeltaBean carries the content text. Either level
 * can be null when absent.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

public class SseDataChoicesBean {

    private DeltaBean delta;

    public DeltaBean getDelta() {
        return delta;
    }

    public static class DeltaBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
