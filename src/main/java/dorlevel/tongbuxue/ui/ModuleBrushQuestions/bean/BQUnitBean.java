/*
 * A node in the unit tree. Children share the same type, so the tree can nest to any depth.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import java.util.List;

/**
 * 习题单元bean；is_leaf为"0"时有子单元，child在请求子单元前为null
 */
public class BQUnitBean {

    private String unit_id;
    private String unit_name;
    /**
     * A string compared by value, so a number-like check must use equals on the string and not
     * numeric parsing.
     */
    private String is_leaf;
    private String total;
    /**
     * Is replaced as a whole by setChild. A null value and an empty list are different states for
     * callers to tell apart.
     */
    private List<BQUnitBean> child;
    /**
     * The local expanded state, which defaults to false, so every node starts collapsed.
     */
    private boolean showChild;

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getIs_leaf() {
        return is_leaf;
    }

    public String getTotal() {
        return total;
    }

    public List<BQUnitBean> getChild() {
        return child;
    }

    public void setChild(List<BQUnitBean> child) {
        this.child = child;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
