// Stand-in for Honor IAP SDK: product query result (none).
package com.hihonor.iap.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoResult {
    public List<Object> getProductInfos() {
        return new ArrayList<>();
    }
}
