package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

import java.util.List;

/**
 * One page image of a book with its sentences. A width or height of "0" means unknown.
 */
public class ReadImagesModel {
    private String width;
    private String height;
    private String image_url;
    private List<ReadAudiosModel> audios;
    private String course_id;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<ReadAudiosModel> getAudios() {
        return audios;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
