package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

import java.util.List;

/**
 * The data.json of an unzipped point-reading book.
 */
public class ReadLocalModel {
    private String book_name;
    private List<ReadCourseModel> lists;

    public String getBook_name() {
        return book_name;
    }

    public List<ReadCourseModel> getLists() {
        return lists;
    }
}
