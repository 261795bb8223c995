/*
 * The question-practice choices held together as five id and name pairs: period, course, publish,
 * grade and practise. Each pair is read and written through plain getters and setters with no
 * checks. An id and its name are separate fields, so nothing keeps them in agreement. The bean
 * does not prevent a half-filled state, so callers must handle null fields.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

/**
 * 本地保存的刷题参数
 */
public class BQParameterBean {

    /**
     * This id is paired with periodName. Set both together so the shown name matches the id.
     */
    private String periodId;
    private String periodName;
    /**
     * This id is paired with courseName. The setters do not check that the two agree.
     */
    private String courseId;
    private String courseName;
    /**
     * This id is paired with publishName, and both are kept as strings.
     */
    private String publishId;
    private String publishName;
    /**
     * This id is paired with gradeName. Either field stays null until it is set.
     */
    private String gradeId;
    private String gradeName;
    /**
     * This id is paired with practiseName. Update both together when the choice changes.
     */
    private String practiseId;
    private String practiseName;

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getPractiseId() {
        return practiseId;
    }

    public void setPractiseId(String practiseId) {
        this.practiseId = practiseId;
    }

    public String getPractiseName() {
        return practiseName;
    }

    public void setPractiseName(String practiseName) {
        this.practiseName = practiseName;
    }
}
