// Stand-in for the Ella picture-book SDK: reader listener.
package com.quanozo.saassdk;

public interface IEllaReaderUse {
    void onSuccess();

    void onError(int code, String message);

    void onExit();
}
