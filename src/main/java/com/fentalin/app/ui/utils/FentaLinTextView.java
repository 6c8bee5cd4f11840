/*
 * Loads the bundled Roboto Regular font and sets it on the view as it is built, in both the
 * XML-inflation constructor and the code-only constructor. Any exception from loading or applying
 * the font is caught and ignored, so the view keeps its inherited typeface instead of failing
 * inflation.
 */
package com.fentalin.app.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.fentalin.lg.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public final class FentaLinTextView extends AppCompatTextView {
    public FentaLinTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        try {
            setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
        try {
            setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
    }

    public FentaLinTextView(Context context) {
        super(context, null);
        try {
            setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        } catch (Exception ignored) {
        }
    }
}
