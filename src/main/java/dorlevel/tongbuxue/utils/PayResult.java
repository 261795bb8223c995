/*
 * Keeps only the resultStatus entry of the result map, which is null when the map lacks it.
 */
package dorlevel.tongbuxue.utils;

import java.util.Map;

/**
 * Alipay PayTask result: resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
