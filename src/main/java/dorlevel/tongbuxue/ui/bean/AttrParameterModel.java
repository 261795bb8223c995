package dorlevel.tongbuxue.ui.bean;

/**
 * One chosen filter of the "attr" request parameter: the filter id and the chosen value id.
 */
public class AttrParameterModel {
    private String attr_id;
    private String attr_value_id;

    public AttrParameterModel(String attr_id, String attr_value_id) {
        this.attr_id = attr_id;
        this.attr_value_id = attr_value_id;
    }
}
