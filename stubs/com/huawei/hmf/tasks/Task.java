// Stand-in for Huawei HMS tasks: a task that has already failed (HMS is not available).
package com.huawei.hmf.tasks;

public class Task<T> {
    private final Exception error;

    public Task(Exception error) {
        this.error = error;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (listener != null) listener.onFailure(error);
        return this;
    }

    public boolean isSuccessful() {
        return false;
    }

    public T getResult() {
        return null;
    }

    public Exception getException() {
        return error;
    }
}
