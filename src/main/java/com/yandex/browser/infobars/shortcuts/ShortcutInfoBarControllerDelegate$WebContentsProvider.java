/*
 * Supplies the WebContents that a shortcut infobar controller works with.
 */
package com.yandex.browser.infobars.shortcuts;

import org.chromium.content_public.browser.WebContents;

public interface ShortcutInfoBarControllerDelegate$WebContentsProvider
{
    WebContents getWebContents();
}
