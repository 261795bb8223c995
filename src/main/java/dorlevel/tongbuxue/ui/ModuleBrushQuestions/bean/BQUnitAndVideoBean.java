/*
 * Holds the unit list and the video list for the exercise screen, each as a plain field with a
 * getter and a setter.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import java.util.List;

/**
 * 习题界面的单元和知识点视频bean
 */
public class BQUnitAndVideoBean {

    private List<BQUnitBean> lists;
    private List<BQVideoBean> shipin;

    public List<BQUnitBean> getLists() {
        return lists;
    }

    public void setLists(List<BQUnitBean> lists) {
        this.lists = lists;
    }

    public List<BQVideoBean> getShipin() {
        return shipin;
    }

    public void setShipin(List<BQVideoBean> shipin) {
        this.shipin = shipin;
    }
}
