// Stand-in for SingSound speech scoring SDK: where the scoring runs.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD
}
