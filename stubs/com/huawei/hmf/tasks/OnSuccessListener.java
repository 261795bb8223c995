// Stand-in for Huawei HMS tasks: success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
