/*
 * Holds one list row's id, title and content as strings, exposed through getters only.
 */
package dorlevel.tongbuxue.ui.bean.Composition;

/**
 * 作文列表项
 */
public class CompositionListItemBean {

    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
