/*
 * Animator listener that resets a view after its animation stops, with the behavior chosen by
 * classId. In mode 0 it clears the view's layer type on end or cancel. In mode 1 it hides the view
 * and restores full alpha when the two-argument end callback fires. Every other callback falls
 * through to SimpleAnimatorListener.
 */
package com.yandex.browser.base.ui.animators;

import android.animation.Animator;
import android.view.View;

import com.yandex.browser.base.utils.SimpleAnimatorListener;

public final class AlphaAnimator$ViewStateListener extends SimpleAnimatorListener {
    // 0: drops the view's layer when the animation stops; 1: hides the view when the animation ends
    public final int classId;
    public final View mView;

    public AlphaAnimator$ViewStateListener(int classId, View view) {
        super(0);
        this.classId = classId;
        this.mView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (classId) {
            case 0:
                // Cancel and end both reset the layer, so a layer set up before start does not
                // outlive an interrupted animation.
                this.mView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (classId) {
            case 0:
                this.mView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Mode 1 reacts only to this overload; the one-argument end and cancel callbacks fall
        // through to the superclass for it.
        switch (classId) {
            case 1:
                this.mView.setVisibility(View.GONE);
                // Alpha goes back to 1 after hiding, so the view is fully opaque when it is shown
                // again later.
                this.mView.setAlpha(1.0F);
                return;
            default:
                super.onAnimationEnd(animation, isReverse);
                return;
        }
    }
}
