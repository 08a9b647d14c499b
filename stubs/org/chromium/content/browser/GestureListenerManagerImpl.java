// Stand-in for the browser engine's GestureListenerManagerImpl (its native library is not available).
package org.chromium.content.browser;

public class GestureListenerManagerImpl extends org.chromium.content.browser.selection.SurroundingTextSelectionGetter {
    public Object mIsGestureScrollInProgress;

    public boolean mNativeGestureListenerManager;

    public Object mScrollOffsetClients;

    public Object addListener(org.chromium.content.browser.input.SelectPopupDropdown$3 p0) {
        return null;
    }

    public static Object fromWebContents(Object p0) {
        return null;
    }

    public boolean isScrollInProgress() {
        return false;
    }

    public Object removeListener(org.chromium.content.browser.input.SelectPopupDropdown$3 p0) {
        return null;
    }

    public void updateRootScrollOffsetUpdateFrequency() {
    }
}
