/*
 * Supplies the icon, title and description text for the synchronization widget in the menu.
 */
package com.yandex.browser.omnibar.menu.widgets.synchronization;

import android.graphics.drawable.Drawable;

public interface SyncWidgetResourcesProvider {
    Drawable getIcon();

    String getTitle();

    String getDescription(boolean z);
}
