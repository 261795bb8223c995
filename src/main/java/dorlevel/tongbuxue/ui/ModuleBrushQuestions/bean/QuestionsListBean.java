/*
 * A read-only question page holding a range_key string and the list of question items.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import java.util.List;

/**
 * 题目列表bean
 */
public class QuestionsListBean {

    private String range_key;
    private List<QuestionsItemBean> lists;

    public String getRange_key() {
        return range_key;
    }

    public List<QuestionsItemBean> getLists() {
        return lists;
    }
}
