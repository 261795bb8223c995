package dorlevel.tongbuxue.ui.bean;

/**
 * Same "attr" entry as AttrParameterModel, used by the answer-book lists.
 */
public class AttrParameterBean {
    private String attr_id;
    private String attr_value_id;

    public AttrParameterBean(String attr_id, String attr_value_id) {
        this.attr_id = attr_id;
        this.attr_value_id = attr_value_id;
    }
}
