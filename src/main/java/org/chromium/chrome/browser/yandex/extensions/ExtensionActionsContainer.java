/*
 * Owns a native actions container and the Java action bridges collected for it. The constructor
 * creates the native object and asks it to create Java actions for the given WebContents, and
 * addAction appends bridges to mActions. destroy empties the list and frees the native object.
 */
package org.chromium.chrome.browser.yandex.extensions;

import java.util.ArrayList;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;

public class ExtensionActionsContainer {
    /**
     * Holds the native container, and 0 after destroy().
     */
    public long mNativePtr;
    public final ArrayList mActions = new ArrayList<>();

    public ExtensionActionsContainer(WebContents webContents) {
        mNativePtr = nativeInit();
        nativeCreateJavaActions(mNativePtr, webContents);
    }

    public final void addAction(ExtensionActionViewBridge extensionActionViewBridge) {
        mActions.add(extensionActionViewBridge);
    }

    private native void nativeCreateJavaActions(long nativePtr, WebContents webContents);

    private native void nativeDestroy(long nativePtr);

    private native long nativeInit();

    /**
     * This asserts that the pointer is still set, so it is meant to run once. The list is cleared
     * before the native object is freed, and the pointer is zeroed last.
     */
    public final void destroy() {
        Log.assertTrue(null, mNativePtr != 0);
        mActions.clear();
        nativeDestroy(mNativePtr);
        mNativePtr = 0;
    }
}
