/*
 * Makes an amount string whose part from the first dot onward is drawn smaller.
 */
package com.dorverel.app.lib_base.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class TextUtil {

    /** An amount with its decimals smaller: "9.90" shows ".90" at 70% size. */
    public static SpannableString changTextViewSize(String value) {
        SpannableString text = new SpannableString(value);
        int dot = value.indexOf('.');
        // Text with no dot, such as "12", comes back with no span.
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
