/*
 * Pairs a category id with a total, both kept as strings, and makes the pair Parcelable. It can be
 * built directly or rebuilt from a Parcel through CREATOR.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BanksListBean implements Parcelable {

    private String category_id;
    private String total;

    public BanksListBean(String category_id, String total) {
        this.category_id = category_id;
        this.total = total;
    }

    /**
     * The read order must match writeToParcel, category_id first and then total. Otherwise the two
     * values come back swapped.
     */
    protected BanksListBean(Parcel in) {
        category_id = in.readString();
        total = in.readString();
    }

    public static final Creator<BanksListBean> CREATOR = new Creator<BanksListBean>() {
        @Override
        public BanksListBean createFromParcel(Parcel in) {
            return new BanksListBean(in);
        }

        @Override
        public BanksListBean[] newArray(int size) {
            return new BanksListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_id);
        dest.writeString(total);
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
