/*
 * Read-only id and name pair for one textbook; no setters exist.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

/**
 * 题库教材
 */
public class XkWBookItemBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
