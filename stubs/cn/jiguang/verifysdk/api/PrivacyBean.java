// Stand-in for JVerification SDK: privacy clause entry.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public String name, url, separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
