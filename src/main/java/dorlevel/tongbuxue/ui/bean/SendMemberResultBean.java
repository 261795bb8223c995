package dorlevel.tongbuxue.ui.bean;

/**
 * 好评送会员 state: status 1 done, 2 rejected (error_info says why), 3 under review, 4 not joined.
 */
public class SendMemberResultBean {
    private String status;
    private String error_info;

    public String getStatus() {
        return status;
    }

    public String getError_info() {
        return error_info;
    }
}
