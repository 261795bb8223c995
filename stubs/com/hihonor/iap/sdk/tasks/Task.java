// Stand-in for Honor IAP SDK: a task that has already failed (the service is not available).
package com.hihonor.iap.sdk.tasks;

import com.hihonor.iap.framework.data.ApiException;

public class Task<T> {
    private final ApiException error;

    public Task(ApiException error) {
        this.error = error;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (listener != null) listener.onFailure(error);
        return this;
    }
}
