/*
 * A period entry with an id and a name from the response, plus a select flag the screen changes
 * through setSelect.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 刷题学段bean
 */
public class BQClassifyBean {

    private String period_id;
    private String period_name;
    private boolean select;

    public String getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
