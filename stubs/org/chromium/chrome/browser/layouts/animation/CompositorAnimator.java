// Stand-in for the browser engine's CompositorAnimator (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public class CompositorAnimator {
    public Object mEndValue;

    public Object mStartValue;

    public void cancel() {
    }

    public Object getAnimatedValue() {
        return null;
    }

    public interface AnimatorUpdateListener {
    }
}
