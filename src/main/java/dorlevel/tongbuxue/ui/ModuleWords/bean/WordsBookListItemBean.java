/*
 * Holds one word book with its shelf state; is_bookrack and bookrack_id have setters so the client
 * can update collected state in place after adding or removing the book.
 */
package dorlevel.tongbuxue.ui.ModuleWords.bean;

/**
 * One word book in the book list and in the collected list. is_bookrack is "1" when collected.
 */
public class WordsBookListItemBean {

    private String id;
    private String name;
    private String thumb;
    private String total_word;
    private String error_total;
    private String is_bookrack;
    private String bookrack_id;
    private String rack_id;

    /**
     * The literal is on the left, so a null is_bookrack gives false instead of throwing; any value
     * other than "1" counts as not collected.
     */
    public boolean isAddBookshelf() {
        return "1".equals(is_bookrack);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTotal_word() {
        return total_word;
    }

    public String getError_total() {
        return error_total;
    }

    public String getIs_bookrack() {
        return is_bookrack;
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
}
