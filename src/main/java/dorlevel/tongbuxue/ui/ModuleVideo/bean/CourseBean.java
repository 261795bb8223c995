/*
 * Holds a video book: its name, episode list, shelf state and linked exercise sets, all read-only
 * except each episode's selected flag. is_bookrack is kept as a raw string, so callers compare its
 * text themselves rather than getting a boolean.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.bean;

import java.util.List;

/**
 * A video book with its episodes (course_list). bookrack_id is the shelf entry used for removal;
 * xt holds the linked exercise sets.
 */
public class CourseBean {
    private String book_name;
    /**
     * Null when no episodes were filled in; each entry is one ListsModel episode.
     */
    private List<ListsModel> lists;
    private String is_bookrack;
    private String bookrack_id;
    private List<VideoCourseQuestionsBean> xt;

    public String getBook_name() {
        return book_name;
    }

    public List<ListsModel> getLists() {
        return lists;
    }

    public String getIs_bookrack() {
        return is_bookrack;
    }

    public String getBookrack_id() {
        return bookrack_id;
    }

    public List<VideoCourseQuestionsBean> getXt() {
        return xt;
    }

    /**
     * One episode. click_total is a numeric string; selected is client-side.
     */
    public static class ListsModel {
        private String id;
        private String name;
        private String video_id;
        /**
         * Numeric text only, so it must be parsed before arithmetic or sorting; a blank or
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String click_total;
        /**
         * Raw string flag that callers compare themselves; no boolean helper exists here.
         */
        private String is_free;
        private String duration;
        /**
         * Starts false on every episode and changes only through setSelected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getClick_total() {
            return click_total;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getDuration() {
            return duration;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
