// Stand-in for the browser engine's CompositorAnimator (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public class CompositorAnimator {
    public Object mEndValue;

    public Object mStartValue;

    public Object animatedValue(Object p0) {
        return null;
    }

    public void cancel() {
    }

    public Object getAnimatedValue() {
        return null;
    }

    public static Object ofFloat(Object p0, Object p1, Object p2, Object p3) {
        return null;
    }

    public interface AnimatorUpdateListener {
    }
}
