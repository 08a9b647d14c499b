package com.yandex.browser.menu.chinese;

import org.chromium.content.browser.selection.SmartSelectionClient;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents$UserDataFactory;

/**
 * Creates the smart selection client that SlidingMenuModeController attaches to a web contents
 * when none is attached yet.
 */
public final class SmartSelectionClientFactory implements WebContents$UserDataFactory<SmartSelectionClient> {
    @Override
    public SmartSelectionClient create(WebContentsImpl webContents) {
        return new SmartSelectionClient();
    }
}
