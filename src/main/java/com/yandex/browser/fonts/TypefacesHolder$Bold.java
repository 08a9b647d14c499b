/*
 * The bold sans-serif system typeface (style 1 is Typeface.BOLD), created once on first class
 * access.
 */
package com.yandex.browser.fonts;

import android.graphics.Typeface;

public abstract class TypefacesHolder$Bold {
    public static final Typeface TYPEFACE = Typeface.create("sans-serif", 1);
}
