/*
 * An immutable event carrying a single success flag, which is fixed at construction and read
 * through isSuccess.
 */
package dorlevel.tongbuxue.event;

public class WxPayEvent {
    private final boolean success;

    public WxPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
