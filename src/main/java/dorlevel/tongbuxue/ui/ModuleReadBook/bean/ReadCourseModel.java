/*
 * Carries one catalog entry and its page images; id, name, desc and images have no setters, while
 * select and courseFirstPage are written only through their setters.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

import java.util.List;

/**
 * One course (catalog entry) of a book. select and courseFirstPage (1-based) are set by the client.
 */
public class ReadCourseModel {
    private String id;
    private String name;
    private String desc;
    private List<ReadImagesModel> images;
    private boolean select;
    /**
     * Stays 0 until the client sets it, and since valid pages start at 1, a 0 means not yet
     * computed.
     */
    private int courseFirstPage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public List<ReadImagesModel> getImages() {
        return images;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCourseFirstPage() {
        return courseFirstPage;
    }

    public void setCourseFirstPage(int courseFirstPage) {
        this.courseFirstPage = courseFirstPage;
    }
}
