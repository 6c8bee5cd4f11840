package com.fentalin.app.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.fentalin.lg.R;

import unnamed.BaseTextView;
import unnamed.FontLoader;

/**
 * Text view that applies the Roboto regular font on construction. If loading the font throws, the
 * view keeps the typeface the base class set.
 */
public final class FentaLinTextView extends BaseTextView {
    public FentaLinTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        try {
            setTypeface(FontLoader.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
        try {
            setTypeface(FontLoader.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
    }

    public FentaLinTextView(Context context) {
        super(context, null);
        try {
            setTypeface(FontLoader.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
    }
}
