/*
 * Money input field that appends one InputFilter to any filters already set, so limits such as
 * maxLength keep working. The filter builds the text the edit would produce and checks it, then
 * returns null to accept, the input with a 0 prepended, or the replaced span to refuse.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 金额输入框：最多两位小数；以小数点开头时补成 "0."；不允许 "00"、"01" 这样的前导 0
 */
public class EditTextClearPoint extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public EditTextClearPoint(Context context) {
        super(context);
        init();
    }

    public EditTextClearPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                // result is the full text after the edit: the text before dstart, then the new
                // input, then the text after dend.
                String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
                //不合格时保留原来的文字（输入被丢掉，删除被撤回）
                CharSequence reject = dest.subSequence(dstart, dend);
                if (result.startsWith(".")) {
                    //在开头输入小数点：前面补 0
                    if (dstart != 0 || !input.startsWith(".")) {
                        // Only a point typed at position 0 is repaired; deleting the 0 of "0.5"
                        // would leave ".5", so that edit is refused.
                        return reject;
                    }
                    input = "0" + input;
                    // Example: typing "." at the start of "5" produces "0.5", and the filter
                    // returns "0." as the inserted text.
                    result = "0" + result;
                }
                if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
                    return reject;
                }
                int point = result.indexOf('.');
                // Example: "12.345" has its point at index 2 and 6 - 2 - 1 = 3 decimals, more than
                // 2, so it is refused; "1.2.3" fails on the second point.
                if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMAL_DIGITS)) {
                    return reject;
                }
                // null keeps the source exactly as typed; any other return value replaces it.
                return input.length() == end - start ? null : input;
            }
        };
        setFilters(filters);
    }
}
