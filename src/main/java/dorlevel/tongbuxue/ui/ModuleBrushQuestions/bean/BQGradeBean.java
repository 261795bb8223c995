/*
 * Holds the grade list and the practice list for the exercise screen. The getter for practices
 * filters the stored list in place, so that only entries named "同步练习" remain. Grades and Practises
 * each carry an id, a name and a select flag.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean;

import java.util.List;

/**
 * 习题界面的年级和同步练习bean
 */
public class BQGradeBean {


    private List<Grades> grades;
    private List<Practises> practises;

    public List<Grades> getGrades() {
        return grades;
    }

    public void setGrades(List<Grades> grades) {
        this.grades = grades;
    }

    public List<Practises> getPractises() {
        // Each call changes the stored list itself, not a copy. Because setPractises keeps the
        // caller's reference, the caller's list is shortened too. An entry with a null name is
        // also removed, because equals on a null argument is false.
        if (practises != null) {
            /**
             * 删除非“同步练习”数据
             */
            for (int i = 0; i < practises.size(); i++) {
                if (!"同步练习".equals(practises.get(i).getPractise_name())) {
                    practises.remove(i);
                    // Stepping back keeps the loop from skipping the element that shifted into
                    // index i. For example, ["A","同步练习","B"] drops "A", checks "同步练习" again at
                    // index 0 and keeps it, then drops "B", leaving ["同步练习"].
                    i--;
                }
            }
            return practises;
        } else {
            return null;
        }
    }

    public void setPractises(List<Practises> practises) {
        this.practises = practises;
    }

    public static class Grades {
        private String grade_id;
        private String grade_name;
        private boolean select;

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class Practises {
        private String practise_id;
        private String practise_name;
        private boolean select;

        public String getPractise_id() {
            return practise_id;
        }

        public void setPractise_id(String practise_id) {
            this.practise_id = practise_id;
        }

        public String getPractise_name() {
            return practise_name;
        }

        public void setPractise_name(String practise_name) {
            this.practise_name = practise_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
