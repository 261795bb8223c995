package dorlevel.tongbuxue.ui.bean;

/**
 * Play address of one video.
 */
public class VideoUrlModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
