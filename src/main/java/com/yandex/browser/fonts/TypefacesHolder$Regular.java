/*
 * Plain sans-serif in normal style, created once; it is the fallback for unknown font ids.
 */
package com.yandex.browser.fonts;

import android.graphics.Typeface;

public abstract class TypefacesHolder$Regular {
    public static final Typeface TYPEFACE = Typeface.create("sans-serif", 0);
}
