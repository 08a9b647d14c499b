package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Theme attribute helpers of the translator UI.
 */
public final class UiUtils {
    /** One TypedValue shared by the attribute lookups; each lookup overwrites it. */
    public static final TypedValue STYLE_ATTR_VALUE = new TypedValue();

    private UiUtils() {
    }

    /** The resolved data of a theme attribute; throws when the theme doesn't define it. */
    public static int requireAttrValue(Context context, int attr) {
        TypedValue typedValue = STYLE_ATTR_VALUE;
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            throw new Resources.NotFoundException("Attribute not set in the theme: " + attr);
        }
        return typedValue.data;
    }
}
