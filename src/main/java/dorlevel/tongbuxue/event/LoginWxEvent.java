/*
 * An immutable event carrying one code string, which is fixed in the constructor and read through
 * getCode.
 */
package dorlevel.tongbuxue.event;

public class LoginWxEvent {
    private final String code;

    public LoginWxEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
