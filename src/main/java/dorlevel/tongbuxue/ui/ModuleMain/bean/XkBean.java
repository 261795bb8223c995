/*
 * Built in code through the constructor, unlike the other id-name beans here; select starts false
 * and is the only field that can change afterwards.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

/**
 * 题库学科：id作为course_id，select为本地选中状态
 */
public class XkBean {

    private int id;
    private String name;
    private boolean select;

    public XkBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
