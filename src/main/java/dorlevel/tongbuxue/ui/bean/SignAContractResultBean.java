package dorlevel.tongbuxue.ui.bean;

/**
 * Auto-renewal contract state: is_sign "1" = a contract is signed, is_unsign "1" = termination
 * succeeded.
 */
public class SignAContractResultBean {
    private String is_sign;
    private String is_unsign;

    public boolean isSignSuccess() {
        return "1".equals(is_sign);
    }

    public boolean isUnSignSuccess() {
        return "1".equals(is_unsign);
    }
}
