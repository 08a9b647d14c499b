/*
 * Adapter that forwards an infobar dismissal to the owning controller's onInfoBarDismissed, so the
 * controller receives it through the infobar listener interface.
 */
package com.yandex.browser.offline.snackinfobar;

import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

public final class OfflineSnackInfoBarDismissListener
  implements InfoBarListeners$Dismiss
{
    public final OfflineSnackInfoBarControllerBase base;

    public OfflineSnackInfoBarDismissListener(OfflineSnackInfoBarControllerBase base)
    {
        this.base = base;
    }

    @Override
    public final void onInfoBarDismissed(InfoBar infoBar)
    {
        this.base.onInfoBarDismissed(infoBar);
    }
}
