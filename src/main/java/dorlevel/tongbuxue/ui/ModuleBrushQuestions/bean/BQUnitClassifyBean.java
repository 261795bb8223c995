/*
 * A question category within a unit. It mixes response fields with a locally chosen count and a
 * selected flag.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 单元题型bean；initSubject、select为本地选择的题数和选中状态
 */
public class BQUnitClassifyBean {

    private String category_id;
    private String category_name;
    /**
     * Kept as a string, so it must be parsed before being compared with the int initSubject. For
     * example, "12" and 12 are not directly comparable.
     */
    private String total;
    /**
     * Defaults to 0 until setInitSubject is called.
     */
    private int initSubject;
    private boolean select;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTotal() {
        return total;
    }

    public int getInitSubject() {
        return initSubject;
    }

    public void setInitSubject(int initSubject) {
        this.initSubject = initSubject;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
