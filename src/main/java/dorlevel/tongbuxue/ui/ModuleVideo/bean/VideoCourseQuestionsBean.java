/*
 * Serializable so it can travel as an intent extra, and every field is a String, so the whole
 * object serializes without custom handling. It holds period, course, publisher and grade as
 * id-name pairs plus groupValue, all read-only once filled.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.bean;

import java.io.Serializable;

/**
 * One exercise set linked to a video book (the "xt" list of course_list). Passed as an intent
 * extra, hence Serializable.
 */
public class VideoCourseQuestionsBean implements Serializable {
    private String groupValue;
    /**
     * Each *_id field pairs with the *_name field after it; the ids are strings, not numbers.
     */
    private String period_id;
    private String period_name;
    private String course_id;
    private String course_name;
    private String publish_id;
    private String publish_name;
    private String grade_id;
    private String grade_name;

    public String getGroupValue() {
        return groupValue;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getPublish_id() {
        return publish_id;
    }

    public String getPublish_name() {
        return publish_name;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }
}
