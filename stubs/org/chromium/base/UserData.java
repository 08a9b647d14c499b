// Stand-in for the browser engine's UserData (its native library is not available).
package org.chromium.base;

public interface UserData {
    public default org.chromium.mojo.bindings.Interface createImpl() {
        return null;
    }

    public default void destroy() {
    }

    public default void primaryMainFrameRenderProcessGone(int p0) {
    }

    public default void primaryPageChanged(org.chromium.content_public.browser.Page p0) {
    }
}
