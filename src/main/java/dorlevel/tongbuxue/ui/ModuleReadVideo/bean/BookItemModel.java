/*
 * Holds one book entry with every value kept as a string, and derives from those strings the kind
 * of content, the bookshelf and purchase flags, and the id and local names used for its download.
 * Flag checks put the literal first, so a null field reads as false instead of throwing. The
 * select flag is a separate boolean that is only read and written through isSelect and setSelect.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.bean;

import android.text.TextUtils;

public class BookItemModel {
    private String book_id;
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
    private String has_video;
    private String has_click;
    private String ebook_version;
    private String type;
    private String is_super_combination;
    private String vip;
    private String rack_id;

    /**
     * Kept apart from the string fields and never derived from them.
     */
    private boolean select;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * isVideo is true only for type "2", and isRead only for "6"; any other value, null included,
     * makes both false.
     */
    public boolean isVideo(){
        return "2".equals(type);
    }

    public boolean isRead(){
        return "6".equals(type);
    }

    /**
     * Inferred from ebook_version alone, whatever type holds: any non-empty value gives true,
     * while null or "" gives false.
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
     * Falls back to id when book_id is null or empty, so book_id "" with id "37" returns "37". The
     * zip and folder names below use the same fallback, so they match this id.
     */
    public String getBookId() {
        return TextUtils.isEmpty(book_id)?id:book_id;
    }

    /**
     * The leading dot makes this a hidden name, so book_id "12" gives ".12".
     */
    public String getZipFileName(){
        return ".".concat(TextUtils.isEmpty(book_id)?id:book_id);
    }

    /**
     * Joins a dot, the version, an underscore and the resolved id, so version "3" with book_id
     * "12" gives ".3_12", and a new version unpacks into a new folder. click_book_version must be
     * non-null, because String.concat throws NullPointerException on null.
     */
    public String getUnzipFolder(){
        //加个小数点，就以隐藏文件夹的方式存储
        return ".".concat(click_book_version).concat("_").concat(TextUtils.isEmpty(book_id)?id:book_id);
    }

    //是否已经加入书架
    public boolean isAddBookshelf() {
        // Only the exact string "1" counts, so "0", "true" or null all give false.
        return "1".equals(is_bookrack);
    }

    //是否已经购买
    public boolean isPurchase() {
        // Same rule as isAddBookshelf: only "1" means bought.
        return "1".equals(is_buy);
    }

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
