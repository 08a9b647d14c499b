// Stand-in for the browser engine's LoadingView.2.1 (its native library is not available).
package org.chromium.ui.widget;

public class LoadingView$2$1 implements android.animation.Animator.AnimatorListener {
    public LoadingView$2$1() {
    }

    public LoadingView$2$1(Object p0, int p1) {
    }

    public void onAnimationRepeat(android.animation.Animator p0) {
    }

    public void onAnimationEnd(android.animation.Animator p0) {
    }

    public void onAnimationCancel(android.animation.Animator p0) {
    }

    public void onAnimationStart(android.animation.Animator p0) {
    }
}
