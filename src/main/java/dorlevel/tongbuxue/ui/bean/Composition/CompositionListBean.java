/*
 * A plain holder for a list of composition items, read and written through one getter and setter
 * pair.
 */
package dorlevel.tongbuxue.ui.bean.Composition;

import java.util.List;

public class CompositionListBean {

    private List<CompositionListItemBean> lists;

    public void setLists(List<CompositionListItemBean> lists) {
        this.lists = lists;
    }

    public List<CompositionListItemBean> getLists() {
        return lists;
    }
}
