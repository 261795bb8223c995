// Stand-in for Huawei HMS account: sign-in fails with "not available".
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return new Task<>(new ApiException(Status.NOT_AVAILABLE));
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}
