/*
 * Ends a swipe-bar fade-out: $r8$classId 0 only hides the view, and any other value also removes
 * it from the window manager while it is attached.
 */
package com.yandex.overlayview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class OverlaySwipeViewController$1 extends AnimatorListenerAdapter {
    public final int $r8$classId;
    public final OverlaySwipeViewController this$0;

    public OverlaySwipeViewController$1(OverlaySwipeViewController overlaySwipeViewController, int classId) {
        this.$r8$classId = classId;
        this.this$0 = overlaySwipeViewController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        OverlaySwipeViewController controller = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                // Hide the swipe bar
                super.onAnimationEnd(animator);
                View swipeView = controller.mSwipeView;
                // ViewPropertyAnimator keeps its listener for later animations, so it is cleared
                // here to stop this callback from running again on the next fade.
                swipeView.animate().setListener(null);
                swipeView.setVisibility(8);
                return;
            }
            default: {
                // Hide the swipe bar and detach it from the window
                super.onAnimationEnd(animator);
                controller.mSwipeView.animate().setListener(null);
                View swipeView = controller.mSwipeView;
                swipeView.setVisibility(8);
                // Removing a view that is not attached to the window manager throws, so detachment
                // is checked first and any running animation is cancelled before removal.
                if (swipeView.isAttachedToWindow()) {
                    swipeView.animate().cancel();
                    controller.mWindowManager.removeView(swipeView);
                }
                return;
            }
        }
    }
}
