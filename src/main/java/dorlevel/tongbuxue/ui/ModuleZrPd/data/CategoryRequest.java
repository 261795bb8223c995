package dorlevel.tongbuxue.ui.ModuleZrPd.data;

/**
 * One chosen filter, serialised with Gson into the "attr" request parameter, like AttrParameterModel.
 */
public class CategoryRequest {

    private String attr_id;
    private String attr_value_id;

    public CategoryRequest(String attr_id, String attr_value_id) {
        this.attr_id = attr_id;
        this.attr_value_id = attr_value_id;
    }
}
