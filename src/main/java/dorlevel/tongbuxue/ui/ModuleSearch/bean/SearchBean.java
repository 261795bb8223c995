/*
 * Data model for a search response that Gson builds from JSON, so each field name must equal its
 * JSON key. The outer object carries a list of suggested words and five lists of result items.
 * Each item holds both ordinary content fields and e-book fields, and its type decides which of
 * them the search list reads. An item also derives local archive and folder names from its id and
 * version fields.
 */
package dorlevel.tongbuxue.ui.ModuleSearch.bean;

import java.util.List;

public class SearchBean {

    /**
     * Plain words, unlike the other lists, which hold ItemBean results grouped under their own
     * keys.
     */
    private List<String> searchword;
    private List<ItemBean> shipin;
    private List<ItemBean> diandu;
    private List<ItemBean> yinpin;
    private List<ItemBean> daan;
    private List<ItemBean> huiben;

    public List<String> getSearchword() {
        return searchword;
    }

    public void setSearchword(List<String> searchword) {
        this.searchword = searchword;
    }

    public List<ItemBean> getShipin() {
        return shipin;
    }

    public void setShipin(List<ItemBean> shipin) {
        this.shipin = shipin;
    }

    public List<ItemBean> getDiandu() {
        return diandu;
    }

    public void setDiandu(List<ItemBean> diandu) {
        this.diandu = diandu;
    }

    public List<ItemBean> getYinpin() {
        return yinpin;
    }

    public void setYinpin(List<ItemBean> yinpin) {
        this.yinpin = yinpin;
    }

    public List<ItemBean> getDaan() {
        return daan;
    }

    public void setDaan(List<ItemBean> daan) {
        this.daan = daan;
    }

    public List<ItemBean> getHuiben() {
        return huiben;
    }

    public void setHuiben(List<ItemBean> huiben) {
        this.huiben = huiben;
    }

    /**
     * One search result. SearchFragment decodes a JSON array of these directly, so the class is
     * used on its own as well as inside SearchBean.
     */
    public static class ItemBean {

        private String id;
        private String ebook_version;
        private String ebook_url;
        private String name;
        /**
         * The only numeric field; the others are strings even where they hold ids or versions.
         */
        private int count;
        private String thumb;
        /**
         * The search adapter and fragment compare this against the strings "1", "2", "4" and "5";
         * any other value matches no branch there.
         */
        private String type;
        private String desc;
        private String click_book_version;
        private String click_book_url;
        private String subLevel;
        /**
         * bookCode : 电子书编码
         * bookName : 电子书名
         * bookIntroduction : 电子书简介
         * pressName : 出版社名称
         * coverUrl : 封面图片地址
         */

        private String bookCode;
        private String bookName;
        private String bookIntroduction;
        private String pressName;
        private String coverUrl;

        /**
         * Puts a dot in front of the id, so id "42" gives ".42". The id must be non-null, because
         * String.concat throws NullPointerException when its argument is null.
         */
        public String getLocalZipName() {
            String localZipName = ".";
            localZipName = localZipName.concat(id);
            return localZipName;
        }

        /**
         * Joins a dot, click_book_version, an underscore and the id, so version "3" and id "42"
         * give ".3_42". SearchDataAdapter passes this name to DirectoryManager to decide whether
         * the downloaded marker shows. Both fields must be non-null for concat to succeed.
         */
        public String getLocalUnzipFolderRead() {
            //文件夹名称为：版本号_教材版本id
            String localUnzipFolderRead = click_book_version;
            localUnzipFolderRead = ".".concat(localUnzipFolderRead);
            localUnzipFolderRead = localUnzipFolderRead.concat("_");
            localUnzipFolderRead = localUnzipFolderRead.concat(id);
            return localUnzipFolderRead;
        }

        /**
         * Uses the same scheme as getLocalUnzipFolderRead but takes ebook_version, so
         * ebook_version "5" and id "42" give ".5_42".
         */
        public String getLocalUnzipFolderAudio() {
            //文件夹名称为：版本号_教材版本id
            String localUnzipFolderAudio = ebook_version;
            localUnzipFolderAudio = ".".concat(localUnzipFolderAudio);
            localUnzipFolderAudio = localUnzipFolderAudio.concat("_");
            localUnzipFolderAudio = localUnzipFolderAudio.concat(id);
            return localUnzipFolderAudio;
        }


        /**
         * Builds an item locally from a name, type, count and sub level. The id and version fields
         * stay null, so the folder-name methods cannot run on this item until they are set.
         */
        public ItemBean(String name, String type, int count, String subLevel) {
            this.name = name;
            this.type = type;
            this.count = count;
            this.subLevel = subLevel;
        }

        /**
         * Same as the four-argument form, with subLevel left null.
         */
        public ItemBean(String name, String type, int count) {
            this.name = name;
            this.type = type;
            this.count = count;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClick_book_url() {
            return click_book_url;
        }

        public void setClick_book_url(String click_book_url) {
            this.click_book_url = click_book_url;
        }

        public String getClick_book_version() {
            return click_book_version;
        }

        public void setClick_book_version(String click_book_version) {
            this.click_book_version = click_book_version;
        }

        public String getEbook_url() {
            return ebook_url;
        }

        public void setEbook_url(String ebook_url) {
            this.ebook_url = ebook_url;
        }

        public String getEbook_version() {
            return ebook_version;
        }

        public void setEbook_version(String ebook_version) {
            this.ebook_version = ebook_version;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSubLevel() {
            return subLevel;
        }

        public void setSubLevel(String subLevel) {
            this.subLevel = subLevel;
        }

        public String getBookCode() {
            return bookCode;
        }

        public void setBookCode(String bookCode) {
            this.bookCode = bookCode;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookIntroduction() {
            return bookIntroduction;
        }

        public void setBookIntroduction(String bookIntroduction) {
            this.bookIntroduction = bookIntroduction;
        }

        public String getPressName() {
            return pressName;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
