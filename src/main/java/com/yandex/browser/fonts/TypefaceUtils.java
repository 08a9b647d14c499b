/*
 * Resolves typefaces from font resources or styles, falling back to system sans-serif families
 * when loading fails. getFontFromStyle reads a style's fontFamily attribute and passes its
 * resource id to getFontFromResource. getFontFromResource tries ResourcesCompat and otherwise maps
 * known font ids to a cached TypefacesHolder typeface. getString wraps text in a span that applies
 * a given typeface.
 */
package com.yandex.browser.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictTypefaceSpan;

public abstract class TypefaceUtils {
    /**
     * A single-attribute array, so the style's fontFamily value sits at index 0 of the TypedArray.
     */
    public static final int[] ATTRIBUTES = { android.R.attr.fontFamily };

    /**
     * Unknown ids, including 0, get the regular typeface; both bold font ids share one bold
     * typeface.
     */
    public static Typeface getDefaultTypeface(int toFind) {
        if (toFind == R.font.ys_text_light) {
            return TypefacesHolder$Light.TYPEFACE;
        }
        if (toFind == R.font.ys_text_medium) {
            return TypefacesHolder$Medium.TYPEFACE;
        }
        if (toFind == R.font.ys_text_bold || toFind == R.font.ys_text_bold_sparse) {
            return TypefacesHolder$Bold.TYPEFACE;
        }
        return TypefacesHolder$Regular.TYPEFACE;
    }

    public static Typeface getFontFromResource(Context context, int resource) {
        Context applicationContext = context.getApplicationContext();
        Typeface typeface = null;
        try {
            // Uses the application context; if getFont throws or returns null, the method falls
            // back to getDefaultTypeface with the same id.
            typeface = ResourcesCompat.getFont(applicationContext, resource);
        } catch (Resources.NotFoundException e) {
            return getDefaultTypeface(resource);
        } catch (Exception ignored) {
            return getDefaultTypeface(resource);
        }
        if (typeface == null) {
            return getDefaultTypeface(resource);
        }
        return typeface;
    }

    public static Typeface getFontFromStyle(Context context, int toFind) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(toFind, ATTRIBUTES);
        } catch (Resources.NotFoundException e) {
            // A missing style falls back to the regular font resource, which itself falls back to
            // plain sans-serif if it cannot load.
            return getFontFromResource(context, R.font.ys_text_regular);
        }
        TypedValue outValue = new TypedValue();
        try {
            // If the style defines no fontFamily, outValue.resourceId stays 0, and the lookup ends
            // in the regular default. The finally block recycles the array even if getValue
            // throws.
            typedArray.getValue(0, outValue);
        } finally {
            typedArray.recycle();
        }
        return getFontFromResource(context, outValue.resourceId);
    }

    public static SpannableString getString(CharSequence text, Typeface typeface) {
        MtUiDictTypefaceSpan span = new MtUiDictTypefaceSpan();
        span.typeface = typeface;
        SpannableString result = new SpannableString(text);
        // The span covers the whole text, from 0 to its length; with EXCLUSIVE_EXCLUSIVE, text
        // inserted later at either end is not styled.
        result.setSpan(span, 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
