/*
 * A read-only response holding a book name and the list of its answer image addresses.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.bean;

import java.util.List;

/**
 * 答案详情bean：书名和答案图片地址
 */
public class AnswerBookDetailsBean {

    private String name;
    private List<String> images;

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }
}
