/*
 * Holds the fallback ripple color: black with alpha 25 out of 255.
 */
package com.yandex.browser.tutorial.pages.page;

import android.graphics.Color;

public abstract class RipplePoolDrawableKt {
    public static final int BLACK_10 = Color.argb(25, 0, 0, 0);
}
