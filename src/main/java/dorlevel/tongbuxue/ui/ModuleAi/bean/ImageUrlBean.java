/*
 * Wraps one url string, which only the constructor sets.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

public class ImageUrlBean {

    private String url;

    public ImageUrlBean(String url) {
        this.url = url;
    }
}
