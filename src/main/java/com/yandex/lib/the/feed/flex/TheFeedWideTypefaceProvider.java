/*
 * Supplies DivKit with wide-style typefaces from the app's font resources, with one resource for
 * each weight. Each getter looks up its font through ResourcesCompat on every call. When the
 * lookup returns null, the getter falls back to Typeface.DEFAULT. getTypefaceFor handles only
 * weight 900 itself and passes every other weight to the interface's default method.
 */
package com.yandex.lib.the.feed.flex;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.div.core.font.DivTypefaceProvider;
import com.yandex.yazeka.R;

public final class TheFeedWideTypefaceProvider implements DivTypefaceProvider {

    public final Context context;

    public TheFeedWideTypefaceProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Typeface getBold() {
        Typeface font = ResourcesCompat.getFont(context, R.font.ys_text_wide_bold);
        // A null lookup result becomes the platform default typeface, so callers never receive
        // null from this getter.
        return font == null ? Typeface.DEFAULT : font;
    }

    @Override
    public final Typeface getLight() {
        Typeface font = ResourcesCompat.getFont(context, R.font.ys_text_wide_light);
        return font == null ? Typeface.DEFAULT : font;
    }

    @Override
    public final Typeface getMedium() {
        Typeface font = ResourcesCompat.getFont(context, R.font.ys_text_wide_medium);
        return font == null ? Typeface.DEFAULT : font;
    }

    @Override
    public final Typeface getRegular() {
        Typeface font = ResourcesCompat.getFont(context, R.font.ys_text_wide_regular);
        return font == null ? Typeface.DEFAULT : font;
    }

    @Override
    public final Typeface getTypefaceFor(int fontWeight) {
        // Only weight 900 maps to the heavy face. For example, 700 goes to the interface's default
        // mapping.
        if (fontWeight != 900) {
            return DivTypefaceProvider.super.getTypefaceFor(fontWeight);
        }
        Typeface font = ResourcesCompat.getFont(context, R.font.ys_text_wide_heavy);
        return font == null ? Typeface.DEFAULT : font;
    }

}
