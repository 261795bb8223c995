/*
 * A page marker whose index is fixed by the constructor and has no getter. Only the select flag
 * changes after construction.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.bean;

/**
 * 答案页码bean：index为页序号，select为当前页
 */
public class AnswerImageTitleBean {

    private int index;
    private boolean select;

    public AnswerImageTitleBean(int index, boolean select) {
        this.index = index;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
