/*
 * Links a native overscroll handler for one WebContents to a Java Delegate. Native code reports
 * overscrolls through didOverscroll and zeroes the handle through onNativeDestroyed.
 */
package com.yandex.browser.content;

import J.N;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.display.DisplayAndroid;

public final class OverscrollDelegateBridge {
    public final Delegate mDelegate;
    /**
     * Native pointer, 0 once native code has reported its destruction.
     */
    public long mNativeOverscrollDelegateBridge;

    public OverscrollDelegateBridge(
        final DisplayAndroid display,
        final WebContents webContents,
        final Delegate delegate
    ) {
        mDelegate = delegate;
        // The native side is created with the display's dip scale and a reference to this bridge.
        mNativeOverscrollDelegateBridge = N.MQB6vEaH(this, webContents, display.mDipScale);
    }

    // Called from native code.
    public final void didOverscroll(int initiator, int areaType, float relativeLoc, float absLocation) {
        // The arguments are reordered, so areaType moves from second to last for the delegate.
        mDelegate.overScrollBy(initiator, relativeLoc, absLocation, areaType);
    }

    // Called from native code.
    public final void onNativeDestroyed() {
        mNativeOverscrollDelegateBridge = 0;
    }

    public interface Delegate {
        void overScrollBy(final int initiator, final float relativeLoc, final float absLocation,
                          final int areaType);
    }
}
