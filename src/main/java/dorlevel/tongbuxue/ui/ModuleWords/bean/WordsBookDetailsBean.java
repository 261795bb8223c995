/*
 * Holds the details of one word book: its units in lists, plus name, thumbnail, description, click
 * count and word total, all kept as strings.
 */
package dorlevel.tongbuxue.ui.ModuleWords.bean;

import java.util.List;

public class WordsBookDetailsBean {

    /**
     * Each entry is one unit, the item type that WordsBookDetailsUnitListAdapter2 shows as a row.
     */
    private List<WordsBookDetailsUnitBean> lists;


    private String name;
    private String thumb;
    private String click_total;
    private String desc;
    private String total_word;


    public List<WordsBookDetailsUnitBean> getLists() {
        return lists;
    }

    public void setLists(List<WordsBookDetailsUnitBean> lists) {
        this.lists = lists;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getClick_total() {
        return click_total;
    }

    public void setClick_total(String click_total) {
        this.click_total = click_total;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTotal_word() {
        return total_word;
    }

    public void setTotal_word(String total_word) {
        this.total_word = total_word;
    }
}
