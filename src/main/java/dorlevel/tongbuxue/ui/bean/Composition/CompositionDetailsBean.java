/*
 * Holds one composition's title and content together with its bookshelf state. Both bookshelf
 * fields are raw strings, so callers compare is_bookrack with "1" themselves.
 */
package dorlevel.tongbuxue.ui.bean.Composition;

/**
 * 作文详情；is_bookrack为"1"时已收藏，bookrack_id为收藏记录id
 */
public class CompositionDetailsBean {

    private String title;
    private String content;
    private String bookrack_id;
    private String is_bookrack;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBookrack_id() {
        return bookrack_id;
    }

    public String getIs_bookrack() {
        return is_bookrack;
    }
}
