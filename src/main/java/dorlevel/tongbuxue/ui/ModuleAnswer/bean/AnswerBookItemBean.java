/*
 * One book in the answer lists. It exposes the server fields, and the shelf flag and shelf id can
 * be changed locally after the book is added or removed.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.bean;

import java.util.List;

/**
 * 答案书籍bean；书架记录id在答案列表中为bookrack_id，在书架列表中为rack_id
 */
public class AnswerBookItemBean {

    private String id;
    private String thumb;
    private String name;
    private List<String> tag;
    /**
     * Holds the string "1" when the book is on the shelf. The setter lets the screen update it
     * without a new request.
     */
    private String is_bookrack;
    private String bookrack_id;
    /**
     * Read when the bean comes from the shelf list; bookrack_id is read for the answer list.
     */
    private String rack_id;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setIs_bookrack(String is_bookrack) {
        this.is_bookrack = is_bookrack;
    }

    public String getBookrack_id() {
        return bookrack_id;
    }

    public void setBookrack_id(String bookrack_id) {
        this.bookrack_id = bookrack_id;
    }

    public String getRack_id() {
        return rack_id;
    }

    //是否已加入书架
    public boolean isAddBookshelf() {
        // Calling "1".equals(...) on the literal makes a null or any other value give false, with
        // no NullPointerException.
        return "1".equals(is_bookrack);
    }
}
