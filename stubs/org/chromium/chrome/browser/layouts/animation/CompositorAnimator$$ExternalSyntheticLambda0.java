// Stand-in for the browser engine's CompositorAnimator value supplier: yields the fixed value it was made with (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public class CompositorAnimator$$ExternalSyntheticLambda0 implements java.util.function.Supplier<Float> {

    // --- kept ---
    private final float mValue;

    public CompositorAnimator$$ExternalSyntheticLambda0(int kind, float value) {
        mValue = value;
    }

    @Override
    public Float get() {
        return mValue;
    }
    // --- end kept ---
}
