/*
 * Wraps one list of textbook items; getLists returns null when never filled.
 */
package dorlevel.tongbuxue.ui.ModuleMain.bean;

import java.util.List;

/**
 * 题库教材列表
 */
public class XkWBookBean {

    private List<XkWBookItemBean> lists;

    public List<XkWBookItemBean> getLists() {
        return lists;
    }
}
