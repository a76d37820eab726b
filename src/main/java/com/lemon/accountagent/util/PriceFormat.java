/*
 * Formats a price with thousands grouping and exactly two decimals in the default locale, e.g.
 * 1234.5 gives "1,234.50".
 */
package com.lemon.accountagent.util;

import java.text.DecimalFormat;

public class PriceFormat {
    public static String format(double price) {
        DecimalFormat data = new DecimalFormat("#,##0.00");
        return data.format(price);
    }
}
