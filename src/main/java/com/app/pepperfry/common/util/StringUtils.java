/*
 * Static text checks, amount formatting with Indian digit grouping, and a clipboard copy.
 * formatPrice and formatAmount both end in getAmountWithCommas.
 */
package com.app.pepperfry.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/** Text checks and amount formatting (Indian digit grouping: 1,23,456). */
public class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** Neither null, empty nor the text "null". */
    public static boolean isValid(String text) {
        // The text is trimmed first, so "  " and " NULL " are both invalid.
        return text != null && !text.trim().isEmpty() && !"null".equalsIgnoreCase(text.trim());
    }

    public static boolean isNumeric(String text) {
        // Digits only: "-5", "1.5" and "" all give false.
        return text != null && text.matches("\\d+");
    }

    public static boolean isValidPincode(String pincode) {
        return FieldValidator.isValidPincode(pincode);
    }

    /** "123456.5" gives "1,23,456.5"; text that is not a number comes back as it is. */
    public static String getAmountWithCommas(String amount) {
        if (amount == null) return "";
        try {
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
            format.setMaximumFractionDigits(2);
            // Commas already present are stripped before parsing, so "1,000" comes back as
            // "1,000". More than two decimals are rounded, so "10.456" gives "10.46".
            return format.format(new BigDecimal(amount.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatPrice(String price) {
        return getAmountWithCommas(price);
    }

    public static String formatAmount(Object amount) {
        // Any object is formatted through its string form; for example 2500.0 gives "2,500".
        return amount == null ? "" : getAmountWithCommas(String.valueOf(amount));
    }

    public static void copyToClipboard(Context context, String label, String text) {
        if (context == null || text == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
