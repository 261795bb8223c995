/*
 * A subject entry with an id and a name from the response, plus a select flag the screen changes
 * through setSelect.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 刷题学科bean
 */
public class BQSubjectBean {

    private String course_id;
    private String course_name;
    private boolean select;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
