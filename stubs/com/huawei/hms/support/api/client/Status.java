// Stand-in for Huawei HMS base: call status, never resolvable.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    public static final Status NOT_AVAILABLE = new Status(-1, "not available");
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getStatusCode() {
        return code;
    }

    public String getStatusMessage() {
        return message;
    }

    public boolean hasResolution() {
        return false;
    }

    /**
     * Does nothing here, while HMS starts the resolution activity for a result.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
