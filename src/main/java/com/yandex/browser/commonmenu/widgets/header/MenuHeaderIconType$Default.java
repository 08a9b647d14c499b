/*
 * Default header icon variant of MenuHeaderIconType, carrying the Drawable passed at construction.
 */
package com.yandex.browser.commonmenu.widgets.header;

import android.graphics.drawable.Drawable;

public final class MenuHeaderIconType$Default extends MenuHeaderIconType {
    public final Drawable drawable;

    public MenuHeaderIconType$Default(Drawable drawable) {
        this.drawable = drawable;
    }
}
