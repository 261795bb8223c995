package dorlevel.tongbuxue.utils.kf;

/**
 * One customer-service agent: shown name and the WeChat customer-service corp id and url.
 */
public class KfItemBean {
    private String name;
    private String corpId;
    private String url;

    public String getName() {
        return name;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getUrl() {
        return url;
    }
}
