package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

/**
 * One clickable sentence of a page. zuobiao is "left,top,right,bottom" in image pixels; audio is a
 * path relative to the book folder.
 */
public class ReadAudiosModel {
    private String zuobiao;
    private String audio;
    private String english;
    private String chinese;

    public String getZuobiao() {
        return zuobiao;
    }

    public String getAudio() {
        return audio;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
