/*
 * A confirm infobar whose identifier depends on classId: 0 gives 8210, 1 gives 8211, and any other
 * value gives 8223. All other behavior comes from ConfirmInfoBar, built from the listener, icon,
 * texts and buttons.
 */
package com.yandex.browser.externalcache;

import org.chromium.components.infobars.ConfirmInfoBar;
import org.chromium.components.infobars.InfoBarListeners$Confirm;

public final class ExternalCacheWarnInfoBar extends ConfirmInfoBar {
  public final int classId;

  public ExternalCacheWarnInfoBar(InfoBarListeners$Confirm listener,
                                  int iconDrawableId, int iconTintId,
                                  String message, String linkText,
                                  String buttonPrimary, String buttonSecondary,
                                  int classId) {
    super(listener, iconDrawableId, iconTintId, message, linkText, buttonPrimary, buttonSecondary);
    this.classId = classId;
  }

  @Override
  public final int getInfoBarIdentifier() {
    switch (classId) {
      case 0: {
        return 8210;
      }
      case 1: {
        return 8211;
      }
      // Negative classId values land here as well.
      default: {
        return 8223;
      }
    }
  }
}
