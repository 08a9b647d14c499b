/*
 * Loads four typefaces once, in the constructor, and hands them out by FontProvider$Type. Each
 * weight comes from a font resource through ResourcesCompat.getFont. When that returns null or
 * throws Resources.NotFoundException, a system family from Typeface.create is used instead, so a
 * missing resource never stops construction. getFont only reads the final fields, so lookups do no
 * loading and can be repeated freely.
 */
package com.yandex.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.android.utils.R;

import ru.yandex.searchplugin.push.PushException;

public final class FontProviderImpl {
    public final Typeface mRegular;
    public final Typeface mMedium;
    public final Typeface mBold;
    public final Typeface mLight;

    /**
     * Handles the weights one after another with the same pattern. Each weight's fallback family
     * appears twice, once in the null branch and once in the catch branch, so a change to one must
     * be made in both.
     */
    public FontProviderImpl(Context context) {
        Typeface regular;
        try {
            regular = ResourcesCompat.getFont(context, R.font.ys_text_regular);
            if (regular == null) {
                new PushException("typeface is null");
                regular = Typeface.create("sans-serif", Typeface.NORMAL);
            }
        } catch (Resources.NotFoundException e) {
            new PushException(e);
            regular = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        mRegular = regular;

        Typeface medium;
        try {
            medium = ResourcesCompat.getFont(context, R.font.ys_text_medium);
            if (medium == null) {
                new PushException("typeface is null");
                medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            }
        } catch (Resources.NotFoundException e) {
            new PushException(e);
            medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        mMedium = medium;

        Typeface bold;
        try {
            bold = ResourcesCompat.getFont(context, R.font.ys_text_bold);
            if (bold == null) {
                new PushException("typeface is null");
                // Bold has no family of its own here: it reuses sans-serif-medium and asks
                // Typeface.create for the BOLD style.
                bold = Typeface.create("sans-serif-medium", Typeface.BOLD);
            }
        } catch (Resources.NotFoundException e) {
            new PushException(e);
            bold = Typeface.create("sans-serif-medium", Typeface.BOLD);
        }
        mBold = bold;

        Typeface light;
        try {
            light = ResourcesCompat.getFont(context, R.font.ys_text_light);
            if (light == null) {
                new PushException("typeface is null");
                light = Typeface.create("sans-serif-light", Typeface.NORMAL);
            }
        } catch (Resources.NotFoundException e) {
            new PushException(e);
            light = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        mLight = light;
    }

    /**
     * Returns the field that matches the constant, and the default branch falls back to the
     * regular face; a null fontType throws NullPointerException from the switch.
     */
    public final Typeface getFont(FontProvider$Type fontType) {
        switch (fontType) {
            case REGULAR:
                return mRegular;

            case MEDIUM:
                return mMedium;

            case BOLD:
                return mBold;

            case LIGHT:
                return mLight;

            default:
                return mRegular;
        }
    }
}
