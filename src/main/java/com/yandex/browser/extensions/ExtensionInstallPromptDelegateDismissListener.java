/*
 * Clears a context menu's registration when a dialog closes. On dismiss, the stored owner is cast
 * to AbstractContextMenu and, if it has a controller, is detached from that controller and stops
 * observing display-info changes.
 */
package com.yandex.browser.extensions;

import android.content.DialogInterface;

import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.base.ContextMenuController;

/**
 * Dismiss handler picked by classId: any value expects an AbstractContextMenu (kind 0 moved
 * out). The wrong owner type throws ClassCastException on dismiss.
 */
public final class ExtensionInstallPromptDelegateDismissListener implements DialogInterface.OnDismissListener {
  public final Object listener;
  public final int classId;

  public ExtensionInstallPromptDelegateDismissListener(Object owner,
                                                       int classId) {
    this.classId = classId;
    this.listener = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (classId) {
      // case 0 moved to org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPrompt$DismissListener
      default: {
        AbstractContextMenu menu = (AbstractContextMenu) listener;
        // With no controller set, nothing is cleared and the display-info observer stays
        // registered.
        if (menu.mContextMenuController != null) {
          ContextMenuController ct = menu.mContextMenuController;
          // The controller slot is cleared only if it still holds this menu, so a different menu
          // shown in the meantime keeps its registration.
          if (ct.mContextMenu == menu) {
            ct.mContextMenu = null;
          }
          menu.mDisplayInfo.mDisplayInfoChangeListeners.removeObserver(menu.mDisplayInfoChangeObserver);
        }
        return;
      }
    }
  }
}
