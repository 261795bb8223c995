/*
 * Plain holder read through getters; id and name have no setters, so they keep whatever the object
 * was filled with, and only select can change afterwards.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

/**
 * id（数字）和名称，select为本地选中状态
 */
public class IdNameBean {

    private int id;
    private String name;
    private boolean select;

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
