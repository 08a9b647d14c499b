// Stand-in for the browser engine's ScrollOffsetClient (its native library is not available).
package org.chromium.content_public.browser;

public interface ScrollOffsetClient {
    public default Object getMRenderCoordinates() {
        return null;
    }

    public default void onScrollOffsetChanged(float p0, float p1) {
    }

    public default void overScrollBy(int p0, float p1, float p2, int p3) {
    }
}
