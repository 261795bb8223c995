// Stand-in for SingSound speech scoring SDK: recorder error callback.
package com.xs.impl;

public interface AudioErrorCallback {
    void onAudioError(int code);
}
