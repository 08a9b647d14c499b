package com.yandex.browser.omnibar.bars.address.view;

import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
/**
 * Notifications temporarily replace the title until hideNotification is called.
 */
public interface TitleViewController {

    /**
     * The same as {@link #displayTitle(BarTitle, boolean)}
     * but the notification is displayed instead.
     *
     * @see #displayTitle(BarTitle, boolean)
     */
    void displayNotification(TrayIcon.IconNotificationSpec notificationSpec);

    /**
     * Hides temporary notification that was previously shown with {@link #displayNotification}.
     */
    void hideNotification();

    /**
     * Displays the given {@code barTitle}.
     *
     * @see #displayNotification(TrayIcon.IconNotificationSpec)
     */
    void displayTitle(BarTitle barTitle, boolean isInFaviconState);
}
