/*
 * Receives the tab's current WebContents, which the composite pushes to each controller.
 */
package com.yandex.browser.offline.snackinfobar;

import org.chromium.content_public.browser.WebContents;

public abstract interface OfflineSnackInfoBarController
{
    public abstract void onWebContentsSet(WebContents webContents);
}
