/*
 * Header icon variant of MenuHeaderIconType holding the Drawable given to its constructor.
 */
package com.yandex.browser.commonmenu.widgets.header;

import android.graphics.drawable.Drawable;

public final class MenuHeaderIconType$Custom extends MenuHeaderIconType {
    public final Drawable drawable;

    public MenuHeaderIconType$Custom(Drawable drawable) {
        this.drawable = drawable;
    }
}
