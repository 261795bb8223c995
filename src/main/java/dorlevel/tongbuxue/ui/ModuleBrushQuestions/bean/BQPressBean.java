/*
 * An edition entry with an id and a name from the response, plus a select flag the screen changes
 * through setSelect.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 刷题教材版本bean
 */
public class BQPressBean {

    private String publish_id;
    private String publish_name;
    private boolean select;

    public String getPublish_id() {
        return publish_id;
    }

    public String getPublish_name() {
        return publish_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
