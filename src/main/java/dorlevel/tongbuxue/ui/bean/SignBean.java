package dorlevel.tongbuxue.ui.bean;

import dorlevel.tongbuxue.utils.AppMD5Util;

/**
 * Signed request for the picture-book reader SDK, serialised by Gson. genSign fills sign with
 * the MD5 of the other fields followed by the app secret.
 */
public class SignBean {
    private String key;
    private String appId;
    private String nonce;
    private String timestamp;
    private String sdkName;
    private String sign;

    public SignBean(String key, String appId, String nonce, String timestamp, String sdkName) {
        this.key = key;
        this.appId = appId;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.sdkName = sdkName;
    }

    public void genSign(String appSecret) {
        sign = AppMD5Util.MD5(appId + key + nonce + timestamp + sdkName + appSecret);
    }
}
