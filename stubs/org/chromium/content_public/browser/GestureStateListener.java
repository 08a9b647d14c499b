// Stand-in for the browser engine's GestureStateListener (its native library is not available).
package org.chromium.content_public.browser;

public abstract class GestureStateListener {
    public void onScrollStarted(int scrollOffsetY, int scrollExtentY, boolean isDirectionUp) {
    }

    public void onFlingStartGesture(int velocityX, int velocityY, int scrollOffsetY, int scrollExtentY) {
    }

    public void onFlingEnd() {
    }

    public void onScrollEnded(int scrollOffsetY, int scrollExtentY) {
    }
}
