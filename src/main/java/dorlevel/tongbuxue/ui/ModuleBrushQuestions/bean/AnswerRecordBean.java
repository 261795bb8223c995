/*
 * Holds the outcome of one answered question, whether it was right and its title text, and carries
 * it between Android components as a Parcelable. The parcel constructor reads the fields back in
 * the same order that writeToParcel writes them: first the flag, then the title.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一道题的解答结果bean
 */
public class AnswerRecordBean implements Parcelable {

    private boolean isRight;
    private String title;

    public AnswerRecordBean(boolean isRight, String title) {
        this.isRight = isRight;
        this.title = title;
    }

    protected AnswerRecordBean(Parcel in) {
        // Any non-zero byte counts as true. writeToParcel only ever writes 1 or 0.
        isRight = in.readByte() != 0;
        title = in.readString();
    }

    public static final Creator<AnswerRecordBean> CREATOR = new Creator<AnswerRecordBean>() {
        @Override
        public AnswerRecordBean createFromParcel(Parcel in) {
            return new AnswerRecordBean(in);
        }

        @Override
        public AnswerRecordBean[] newArray(int size) {
            return new AnswerRecordBean[size];
        }
    };

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isRight ? 1 : 0));
        dest.writeString(title);
    }
}
