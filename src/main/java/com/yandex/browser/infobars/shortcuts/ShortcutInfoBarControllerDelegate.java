/*
 * Gives a shortcut infobar controller the page title, URL, WebContents and creation permission; by
 * default the icon is null and not maskable.
 */
package com.yandex.browser.infobars.shortcuts;

import android.graphics.Bitmap;

import org.chromium.content_public.browser.WebContents;

public interface ShortcutInfoBarControllerDelegate
{
    default Bitmap getIcon() {
        return null;
    }

    String getTitle();

    String getUrl();

    WebContents getWebContents();

    boolean isShortcutCreationAllowed();

    default boolean isMaskableIcon() {
        return false;
    }
}
