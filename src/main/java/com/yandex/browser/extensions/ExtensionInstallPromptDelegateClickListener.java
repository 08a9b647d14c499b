/*
 * Turns a dialog button click into an answer on the install prompt that the callback holds.
 * classId 0 stores false in the prompt's mResult, and any other classId stores true. The dialog
 * and the index of the pressed button are ignored, so only the classId fixed at construction
 * decides the result.
 */
package com.yandex.browser.extensions;

import android.content.DialogInterface;

import org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPrompt;

import org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPromptCallback;

public final class ExtensionInstallPromptDelegateClickListener implements DialogInterface.OnClickListener {
  public final ExtensionInstallPromptCallback listener;
  public final int classId;

  public ExtensionInstallPromptDelegateClickListener(ExtensionInstallPromptCallback owner,
                                                     int classId) {
    this.classId = classId;
    this.listener = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (classId) {
      case 0: {
        // listener.prompt must hold an ExtensionInstallPrompt or the cast throws.
        ExtensionInstallPrompt owner = (ExtensionInstallPrompt) listener.prompt;
        owner.mResult = false;
        return;
      }
      // Every nonzero classId, negative ones included, ends here and sets the result to true.
      default: {
        ExtensionInstallPrompt owner = (ExtensionInstallPrompt) listener.prompt;
        owner.mResult = true;
        return;
      }
    }
  }
}
