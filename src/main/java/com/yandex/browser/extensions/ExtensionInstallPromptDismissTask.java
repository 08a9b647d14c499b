package com.yandex.browser.extensions;

import org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPrompt;
import org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPromptCallback;

/**
 * Posted when the install prompt is dismissed: the answer goes to the native side unless hide()
 * already zeroed the pointer.
 */
public final class ExtensionInstallPromptDismissTask implements Runnable {
    private final ExtensionInstallPromptCallback mHolder;

    public ExtensionInstallPromptDismissTask(ExtensionInstallPromptCallback holder) {
        mHolder = holder;
    }

    @Override
    public void run() {
        long nativePtr = mHolder.prompt.mNativePtr;
        if (nativePtr != 0) {
            ExtensionInstallPrompt.nativeOnDialogDismiss(nativePtr, mHolder.prompt.mResult);
        }
    }
}
