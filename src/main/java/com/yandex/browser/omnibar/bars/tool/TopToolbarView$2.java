/*
 * Animator end listener for the toolbar that clears the pending animator reference and, for the
 * hide kind, also detaches orientation tracking and hides the toolbar view.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TopToolbarView$2 extends AnimatorListenerAdapter {
    public final int mKind;
    public final TopToolbarView mToolbarView;

    public TopToolbarView$2(TopToolbarView topToolbarView, int kind) {
        super();
        this.mKind = kind;
        this.mToolbarView = topToolbarView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Kind 0 only drops the animator reference; every other kind takes the hide path, which
        // sets the root view GONE (8).
        switch (this.mKind) {
            case 0:
                this.mToolbarView.mPendingAnimator = null;
                return;
            default: {
                // Hiding animation finished: stop tracking orientation and hide the toolbar.
                TopToolbarView topToolbarView = this.mToolbarView;
                topToolbarView.mPendingAnimator = null;
                topToolbarView.mOrientationController.removeOrientationChangeListener(topToolbarView.mOrientationListener);
                topToolbarView.mView.setVisibility(8);
                return;
            }
        }
    }
}
