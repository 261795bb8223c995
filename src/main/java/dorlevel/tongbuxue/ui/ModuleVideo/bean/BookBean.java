/*
 * Holds a book listing made of ItemBean entries plus a list of AttrModel attributes. ItemBean
 * stores most values as strings, and its helper methods compare them with exact literals such as
 * "1", "2" and "6", so null or any other value counts as false. The id-based helpers prefer
 * book_id and use id when book_id is null or empty; the zip and folder names are built from that
 * same value. The select flag is a plain boolean with no source value, and the adapters use it for
 * highlighting.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.bean;

import android.text.TextUtils;

import dorlevel.tongbuxue.ui.bean.AttrModel;

import java.util.ArrayList;
import java.util.List;

public class BookBean  {
    /**
     * Has no default, so it stays null until setLists is called.
     */
    private List<ItemBean> lists;
    private ArrayList<AttrModel> attr;

    public List<ItemBean> getLists() {
        return lists;
    }

    public void setLists(List<ItemBean> lists) {
        this.lists = lists;
    }

    public ArrayList<AttrModel> getAttr() {
        return attr;
    }

    public void setAttr(ArrayList<AttrModel> attr) {
        this.attr = attr;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BookBean and must be
     * created from one, as in bookBean.new ItemBean().
     */
    public class ItemBean  {

        private String id;
        private String name;
        private String price;
        private String desc;
        private String thumb;
        private String click_total;
        private String click_book_version;
        private String is_bookrack;
        private String is_buy;
        private String bookrack_id;
        private String book_id;
        private String has_video;//有没有视频
        private String has_click;
        private String ebook_version;//点读
        private String type;// 6点读   2视频
        private String is_super_combination;
        private String vip;
        /**
         * Defaults to false and is changed only through setSelect.
         */
        private boolean select;
        private String rack_id;

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
        /**
         * True only when type is exactly "2"; isRead works the same way with "6".
         */
        public boolean isVideo(){
            return "2".equals(type);
        }
        public boolean isRead(){
            return "6".equals(type);
        }
        /**
         * Does not look at type: any non-null, non-empty ebook_version counts as true.
         */
        public boolean isAudio(){
            return !TextUtils.isEmpty(ebook_version);
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * For example, book_id "" and id "12" give "12", and book_id "34" gives "34". If both are
         * null, the result is null.
         */
        public String getBookId() {
            return TextUtils.isEmpty(book_id)?id:book_id;
        }
        /**
         * Adds a leading dot to the chosen id, so book_id "34" gives ".34". A null id throws
         * NullPointerException inside concat.
         */
        public String getZipFileName() {
            return ".".concat(TextUtils.isEmpty(book_id)?id:book_id);
        }
        public String getUnzipFolder() {
            // For click_book_version "v3" and book_id "34" the result is ".v3_34". A null
            // click_book_version or a null chosen id throws NullPointerException.
            return ".".concat(click_book_version).concat("_").concat(TextUtils.isEmpty(book_id)?id:book_id);
        }
        /**
         * Only "1" counts as on the bookshelf; null, "" and "0" all give false.
         */
        public boolean isAddBookshelf() {
            return "1".equals(is_bookrack);
        }
        /**
         * Uses the same exact "1" test on is_buy.
         */
        public boolean isPurchase() {
            return "1".equals(is_buy);
        }

        /**
         * Returns the raw field; unlike getBookId it has no fallback to id.
         */
        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getClick_total() {
            return click_total;
        }

        public void setClick_total(String click_total) {
            this.click_total = click_total;
        }

        public String getClick_book_version() {
            return click_book_version;
        }

        public void setClick_book_version(String click_book_version) {
            this.click_book_version = click_book_version;
        }

        public String getIs_bookrack() {
            return is_bookrack;
        }

        public void setIs_bookrack(String is_bookrack) {
            this.is_bookrack = is_bookrack;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getBookrack_id() {
            return bookrack_id;
        }

        public void setBookrack_id(String bookrack_id) {
            this.bookrack_id = bookrack_id;
        }

        public String getHas_video() {
            return has_video;
        }

        public void setHas_video(String has_video) {
            this.has_video = has_video;
        }

        public String getHas_click() {
            return has_click;
        }

        public void setHas_click(String has_click) {
            this.has_click = has_click;
        }

        public String getEbook_version() {
            return ebook_version;
        }

        public void setEbook_version(String ebook_version) {
            this.ebook_version = ebook_version;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_super_combination() {
            return is_super_combination;
        }

        public void setIs_super_combination(String is_super_combination) {
            this.is_super_combination = is_super_combination;
        }

        public String getRack_id() {
            return rack_id;
        }

        public void setRack_id(String rack_id) {
            this.rack_id = rack_id;
        }

    }
}
