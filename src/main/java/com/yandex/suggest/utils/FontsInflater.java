/*
 * Wraps a LayoutInflater so that each view tree it inflates gets its text fonts from a
 * SuggestFontProvider. inflate delegates to the wrapped inflater, then applyFonts walks the result
 * recursively and picks a medium, bold or normal font for each TextView. cloneInContext keeps the
 * same provider.
 */
package com.yandex.suggest.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.suggest.SuggestFontProvider;

public class FontsInflater extends LayoutInflater {

    public static final int sInitFlag;

    static {
        sInitFlag = 0;
    }

    public final LayoutInflater mLayoutInflater;
    public final SuggestFontProvider mSuggestFontProvider;

    public FontsInflater(LayoutInflater inflater, SuggestFontProvider fontProvider) {
        // The superclass is bound to the wrapped inflater's context, while actual inflation still
        // goes through mLayoutInflater.
        super(inflater.getContext());
        mLayoutInflater = inflater;
        mSuggestFontProvider = fontProvider;
    }

    @Override
    public final LayoutInflater cloneInContext(Context newContext) {
        final LayoutInflater baseFontsInflater = LayoutInflater.from(newContext);
        return new FontsInflater(baseFontsInflater, mSuggestFontProvider);
    }

    @Override
    public final View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is given, the returned view is root, so fonts are
        // applied to root's whole subtree, not only the new views.
        final View inflated = mLayoutInflater.inflate(resource, root, attachToRoot);
        applyFonts(inflated, mSuggestFontProvider);
        return inflated;
    }

    public static void applyFonts(View view, SuggestFontProvider suggestFontProvider) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0, cnt = group.getChildCount(); i < cnt; i++) {
                applyFonts(group.getChildAt(i), suggestFontProvider);
            }
        } else if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            final Typeface curTypeface = textView.getTypeface();
            // A missing typeface counts as weight 400 and not bold, so it gets the normal font.
            // Weight 500 is checked before bold, so a bold weight-500 face gets MEDIUM.
            final int weight = curTypeface != null ? curTypeface.getWeight() : 400;
            final boolean isBold = curTypeface != null && (curTypeface.getStyle() & Typeface.BOLD) == Typeface.BOLD;

            final Typeface newTypeface;
            if (curTypeface != null && weight == 500) {
                newTypeface = suggestFontProvider.getFont(SuggestFontProvider.Type.MEDIUM);
            } else if (isBold) {
                newTypeface = suggestFontProvider.getBoldFont();
            } else {
                newTypeface = suggestFontProvider.getNormalFont();
            }

            // A null font from the provider leaves the view's current typeface unchanged.
            if (newTypeface != null) {
                textView.setTypeface(newTypeface);
            }
        }
    }
}
