// Stand-in for the Ella picture-book SDK: decompression listener.
package com.quanozo.saassdk;

import java.io.File;

public interface IDecompressionListener {
    void onSuccess(String compressKey, String srcPath, File bookDir);

    void onFail(String compressKey, String message, int code);
}
