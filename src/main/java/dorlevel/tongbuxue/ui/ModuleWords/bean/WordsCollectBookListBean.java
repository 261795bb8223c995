/*
 * Wraps a single list of WordsBookListItemBean entries, the item type that WordsBookListAdapter
 * binds.
 */
package dorlevel.tongbuxue.ui.ModuleWords.bean;

import java.util.List;

public class WordsCollectBookListBean {

    private List<WordsBookListItemBean> lists;

    public List<WordsBookListItemBean> getLists() {
        return lists;
    }

    public void setLists(List<WordsBookListItemBean> lists) {
        this.lists = lists;
    }

}
