package org.chromium.chrome.browser.yandex.extensions;

/**
 * Posted by the dialog's dismiss listener. A dismissal that hide() did not start (a tap outside)
 * is reported to the native side; after hide() the flag is set and nothing is sent.
 */
final class ExtensionDialogDismissTask implements Runnable {
    private final ExtensionDialog mDialog;

    ExtensionDialogDismissTask(ExtensionDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void run() {
        if (!mDialog.mHiddenExternally) {
            ExtensionDialog.nativeOnDialogDimiss(mDialog.mCallbackPtr);
        }
    }
}
