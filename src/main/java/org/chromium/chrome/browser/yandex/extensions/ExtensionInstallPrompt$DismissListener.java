package org.chromium.chrome.browser.yandex.extensions;

import android.content.DialogInterface;

import com.yandex.browser.extensions.ExtensionInstallPromptDismissTask;

import org.chromium.base.task.PostTask;

/**
 * The install prompt's dismiss listener: posts the task that reports the answer. Moved, body
 * unchanged, out of the merged com.yandex.browser.extensions.ExtensionInstallPromptDelegateDismissListener
 * (kind 0, created only by ExtensionInstallPrompt.show).
 */
public final class ExtensionInstallPrompt$DismissListener implements DialogInterface.OnDismissListener {
  public final Object listener;

  public ExtensionInstallPrompt$DismissListener(ExtensionInstallPromptCallback owner) {
    this.listener = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    ExtensionInstallPromptCallback holder = (ExtensionInstallPromptCallback) listener;
    PostTask.postTask(new ExtensionInstallPromptDismissTask(holder), 7);
  }
}
