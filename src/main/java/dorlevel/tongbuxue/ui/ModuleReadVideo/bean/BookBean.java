/*
 * Pairs a list of BookItemModel entries with a list of AttrModel values; the getters and setters
 * store and return the given list references, with no copying or null checks.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.bean;

import dorlevel.tongbuxue.ui.bean.AttrModel;

import java.util.ArrayList;
import java.util.List;

public class BookBean {
    private List<BookItemModel> lists;
    private ArrayList<AttrModel> attr;

    public List<BookItemModel> getLists() {
        return lists;
    }

    public void setLists(List<BookItemModel> lists) {
        this.lists = lists;
    }

    public ArrayList<AttrModel> getAttr() {
        return attr;
    }

    public void setAttr(ArrayList<AttrModel> attr) {
        this.attr = attr;
    }
}
