/*
 * Does decimal arithmetic on numbers given as strings, using BigDecimal so no binary rounding
 * creeps in. Every result is rounded with ROUND_UP, away from zero, to the requested scale. For
 * example, 1.231 + 0 at scale 2 gives "1.24", and -1.231 gives "-1.24". Text that isn't a number
 * throws NumberFormatException.
 */
package com.norvetix.framework.utils;

import java.math.BigDecimal;

public class CalculateUtils {

    /**
     * 相加
     */
    public static String addDecimal(String numOne, String numTwo, int point) {
        return new BigDecimal(numOne).add(new BigDecimal(numTwo))
                .setScale(point, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 相减
     */
    public static String subtractDecimal(String numOne, String numTwo, int point) {
        return new BigDecimal(numOne).subtract(new BigDecimal(numTwo))
                .setScale(point, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 相乘
     */
    public static String multiplyDecimal(String numOne, String numTwo, int point) {
        return new BigDecimal(numOne).multiply(new BigDecimal(numTwo))
                .setScale(point, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 相除
     */
    public static String divideDecimal(String numOne, String numTwo, int scale) {
        // A zero divisor throws ArithmeticException.
        return new BigDecimal(numOne).divide(new BigDecimal(numTwo), scale, BigDecimal.ROUND_UP)
                .toString();
    }

    /**
     * 相除-去除无效0字符
     */
    public static String divideDecimalZeros(String numOne, String numTwo, int scale) {
        // stripTrailingZeros turns 1/4 at scale 4 from 0.2500 into 0.25. toPlainString keeps a
        // result like 100 from printing as "1E+2".
        return new BigDecimal(numOne).divide(new BigDecimal(numTwo), scale, BigDecimal.ROUND_UP)
                .stripTrailingZeros().toPlainString();
    }
}
