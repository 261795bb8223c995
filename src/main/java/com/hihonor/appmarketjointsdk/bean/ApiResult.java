/*
 * Serializable reply that mirrors the fields of ApiRequest, with a result string in place of
 * params. resultCode stays -1 unless the four-argument constructor or setResultCode sets it, and
 * equals and hashCode compare all four fields.
 */
package com.hihonor.appmarketjointsdk.bean;

import java.io.Serializable;
import java.util.Objects;

public class ApiResult implements Serializable {

    private static final long serialVersionUID = -8825642948574895639L;

    /**
     * 本地 seq
     */
    public String seq;
    /**
     * 调用 API 方法的请求码
     */
    public int requestCode = -1;
    /**
     * 对应请求的结果
     */
    public String result;
    /**
     * 结果码
     */
    public int resultCode = -1;

    /**
     * Leaves result null and resultCode at -1, so two bare replies are equal only if their seq and
     * request code match and both still hold those defaults.
     */
    public ApiResult(String seq, int requestCode) {
        this.seq = seq;
        this.requestCode = requestCode;
    }

    public ApiResult(String seq, int requestCode, String result) {
        this.seq = seq;
        this.requestCode = requestCode;
        this.result = result;
    }

    public ApiResult(String seq, int requestCode, String result, int resultCode) {
        this.seq = seq;
        this.requestCode = requestCode;
        this.result = result;
        this.resultCode = resultCode;
    }

    /**
     * All four fields take part. seq is dereferenced directly, so it has to be set on this object
     * before comparing; result may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApiResult apiRequest = (ApiResult) o;
        return seq.equals(apiRequest.seq) && requestCode == apiRequest.requestCode
                && resultCode == apiRequest.resultCode  && Objects.equals(result, apiRequest.result);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null seq, unlike equals; because both use the same four fields,
        // equal objects hash alike.
        return Objects.hash(seq, requestCode, result, resultCode);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResult(String result) {
        this.result = result;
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
                ", params='" + result + '\'' +
                ", resultCode=" + resultCode +
                '}';
    }

}
