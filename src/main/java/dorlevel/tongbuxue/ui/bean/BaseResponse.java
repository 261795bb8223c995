package dorlevel.tongbuxue.ui.bean;

/**
 * Envelope of every server answer: code 200 is success, 10003 an expired token. city and
 * mobile_city are the places the server resolved for the caller.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private String city;
    private String mobile_city;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getCity() {
        return city;
    }

    public String getMobile_city() {
        return mobile_city;
    }
}
