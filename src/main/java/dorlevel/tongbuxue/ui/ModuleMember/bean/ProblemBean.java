package dorlevel.tongbuxue.ui.ModuleMember.bean;

/**
 * One question and answer of the VIP page's FAQ list.
 */
public class ProblemBean {
    private final String q;
    private final String a;

    public ProblemBean(String q, String a) {
        this.q = q;
        this.a = a;
    }

    public String getQ() {
        return q;
    }

    public String getA() {
        return a;
    }
}
