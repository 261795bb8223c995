/*
 * Holds a word book list: the books in lists, the item type WordsBookListAdapter binds, and
 * AttrModel entries in attr.
 */
package dorlevel.tongbuxue.ui.ModuleWords.bean;

import dorlevel.tongbuxue.ui.bean.AttrModel;

import java.util.List;

public class WordsBookListBean {

    private List<WordsBookListItemBean> lists;
    private List<AttrModel> attr;

    public List<WordsBookListItemBean> getLists() {
        return lists;
    }

    public void setLists(List<WordsBookListItemBean> lists) {
        this.lists = lists;
    }

    public List<AttrModel> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrModel> attr) {
        this.attr = attr;
    }
}
