// Stand-in for Honor IAP SDK: consume result.
package com.hihonor.iap.sdk.bean;

public class ConsumeResult {
    public String getConsumeData() {
        return null;
    }
}
