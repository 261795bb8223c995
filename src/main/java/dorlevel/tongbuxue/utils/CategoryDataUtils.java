/*
 * Builds the list of grade-and-subject categories, each pairing an id from C.CategoryID with its
 * Chinese label. The order of the add calls is the order the categories are shown in.
 */
package dorlevel.tongbuxue.utils;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed grade/subject categories of the video list: junior school first, then senior school.
 */
public class CategoryDataUtils {

    public static List<CategoryBean> getCategoryList() {
        // A new list is made on each call, so a caller may change its copy without affecting the
        // others.
        List<CategoryBean> list = new ArrayList<>();
        // Nine junior school entries come first, in the order Chinese, maths, English, physics,
        // chemistry, biology, politics, history, geography.
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_CHINESE, "初中语文"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_MATH, "初中数学"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_ENGLISH, "初中英语"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_PHYSICS, "初中物理"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_CHEMISTRY, "初中化学"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_BIOLOGY, "初中生物"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_POLITICS, "初中政治"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_HISTORY, "初中历史"));
        list.add(new CategoryBean(C.CategoryID.MIDDLE_SCHOOL_GEOGRAPHY, "初中地理"));
        // Eight senior school entries follow, 17 in total, so a position in the list identifies a
        // category only through this order.
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_CHINESE, "高中语文"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_MATH, "高中数学"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_ENGLISH, "高中英语"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_PHYSICS, "高中物理"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_CHEMISTRY, "高中化学"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_BIOLOGY, "高中生物"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_POLITICS, "高中政治"));
        list.add(new CategoryBean(C.CategoryID.HIGH_SCHOOL_HISTORY, "高中历史"));
        return list;
    }
}
