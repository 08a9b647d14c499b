/*
 * Declares the menu theming contract: text and shadow colours, resource ids, a background colour
 * setter for views and a drawable filter.
 */
package com.yandex.browser.menu.theme;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface MenuTheme {
    void applyBackgroundColor(View... views);

    void applyFilter(Drawable drawable);

    int getMenuItemBackgroundResId();

    int getOneLoginPlaceholder();

    int getSecondaryTextColor();

    int getShadowFadeColor();

    int getTextColor();
}
