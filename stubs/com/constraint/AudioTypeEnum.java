// Stand-in for SingSound speech scoring SDK: audio types.
package com.constraint;

public enum AudioTypeEnum {
    WAV
}
