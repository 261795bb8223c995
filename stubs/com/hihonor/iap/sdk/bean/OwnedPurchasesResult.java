// Stand-in for Honor IAP SDK: owned purchases (none).
package com.hihonor.iap.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    public String getContinueToken() {
        return null;
    }

    public List<String> getSigList() {
        return new ArrayList<>();
    }

    public List<String> getPurchaseList() {
        return new ArrayList<>();
    }
}
