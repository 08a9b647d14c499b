/*
 * Finds the card saver delegate attached to a WebContents through native code, and returns null
 * without asking native code when the WebContents is already destroyed.
 */
package com.yandex.browser.passman.cardman;

import org.chromium.content_public.browser.WebContents;

public abstract class CardmanCardSaverDelegateProvider {
    public static CardmanCardSaverDelegate getDelegateFromWebContents(WebContents webContents) {
        return webContents.isDestroyed()
                ? null
                : nativeGetDelegateFromWebContents(webContents);
    }

    private static native CardmanCardSaverDelegate nativeGetDelegateFromWebContents(WebContents webContents);
}
