/*
 * One part of a message's content. Each constructor sets type together with exactly one of text or
 * image_url and leaves the other null.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

/**
 * One part of a message: {"type":"text","text":..} or {"type":"image_url","image_url":{..}}.
 */
public class ContentBean {

    private String type;
    private String text;
    private ImageUrlBean image_url;

    public ContentBean(ImageUrlBean image_url, String type) {
        this.image_url = image_url;
        this.type = type;
    }

    public ContentBean(String text, String type) {
        this.text = text;
        this.type = type;
    }
}
