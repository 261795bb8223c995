package dorlevel.tongbuxue.ui.ModuleWords.bean;

/**
 * One answer option of the recite quiz. state: 0 plain, 1 marked right, 2 marked wrong.
 */
public class ExplainBean {

    private String content;
    private boolean right;
    private int state;

    public ExplainBean(String content, boolean right, int state) {
        this.content = content;
        this.right = right;
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public boolean isRight() {
        return right;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
