/*
 * Owns the native handle created in the constructor from the resource manager, the resource ids
 * and the bottom flag. BrowserControl passes this handle with each of its N calls.
 */
package com.yandex.browser.tabs.controls;

import J.N;

import org.chromium.base.Log;
import org.chromium.ui.resources.ResourceManager;

public final class BrowserControlBridge {
    public final long mNativeBrowserControlBridge;

    public BrowserControlBridge(ResourceManager resourceManager, int shadowResId, int basePartResId, int collapsedPartResId, int extraResId, boolean isBottom) {
        this.mNativeBrowserControlBridge = N.MysFs6w6(this, resourceManager, shadowResId, basePartResId, collapsedPartResId, extraResId, isBottom);
    }

    public final long getNativePtr() {
        long nativePtr = this.mNativeBrowserControlBridge;
        Log.assertNotEquals(nativePtr, "Native is not initialized");
        return nativePtr;
    }
}
