// Stand-in for the browser engine's FullscreenVideoPictureInPictureController (its native library is not available).
package org.chromium.chrome.browser.media;

public class FullscreenVideoPictureInPictureController {
    public FullscreenVideoPictureInPictureController() {
    }

    /**
     * Ignores its arguments, leaving mActivity and mActivityTabProvider null; the real constructor
     * keeps them.
     */
    public FullscreenVideoPictureInPictureController(Object p0, Object p1, Object p2) {
    }

    public Object mActivity;

    public Object mActivityTabProvider;

    public boolean mDismissPending;

    public void dismissActivityIfNeeded(Object p0, int p1) {
    }

    public void removeObserversIfNeeded() {
    }

    public void updateAutoPictureInPictureStatusIfNeeded() {
    }

    public static class DismissActivityOnTabEventObserver {
        public DismissActivityOnTabEventObserver() {
        }
        public DismissActivityOnTabEventObserver(android.app.Activity p0, org.chromium.chrome.browser.tab.Tab p1) {
        }
        public void cleanupWebContentsObserver() {
        }
    }
}
