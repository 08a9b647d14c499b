/*
 * Snackbar-style infobar carrying a message, a button label and a dismiss listener; it reports the
 * fixed identifier 8206 and does nothing on button clicks, leaving display and dismissal to
 * SnackbarInfoBar.
 */
package com.yandex.browser.renderreload;

import org.chromium.chrome.browser.infobar.SnackbarInfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

public final class RenderReloadSnackbarInfoBar extends SnackbarInfoBar {
    public RenderReloadSnackbarInfoBar(InfoBarListeners$Dismiss dismissListener, String message, String buttonLabel) {
        super(dismissListener, message, buttonLabel);
    }

    @Override
    public final int getInfoBarIdentifier() {
        return 8206;
    }

    @Override
    public final void onButtonClicked(boolean z) {
    }
}
