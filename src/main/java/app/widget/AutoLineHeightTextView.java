/*
 * Text view that sets its line height from theme attributes when the f0_2.l check on
 * textAppearanceLineHeightEnabled passes, both at construction and whenever a text appearance is
 * applied. Each lookup tries styled attribute index 1 and then index 2, and keeps the first
 * non-negative result. At construction, if neither index yields a value, the text appearance
 * resource id at index 0 is read, and applyLineHeight takes the value from that style instead.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.f1_2;

import app.res.attrs.a_2;

import app.descriptor.c_2;

import com.sellerel.android.webcamapplication.R;

import i6.g_2;

import o6.f0_2;

public final class AutoLineHeightTextView extends f1_2 {

    public AutoLineHeightTextView(Context context, AttributeSet attrs) {
        // getContext below returns the context produced here by c_2.c0, not the raw context
        // argument.
        super(c_2.c0(context, attrs, android.R.attr.textViewStyle, 0),
                attrs, android.R.attr.textViewStyle);
        Context context2 = getContext();
        if (f0_2.l(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            TypedArray a = theme.obtainStyledAttributes(
                    attrs, a_2.u, android.R.attr.textViewStyle, 0);
            // Take the first line height found at attribute index 1 or 2
            int lineHeight = -1;
            // Example: if index 1 gives -1 and index 2 gives 24, the loop stops at 24 and the
            // fallback is skipped; if both give -1, lineHeight stays -1.
            for (int x = 0; x < 2 && lineHeight < 0; x++) {
                int index = new int[]{1, 2}[x];
                lineHeight = g_2.d(context2, a, index, -1);
            }
            a.recycle();
            if (lineHeight == -1) {
                // No line height on the view itself: fall back to its text appearance
                a = theme.obtainStyledAttributes(
                        attrs, a_2.u, android.R.attr.textViewStyle, 0);
                // A fresh array is needed because the first one was recycled. A result of -1 means
                // the view names no text appearance, so nothing is applied.
                int resId = a.getResourceId(0, -1);
                a.recycle();
                if (resId != -1) {
                    applyLineHeight(resId, theme);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The base appearance is applied first, and the line height from the same style is set
        // after it.
        super.setTextAppearance(context, resId);
        if (f0_2.l(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        // Reads the style resId itself with a_2.t rather than the view's attributes, so only
        // values defined in that style count.
        TypedArray ta = theme.obtainStyledAttributes(resId, a_2.t);
        Context ctx = getContext();
        int lineHeight = -1;
        for (int x = 0; x < 2 && lineHeight < 0; x++) {
            int index = new int[]{1, 2}[x];
            lineHeight = g_2.d(ctx, ta, index, -1);
        }
        ta.recycle();
        // A style with no value at index 1 or 2 leaves the current line height unchanged. For
        // example, -1 then -1 skips setLineHeight, while -1 then 20 sets 20.
        if (lineHeight >= 0) setLineHeight(lineHeight);
    }

}
