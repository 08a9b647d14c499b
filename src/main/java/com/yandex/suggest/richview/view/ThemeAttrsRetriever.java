/*
 * Reads colors for a style resource through the SuggestColorStyle attribute set. If the style
 * points to a reset theme, the attributes are read again through a ContextThemeWrapper built on
 * that theme.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.yandex.suggest.richview.R;
import com.yandex.suggest.richview.R$styleable;

public class ThemeAttrsRetriever {

    @NonNull
    public final Context mContext;

    @StyleRes
    public final int mStyleRes;

    /**
     * Only the context and the style are kept; getColor always uses SuggestColorStyle.
     */
    public ThemeAttrsRetriever(@NonNull final Context context, @StyleRes final int styleRes, final int[] resType) {
        mContext = context;
        mStyleRes = styleRes;
    }

    public static ThemeAttrsRetriever fromCustomStyle(@NonNull final Context context, @StyleRes final int styleRes) {
        return new ThemeAttrsRetriever(context, styleRes, R$styleable.SuggestColorStyle);
    }

    /**
     * The id is an index into SuggestColorStyle, and defaultColor is returned when that attribute
     * is not set.
     */
    public final int getColor(final int id, final int defaultColor) {
        final int[] attrsIds = R$styleable.SuggestColorStyle;

        TypedArray typedArray = mContext.obtainStyledAttributes(mStyleRes, attrsIds);

        // reset attrsIds type if need (index 60 of SuggestColorStyle holds the reset theme)
        int resetId = typedArray.getResourceId(60, -1);
        // The default of -1 marks the reset attribute as absent. When it is present, the first
        // array is recycled before it is replaced so it is not leaked.
        if (resetId >= 0) {
            typedArray.recycle();
            Context resetWrapper = new ContextThemeWrapper(mContext, resetId);
            typedArray = resetWrapper.obtainStyledAttributes(mStyleRes, attrsIds);
        }

        // The finally block recycles the array on every return path.
        try {
            return typedArray.getColor(id, defaultColor);
        } finally {
            typedArray.recycle();
        }
    }
}
