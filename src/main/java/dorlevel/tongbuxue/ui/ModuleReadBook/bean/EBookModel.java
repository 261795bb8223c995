package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

import java.util.List;

/**
 * The data.json of an unzipped image e-book: chapters, each with its page images.
 */
public class EBookModel {
    private List<TopicItem> lists;

    public List<TopicItem> getLists() {
        return lists;
    }

    public static class TopicItem extends ReadCourseModel {
    }
}
