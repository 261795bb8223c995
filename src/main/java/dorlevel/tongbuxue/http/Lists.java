package dorlevel.tongbuxue.http;

import java.util.List;

/**
 * A response body of the form {"lists": [...]}.
 */
public class Lists<T> {
    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }
}
