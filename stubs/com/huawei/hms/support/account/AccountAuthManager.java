// Stand-in for Huawei HMS account: sign-in fails with "not available".
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /**
     * Ignores the intent and always returns a failed task, while HMS parses the sign-in result
     * from it.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return new Task<>(new ApiException(Status.NOT_AVAILABLE));
    }
}
