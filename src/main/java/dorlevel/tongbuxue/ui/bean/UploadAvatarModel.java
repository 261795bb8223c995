package dorlevel.tongbuxue.ui.bean;

/**
 * Answer of an image upload: the address of the stored file.
 */
public class UploadAvatarModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
