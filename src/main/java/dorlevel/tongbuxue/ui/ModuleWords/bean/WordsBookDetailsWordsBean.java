/*
 * Carries one word of a unit (its spelling, two phonetic symbols, word_cn, voice URL and error
 * field) and can be passed through a Parcel. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so adding or moving a field means changing both. The select
 * flag is view state set by WordsBookDetailsUnitListAdapter2.selectCourse and travels with the
 * parcel.
 */
package dorlevel.tongbuxue.ui.ModuleWords.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WordsBookDetailsWordsBean implements Parcelable {

    private String id;
    private String course_id;
    private String word;
    private String voice_url;
    private String symbol_en;
    private String symbol_am;
    private String word_cn;
    private String error;


    /**
     * Defaults to false; selectCourse clears it on every word and then sets it on one.
     */
    private boolean select;


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    protected WordsBookDetailsWordsBean(Parcel in) {
        id = in.readString();
        course_id = in.readString();
        word = in.readString();
        voice_url = in.readString();
        symbol_en = in.readString();
        symbol_am = in.readString();
        word_cn = in.readString();
        error = in.readString();
        // The flag travels as a single byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        select = in.readByte() != 0;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getSymbol_en() {
        return symbol_en;
    }

    public void setSymbol_en(String symbol_en) {
        this.symbol_en = symbol_en;
    }

    public String getSymbol_am() {
        return symbol_am;
    }

    public void setSymbol_am(String symbol_am) {
        this.symbol_am = symbol_am;
    }

    public String getWord_cn() {
        return word_cn;
    }

    public void setWord_cn(String word_cn) {
        this.word_cn = word_cn;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Required by Parcelable: Android uses it to rebuild single objects and typed arrays when
     * reading a parcel.
     */
    public static final Creator<WordsBookDetailsWordsBean> CREATOR = new Creator<WordsBookDetailsWordsBean>() {
        @Override
        public WordsBookDetailsWordsBean createFromParcel(Parcel in) {
            return new WordsBookDetailsWordsBean(in);
        }

        @Override
        public WordsBookDetailsWordsBean[] newArray(int size) {
            return new WordsBookDetailsWordsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, since Parcel.writeString and readString carry null
        // through unchanged.
        dest.writeString(id);
        dest.writeString(course_id);
        dest.writeString(word);
        dest.writeString(voice_url);
        dest.writeString(symbol_en);
        dest.writeString(symbol_am);
        dest.writeString(word_cn);
        dest.writeString(error);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
