// Stand-in for Honor IAP SDK: product query (values unused).
package com.hihonor.iap.sdk.bean;

import java.util.List;

public class ProductInfoReq {
    public void setProductType(int type) {
    }

    public void setProductIds(List<String> ids) {
    }
}
