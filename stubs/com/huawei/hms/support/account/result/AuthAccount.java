// Stand-in for Huawei HMS account: signed-in account (never produced).
package com.huawei.hms.support.account.result;

import android.net.Uri;

/**
 * Every getter returns null here, whatever the account.
 */
public class AuthAccount {
    public Uri getAvatarUri() {
        return null;
    }

    public String getAvatarUriString() {
        return null;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getOpenId() {
        return null;
    }

    public String getUnionId() {
        return null;
    }
}
