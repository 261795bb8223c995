/*
 * Recursive chapter tree where each node's children are ZjBean nodes; getChildren returns null
 * when never filled, so walkers must check both null and empty.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

import java.util.List;

/**
 * 教材章节，children为下级章节
 */
public class ZjBean {

    private int id;
    private String name;
    private List<ZjBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ZjBean> getChildren() {
        return children;
    }
}
