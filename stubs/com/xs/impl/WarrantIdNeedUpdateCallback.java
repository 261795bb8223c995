// Stand-in for SingSound speech scoring SDK: authorisation renewal callback.
package com.xs.impl;

public interface WarrantIdNeedUpdateCallback {
    void onWarrantIdNeedUpdate();
}
