package dorlevel.tongbuxue.ui.ModuleZrPd.data;

import java.util.List;

/**
 * The publisher attribute of a category: its group id and the publishers (values).
 */
public class PublishInfoResponse {

    private String id;
    private List<ValuesBean> values;

    public String getId() {
        return id;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public static class ValuesBean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
