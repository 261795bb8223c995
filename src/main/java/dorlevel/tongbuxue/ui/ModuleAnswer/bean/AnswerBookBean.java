/*
 * The answer-book list response. attr holds the filter groups, each with its selectable values,
 * and lists holds the books that match.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.bean;

import java.util.List;

/**
 * 答案列表bean：attr为筛选分类（0学科，1年级），lists为书籍
 */
public class AnswerBookBean {

    private List<Attr> attr;
    private List<AnswerBookItemBean> lists;

    public List<Attr> getAttr() {
        return attr;
    }

    public List<AnswerBookItemBean> getLists() {
        return lists;
    }

    public static class Attr {
        /**
         * Identifies the filter group, while values holds the options shown under it.
         */
        private String id;
        private List<AttrChild> values;

        public String getId() {
            return id;
        }

        public List<AttrChild> getValues() {
            return values;
        }
    }

    public static class AttrChild {
        private String id;
        private String value;
        /**
         * Mutable through setSelect, so a screen can mark which value is chosen in each group.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
