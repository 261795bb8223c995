/*
 * Does division and multiplication on BigDecimal values built from strings, so inputs such as 0.1
 * stay exact. The double overloads go through Double.toString to reach the same path.
 */
package dorlevel.tongbuxue.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Decimal arithmetic without binary rounding errors. Results are rounded half up to scale digits.
 */
public class AccurateCalculation {

    /**
     * Throws ArithmeticException when v2 is zero and NumberFormatException on non-numeric text;
     * for example div("10", "3", 2) gives "3.33".
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Double.toString gives the shortest decimal form, so 0.1 enters as "0.1" and not as its
     * binary expansion.
     */
    public static double div(double v1, double v2, int scale) {
        return Double.parseDouble(div(Double.toString(v1), Double.toString(v2), scale));
    }

    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Unlike the other methods this one does not round: 0.1 times 3 is exactly 0.3 before it is
     * converted back to double.
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Two decimals, e.g. 12.3 gives "12.30".
     */
    public static String decimal2(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(Double.toString(value)));
    }
}
