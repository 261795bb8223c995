package dorlevel.tongbuxue.ui.bean;

/**
 * Answer of calls whose data is not read, except the success flag of a few.
 */
public class TBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
