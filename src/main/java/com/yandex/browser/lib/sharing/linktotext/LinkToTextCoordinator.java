/*
 * Builds a LinkToTextCreator for one WebContents from the given selection popup controller and
 * clock, and keeps the WebContents and WindowAndroid alongside it; the window is stored here and
 * is not passed to the creator.
 */
package com.yandex.browser.lib.sharing.linktotext;

import com.yandex.browser.utils.SystemClock;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class LinkToTextCoordinator {
    public final WebContents webContents;
    public final WindowAndroid windowAndroid;
    public final LinkToTextCreator linkToTextCreator;

    public LinkToTextCoordinator(WebContents webContents, SelectionPopupControllerImpl selectionPopupController, SystemClock systemClock, WindowAndroid windowAndroid) {
        this.webContents = webContents;
        this.windowAndroid = windowAndroid;
        this.linkToTextCreator = new LinkToTextCreator(webContents, selectionPopupController, systemClock);
    }
}
