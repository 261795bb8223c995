// Stand-in for Honor app-market joint SDK: error codes.
package com.hihonor.appmarketjointsdk.cons;

public enum ErrorCode {
    USER_ACCOUNT_NOT_LOGIN(-6);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
