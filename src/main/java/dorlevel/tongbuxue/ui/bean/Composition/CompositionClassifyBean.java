/*
 * Holds a two-level composition category tree. Both levels keep a select flag inside the object,
 * so the screen records its choice directly in these beans.
 */
package dorlevel.tongbuxue.ui.bean.Composition;

import java.util.List;

/**
 * 作文一级分类及其二级分类children；select为本地选中状态
 */
public class CompositionClassifyBean {

    private String name;
    private boolean select;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * A second-level category. Only this level has an id; the top level is known by its name
     * alone.
     */
    public static class Children {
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
}
