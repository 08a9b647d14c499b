/*
 * Animator end listener with two modes, selected by classId. Id 0 follows the show animation: it
 * clears the animator, restarts a 2-second hide timer and moves the video view into the controls
 * container. Other ids follow the fade-out: they clear the animator and hide the container.
 */
package com.yandex.browser.pip;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.SimpleAnimatorListener;

import yads.PipVideoControls;

public final class PipVideoControls$1 extends SimpleAnimatorListener {
    public final int classId;
    public final PipVideoControls component;

    public PipVideoControls$1(PipVideoControls aliceTabComponent, int classId) {
        super(0);
        this.classId = classId;
        this.component = aliceTabComponent;
    }

    @Override // com.yandex.browser.base.utils.SimpleAnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int id = this.classId;
        final PipVideoControls aliceTabComponent = this.component;
        switch (id) {
            case 0:
                aliceTabComponent.animator = null;
                // Schedule the controls to hide again after a delay.
                Handler handler = (Handler) aliceTabComponent.handler;
                PipVideoControls$$ExternalSyntheticLambda0 hideRunnable = (PipVideoControls$$ExternalSyntheticLambda0) aliceTabComponent.hideRunnable;
                // Removing before posting keeps a single pending hide and restarts the 2000 ms
                // countdown from now. Example: two shows 1 s apart hide 2 s after the second.
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 2000L);
                ViewGroup viewGroup = (ViewGroup) aliceTabComponent.controlsContainer;
                View view = (View) aliceTabComponent.videoView;
                ViewGroup parent = (ViewGroup) view.getParent();
                // A view with no parent stays detached, and a view already inside the container is
                // left where it is; only a view under another parent is moved.
                if (parent == null || parent.equals(viewGroup)) {
                    return;
                }
                parent.removeView(view);
                viewGroup.addView(view);
                return;
            default:
                // Visibility 8 is View.GONE, so the faded container also stops taking layout
                // space.
                aliceTabComponent.animator = null;
                ((ViewGroup) aliceTabComponent.controlsContainer).setVisibility(8);
                return;
        }
    }
}
