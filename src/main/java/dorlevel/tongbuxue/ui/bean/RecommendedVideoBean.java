/*
 * Holds one video entry with its course, book and category identifiers, a URL, a thumbnail and
 * favorite state, all as strings with no conversion. The only derived value is isCollection, which
 * reads is_favorites; every other member returns or stores its field unchanged.
 */
package dorlevel.tongbuxue.ui.bean;

public class RecommendedVideoBean {
    private String course_id;
    private String attr;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    private String times;
    private String video_id;
    private String video_url;
    /**
     * Stored as raw text and, unlike is_favorites, not turned into a boolean by any method here.
     */
    private String is_free;
    private String thumb;

    private String is_favorites;// 1 已经收藏
    private String favority_id;

    private String category_name;
    private String category_id;
    private String course_name;
    private String book_name;
    private String book_id;
    /**
     * Calling equals on the literal makes a null field return false rather than throw. Only the
     * exact string "1" counts, so "0", "true" or " 1" all give false.
     */
    public boolean isCollection(){
        return "1".equals(is_favorites);
    }


    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getIs_favorites() {
        return is_favorites;
    }

    /**
     * Changing this value changes what isCollection reports; for example, setting "1" makes it
     * return true and setting "0" makes it return false.
     */
    public void setIs_favorites(String is_favorites) {
        this.is_favorites = is_favorites;
    }

    public String getFavority_id() {
        return favority_id;
    }

    public void setFavority_id(String favority_id) {
        this.favority_id = favority_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
