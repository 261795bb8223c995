// Stand-in for the Ella picture-book SDK: order request listener.
package com.quanozo.saassdk;

public interface IRequestListener {
    void onSuccess(String bookCode);

    void onError(String bookCode, String code, String message);
}
