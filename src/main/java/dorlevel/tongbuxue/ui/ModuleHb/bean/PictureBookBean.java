/*
 * Carries one page of picture-book results: a total count kept as a string and the list of books
 * on that page. Each book is a plain holder of string fields plus a list of preview strings. It
 * implements Parcelable, so an item can be written to and rebuilt from a Parcel, which works only
 * while writeToParcel and the Parcel constructor keep the same field order. The list and rank
 * adapters read the cover URL, name, click value and purchase flag from these items.
 */
package dorlevel.tongbuxue.ui.ModuleHb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PictureBookBean {
    /**
     * Kept as text like every other value here. Callers that need a number must parse it and
     * handle a null or non-numeric value.
     */
    private String total;
    /**
     * This may be null until it is set, and getLists returns the stored reference itself.
     */
    private List<PictureBookItemBean> lists;

    public List<PictureBookItemBean> getLists() {
        return lists;
    }

    public void setLists(List<PictureBookItemBean> lists) {
        this.lists = lists;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Every field is nullable text except previewList. Parcel's writeString and readString carry
     * nulls through, so a null field comes back as null after a round trip.
     */
    public static class PictureBookItemBean implements Parcelable {
        private String id;
        private String bookCode;
        private String bookName;
        private String bookIntroduction;
        private String bookPages;
        private String bookScore;
        private String pinyin;
        private String language;
        private String operatingCopywriter;
        private String pressName;
        private String goodsState;
        private String coverUrl;
        private String bookStartAge;
        private String bookEndAge;
        /**
         * The rank adapter shows this verbatim as the click text.
         */
        private String click;
        private String cost;
        private String price;
        private String status;
        private String is_bookrack;
        /**
         * The list adapter shows its purchase mark only when this equals "1". Any other value,
         * null included, hides it.
         */
        private String is_buy;
        private String rack_id;
        /**
         * This is written to the Parcel between coverUrl and bookStartAge, out of declaration
         * order, and the Parcel constructor reads it at that same point.
         */
        private List<String> previewList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBookCode() {
            return bookCode;
        }

        public void setBookCode(String bookCode) {
            this.bookCode = bookCode;
        }

        /**
         * The list and rank adapters use this as the title text.
         */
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

        public String getBookPages() {
            return bookPages;
        }

        public void setBookPages(String bookPages) {
            this.bookPages = bookPages;
        }

        public String getBookScore() {
            return bookScore;
        }

        public void setBookScore(String bookScore) {
            this.bookScore = bookScore;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getOperatingCopywriter() {
            return operatingCopywriter;
        }

        public void setOperatingCopywriter(String operatingCopywriter) {
            this.operatingCopywriter = operatingCopywriter;
        }

        public String getPressName() {
            return pressName;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public String getGoodsState() {
            return goodsState;
        }

        public void setGoodsState(String goodsState) {
            this.goodsState = goodsState;
        }

        /**
         * Both the list and the rank adapters load this into the cover image.
         */
        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public List<String> getPreviewList() {
            return previewList;
        }

        public void setPreviewList(List<String> previewList) {
            this.previewList = previewList;
        }

        public String getBookStartAge() {
            return bookStartAge;
        }

        public void setBookStartAge(String bookStartAge) {
            this.bookStartAge = bookStartAge;
        }

        public String getBookEndAge() {
            return bookEndAge;
        }

        public void setBookEndAge(String bookEndAge) {
            this.bookEndAge = bookEndAge;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getRack_id() {
            return rack_id;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the special-contents bitmask is zero.
            return 0;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Parcel data is positional,
         * so adding, removing or reordering a field on only one side shifts every later value into
         * the wrong field.
         */
        protected PictureBookItemBean(Parcel in) {
            id = in.readString();
            bookCode = in.readString();
            bookName = in.readString();
            bookIntroduction = in.readString();
            bookPages = in.readString();
            bookScore = in.readString();
            pinyin = in.readString();
            language = in.readString();
            operatingCopywriter = in.readString();
            pressName = in.readString();
            goodsState = in.readString();
            coverUrl = in.readString();
            // This read must pair with writeStringList in writeToParcel.
            previewList = in.createStringArrayList();
            bookStartAge = in.readString();
            bookEndAge = in.readString();
            click = in.readString();
            cost = in.readString();
            price = in.readString();
            status = in.readString();
            is_bookrack = in.readString();
            is_buy = in.readString();
            rack_id = in.readString();
        }

        /**
         * The Android framework looks up this public static CREATOR field by name to rebuild
         * items, for example when they are read back out of a Bundle.
         */
        public static final Creator<PictureBookItemBean> CREATOR = new Creator<PictureBookItemBean>() {
            @Override
            public PictureBookItemBean createFromParcel(Parcel in) {
                return new PictureBookItemBean(in);
            }

            @Override
            public PictureBookItemBean[] newArray(int size) {
                // This only allocates the array, and the caller fills its slots.
                return new PictureBookItemBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract for the Parcel constructor. A new field must be
            // written and read at the same position on both sides.
            dest.writeString(id);
            dest.writeString(bookCode);
            dest.writeString(bookName);
            dest.writeString(bookIntroduction);
            dest.writeString(bookPages);
            dest.writeString(bookScore);
            dest.writeString(pinyin);
            dest.writeString(language);
            dest.writeString(operatingCopywriter);
            dest.writeString(pressName);
            dest.writeString(goodsState);
            dest.writeString(coverUrl);
            // The list is written with its length first, and the reader rebuilds it as a new
            // ArrayList.
            dest.writeStringList(previewList);
            dest.writeString(bookStartAge);
            dest.writeString(bookEndAge);
            dest.writeString(click);
            dest.writeString(cost);
            dest.writeString(price);
            dest.writeString(status);
            dest.writeString(is_bookrack);
            dest.writeString(is_buy);
            dest.writeString(rack_id);
        }
    }
}
