/*
 * Holds the address of the native peer for a Chromium tab, with 0 meaning that no peer is
 * attached. Native code sets and clears the address through the two private methods.
 * getValidNativePtr throws while the address is 0, and getNativePtr returns it unchecked.
 * Subclasses implement the tab callbacks that NativeTab declares.
 */
package com.yandex.browser.tabs;

import androidx.annotation.Nullable;

import com.yandex.browser.lib.tab.NativeTab;

import org.chromium.base.Log;


public abstract class ChromiumTabBridge implements NativeTab {
    public long mNativeChromiumTabBridge;

    public final long getValidNativePtr() {
        long result = mNativeChromiumTabBridge;
        if (result != 0) {
            return result;
        }
        throw new IllegalStateException("native pointer is invalid");
    }

    // Called from native code.
    private void clearNativePtr() {
        // Asserts that a peer is present, so clearing an already-cleared pointer is reported.
        Log.assertNotEquals(mNativeChromiumTabBridge, "Native is not initialized");
        mNativeChromiumTabBridge = 0;
    }

    // Called from native code.
    private void setNativePtr(long nativeChromiumTabBridge) {
        // The pointer may be set only while it is 0, so a second set without a clear in between is
        // reported.
        Log.assertEquals(0L, mNativeChromiumTabBridge, "Native ptr is already set");
        mNativeChromiumTabBridge = nativeChromiumTabBridge;
    }

    public abstract boolean isSplitView();

    public final long getNativePtr() {
        return mNativeChromiumTabBridge;
    }

    public abstract void onBlockedAdCountChanged(int nFrameFlag);

    public abstract void saveState(boolean state);

    @Nullable
    public abstract String getTabIdForReporting();

    public abstract boolean isIncognito();
}
