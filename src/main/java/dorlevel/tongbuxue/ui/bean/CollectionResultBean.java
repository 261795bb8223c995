package dorlevel.tongbuxue.ui.bean;

/**
 * Answer of bookshelf add/remove. id is the bookshelf (bookrack) id of an added book.
 */
public class CollectionResultBean {
    private boolean success;
    private String id;

    public boolean isSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }
}
