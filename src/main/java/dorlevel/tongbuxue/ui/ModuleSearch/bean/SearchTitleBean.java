package dorlevel.tongbuxue.ui.ModuleSearch.bean;

import java.util.List;

/**
 * One result tab: its title and the results shown on it.
 */
public class SearchTitleBean {
    private String title;
    private List<SearchBean.ItemBean> data;

    public SearchTitleBean(String title, List<SearchBean.ItemBean> data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public List<SearchBean.ItemBean> getData() {
        return data;
    }
}
