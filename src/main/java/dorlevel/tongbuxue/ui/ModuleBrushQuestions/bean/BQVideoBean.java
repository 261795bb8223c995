/*
 * A read-only video entry with an id, a thumbnail address and a name.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 习题单元的同步视频bean
 */
public class BQVideoBean {

    private String id;
    private String thumb;
    private String name;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }
}
