/*
 * Java side of one native extension action: it keeps the native pointer and extension id, and
 * passes that pointer to native code to run the action and to fetch its icon and title for a given
 * WebContents. It also reaches through mActionViewDelegate for the current page's WebContents and
 * to refresh the menu item, so that delegate must be assigned before getCurrentWebContents or
 * updateState is called.
 */
package org.chromium.chrome.browser.yandex.extensions;

import android.graphics.Bitmap;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.protect.ProtectMenuItem;

import org.chromium.content_public.browser.WebContents;

public class ExtensionActionViewBridge {
    public final String mExtensionId;
    public final long mNativePtr;
    public ExtensionActionViewDelegate mActionViewDelegate;

    public ExtensionActionViewBridge(long nativePtr, String extensionId) {
        mNativePtr = nativePtr;
        mExtensionId = extensionId;
    }

    public static ExtensionActionViewBridge create(long nativePtr, String extensionId) {
        return new ExtensionActionViewBridge(nativePtr, extensionId);
    }

    /**
     * The boolean that native code returns is dropped, so callers get no sign of whether the
     * action ran.
     */
    public final void executeAction() {
        nativeExecuteAction(mNativePtr);
    }

    private native boolean nativeExecuteAction(long nativePtr);

    private native Bitmap nativeGetIcon(long nativePtr, WebContents webContents);

    private native String nativeGetTitle(long nativePtr, WebContents webContents);

    /**
     * Returns null when the delegate has no dialogItems. Otherwise that object must be a
     * BrowserMenuTabController; any other type throws ClassCastException.
     */
    public final WebContents getCurrentWebContents() {
        Object items = mActionViewDelegate.dialogItems;
        if (items != null) {
            return ((BrowserMenuTabController) items).getWebContents();
        }
        return null;
    }

    public final Bitmap getIcon(WebContents webContents) {
        return nativeGetIcon(mNativePtr, webContents);
    }

    public final String getTitle(WebContents webContents) {
        return nativeGetTitle(mNativePtr, webContents);
    }

    /**
     * The delegate's pages object must be a ProtectMenuItem, which is asked to update its item.
     */
    public final void updateState() {
        ((ProtectMenuItem) mActionViewDelegate.pages).updateItem();
    }
}
