/*
 * Wraps the list of book items on a bookshelf, with a plain getter and setter.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.bean;

import java.util.List;

public class AnswerBookshelfBean {

    private List<AnswerBookItemBean> lists;

    public List<AnswerBookItemBean> getLists() {
        return lists;
    }

    public void setLists(List<AnswerBookItemBean> lists) {
        this.lists = lists;
    }
}
