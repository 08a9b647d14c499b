// Stand-in for the browser engine's CompositorAnimator..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public class CompositorAnimator$$ExternalSyntheticLambda0 {
    public CompositorAnimator$$ExternalSyntheticLambda0() {
    }

    public CompositorAnimator$$ExternalSyntheticLambda0(int p0, float p1) {
    }
}
