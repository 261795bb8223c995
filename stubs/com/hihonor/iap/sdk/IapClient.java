// Stand-in for Honor IAP SDK: every call fails with "not available"; nothing is ever paid.
package com.hihonor.iap.sdk;

import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.*;
import com.hihonor.iap.sdk.tasks.Task;

public class IapClient {
    private static <T> Task<T> fail() {
        return new Task<>(new ApiException(-1, "not available"));
    }

    public Task<IsEnvReadyResult> checkEnvReady() {
        return fail();
    }

    public Task<ProductInfoResult> getProductInfo(ProductInfoReq req) {
        return fail();
    }

    public Task<ProductOrderIntentResult> createProductOrderIntent(ProductOrderIntentReq req) {
        return fail();
    }

    public Task<ProductOrderIntentResult> createProductOrderIntentWithPrice(ProductOrderIntentWithPriceReq req) {
        return fail();
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return fail();
    }

    public Task<ConsumeResult> consumeProduct(ConsumeReq req) {
        return fail();
    }
}
