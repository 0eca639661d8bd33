/*
 * Rejects a whole insertion if it contains '|': returning "" drops all the new text, while null
 * accepts it unchanged.
 */
package com.lanbenia.calendar.brasil.ui;

import android.text.InputFilter;
import android.text.Spanned;

final class PipeCharFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '|') {
                return "";
            }
        }
        return null;
    }
}
