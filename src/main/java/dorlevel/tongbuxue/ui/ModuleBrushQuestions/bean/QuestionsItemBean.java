/*
 * Holds one question as strings: number, subject, options, answer, analysis, attachment, category,
 * practice id and result. It travels as a Parcelable. The fragment in this document uses subject
 * as WebView HTML and as the record title, attachment as the MediaPlayer data source, answer to
 * lay out the blanks, and options as a JSON object.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionsItemBean implements Parcelable {

    private String question_no;
    private String subject;
    private String options;
    private String answer;
    private String analysis;
    private String attachment;
    private String category_id;
    private String category_name;
    private String practise_id;
    private String result;      //解答结果，"1"为正确

    /**
     * This is the only constructor and it is protected. The ten strings are read in exactly the
     * order writeToParcel writes them, so any new field must go into the same slot in both
     * methods. Otherwise the later values shift into the wrong fields.
     */
    protected QuestionsItemBean(Parcel in) {
        question_no = in.readString();
        subject = in.readString();
        options = in.readString();
        answer = in.readString();
        analysis = in.readString();
        attachment = in.readString();
        category_id = in.readString();
        category_name = in.readString();
        practise_id = in.readString();
        result = in.readString();
    }

    /**
     * Both AnswerRecordBean-style bundles and Activity arguments use this CREATOR to rebuild the
     * bean. HearingMultipleSingLineEdittextFrag reads it back with getParcelable("data").
     */
    public static final Creator<QuestionsItemBean> CREATOR = new Creator<QuestionsItemBean>() {
        @Override
        public QuestionsItemBean createFromParcel(Parcel in) {
            return new QuestionsItemBean(in);
        }

        @Override
        public QuestionsItemBean[] newArray(int size) {
            return new QuestionsItemBean[size];
        }
    };

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPractise_id() {
        return practise_id;
    }

    public void setPractise_id(String practise_id) {
        this.practise_id = practise_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * The fragment treats a result of exactly "1" as correct. Any other value, null included,
     * counts as wrong.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay in step with the parcel constructor above. Null strings are
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question_no);
        dest.writeString(subject);
        dest.writeString(options);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(attachment);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeString(practise_id);
        dest.writeString(result);
    }
}
