// Stand-in for Honor IAP SDK: environment check result.
package com.hihonor.iap.sdk.bean;

public class IsEnvReadyResult {
}
