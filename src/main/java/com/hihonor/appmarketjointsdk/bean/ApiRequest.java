/*
 * Carries one API call as a serializable value: a request code selecting the method, its params
 * string, a local seq and a result code. Both codes start at -1 until a constructor or setter
 * assigns them, and equals and hashCode use the same four fields, so they stay consistent with
 * each other.
 */
package com.hihonor.appmarketjointsdk.bean;

import java.io.Serializable;
import java.util.Objects;

public class ApiRequest implements Serializable {

    /**
     * Kept fixed, because Java serialization rejects a stream whose stored UID differs from this
     * one.
     */
    private static final long serialVersionUID = -5450273332617811458L;

    /**
     * 本地 seq
     */
    public String seq;
    /**
     * 调用 API 方法的请求码
     */
    public int requestCode = -1;
    /**
     * 对应请求的参数
     */
    public String params;
    /**
     * 结果码
     */
    public int resultCode = -1;

    /**
     * Leaves seq and params null and resultCode at -1; seq can be set later through setSeq.
     */
    public ApiRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public ApiRequest(int requestCode, String params) {
        this.requestCode = requestCode;
        this.params = params;
    }

    public ApiRequest(String seq, int requestCode, String params) {
        this.seq = seq;
        this.requestCode = requestCode;
        this.params = params;
    }

    /**
     * All four fields take part. seq and params may be null on either object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApiRequest apiRequest = (ApiRequest) o;
        return Objects.equals(seq, apiRequest.seq) && requestCode == apiRequest.requestCode
                && resultCode == apiRequest.resultCode  && Objects.equals(params, apiRequest.params);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so an object held as a map key or set
        // member must not change through the public fields or setters while stored, or lookups
        // miss it.
        return Objects.hash(seq, requestCode, params, resultCode);
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        return "ApiRequest{" +
                "seq=" + seq +
                ", requestCode=" + requestCode +
                ", params='" + params + '\'' +
                ", resultCode=" + resultCode +
                '}';
    }

}
