package com.talvivan.www.subjects.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ArithUtil {
    /***
     * 加法运算
     * @param v1 加数1
     * @param v2 加数2
     * @return
     */
    public static double add(double v1, double v2) {
        // BigDecimal.valueOf(double) takes the shortest decimal form of the double, and the result is
        // turned back into a double.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /***
     * 减法运算
     * @param v1 被减数
     * @param v2 减数
     * @return
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /***
     * 乘法运算
     * @param v1 乘数1
     * @param v2 乘数2
     * @return
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
    }

    /***
     * 除法运算
     * @param v1 被除数
     * @param v2 除数
     * @param scale 精确到小数点位数
     * @return
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is refused with a checked exception, so every caller must catch or
        // declare it.
        if (scale < 0){
            throw new IllegalAccessException("精确度不能小于0");
        }

        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // Rounds half up to scale decimal places, e.g. div(2, 3, 2) gives 0.67; a zero divisor
        // throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

}
