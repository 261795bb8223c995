/*
 * Same shape as IdNameBean but with a String id; id and name have no setters, so only select
 * changes after the object is filled.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

/**
 * id（字符串）和名称，select为本地选中状态
 */
public class IdStrNameBean {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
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
