/*
 * One answer option. The key and value are fixed by the constructor, and only the select flag can
 * change afterwards.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 题目选项：key为选项标识，value为选项内容（文字、HTML或图片地址），select为本地选中状态
 */
public class OptionsBean {

    private String key;
    private String value;
    /**
     * Starts false, so every option is unselected until setSelect is called.
     */
    private boolean select;

    public OptionsBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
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
