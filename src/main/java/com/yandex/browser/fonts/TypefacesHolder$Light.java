/*
 * The light sans-serif system family in normal style, created once on first class access.
 */
package com.yandex.browser.fonts;

import android.graphics.Typeface;

public abstract class TypefacesHolder$Light {
    public static final Typeface TYPEFACE = Typeface.create("sans-serif-light", 0);
}
