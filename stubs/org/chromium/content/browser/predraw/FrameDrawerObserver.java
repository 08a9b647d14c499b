// Stand-in for the browser engine's FrameDrawerObserver (its native library is not available).
package org.chromium.content.browser.predraw;

public interface FrameDrawerObserver {
    public default void didFinishNavigationInPrimaryMainFrame(org.chromium.content_public.browser.NavigationHandle p0) {
    }

    public default void didFirstVisuallyNonEmptyPaint() {
    }

    public default void onFrameDrawnResult(int p0, org.chromium.content_public.browser.WebContents p1) {
    }

    public default void onObtainFrame(org.chromium.content_public.browser.WebContents p0, Runnable p1) {
    }
}
