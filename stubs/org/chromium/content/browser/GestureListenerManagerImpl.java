// Stand-in for the browser engine's GestureListenerManagerImpl (its native library is not available).
package org.chromium.content.browser;

public class GestureListenerManagerImpl extends org.chromium.content.browser.selection.SurroundingTextSelectionGetter {
    public Object mIsGestureScrollInProgress;

    /** The native manager's handle; 0, as no native library is loaded. */
    public long mNativeGestureListenerManager;

    public final org.chromium.base.ObserverList<org.chromium.content_public.browser.ScrollOffsetClient> mScrollOffsetClients = new org.chromium.base.ObserverList<>();

    public final java.util.List<org.chromium.content_public.browser.GestureStateListener> mListeners = new java.util.ArrayList<>();

    public void addListener(org.chromium.content_public.browser.GestureStateListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public static Object fromWebContents(Object p0) {
        return null;
    }

    public boolean isScrollInProgress() {
        return false;
    }

    public void removeListener(org.chromium.content_public.browser.GestureStateListener listener) {
        mListeners.remove(listener);
    }

    public void updateRootScrollOffsetUpdateFrequency() {
    }
}
