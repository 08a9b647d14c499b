package com.yandex.browser.shortcuts.drawers;

import android.graphics.Bitmap;

/**
 * What IconDrawingTask draws a launcher icon from: the page's icon (null when there is none), the
 * background colour and whether the icon is maskable.
 */
public final class ShortcutIconParams {
    public final Bitmap icon;
    public final int sourceColor;
    public final boolean isMaskable;

    public ShortcutIconParams(Bitmap icon, int sourceColor, boolean isMaskable) {
        this.icon = icon;
        this.sourceColor = sourceColor;
        this.isMaskable = isMaskable;
    }
}
