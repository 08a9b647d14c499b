package com.yandex.browser.tablist.view;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/** Finishes one tab's removal slide started by TabListItemAnimator. */
public final class TabListRemoveAnimationListener implements ViewPropertyAnimatorListener {
    public final TabListItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimatorCompat animation;

    public TabListRemoveAnimationListener(TabListItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    /**
     * Clearing the listener first keeps the animator from calling back into this object if it is
     * reused for another animation.
     */
    @Override
    public void onAnimationEnd(View view) {
        animation.setListener(null);
        // The view is returned to its resting position and full opacity, so a recycled view does
        // not keep its removal state.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);

        animator.dispatchAnimationFinished(holder);
        // isRunning is checked only after this holder leaves mRemoveAnimations, so the last
        // finishing removal is the one that reports all animations finished.
        animator.mRemoveAnimations.remove(holder);
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
