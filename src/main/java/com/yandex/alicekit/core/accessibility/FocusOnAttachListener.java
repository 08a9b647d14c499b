/*
 * A one-shot attach listener that passes accessibility focus to a second view. On the first attach
 * it unregisters itself from the view it was added to. It then posts a FocusRunnable to the target
 * view 100 ms later. Detaching does nothing, so a listener whose view never attaches stays
 * registered.
 */
package com.yandex.alicekit.core.accessibility;

import android.view.View;

public final class FocusOnAttachListener implements View.OnAttachStateChangeListener {
    public final View doOnAttachView;
    public final View gainFocusView;
    // 0 posts a FocusRunnable of kind 0, anything else one of kind 1
    public final int kind;

    public FocusOnAttachListener(View doOnAttachView, View gainFocusView, int kind) {
        this.kind = kind;
        this.doOnAttachView = doOnAttachView;
        this.gainFocusView = gainFocusView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0:
                // It is removed before posting, so a later re-attach cannot post a second
                // runnable.
                this.doOnAttachView.removeOnAttachStateChangeListener(this);
                View targetView = this.gainFocusView;
                FocusRunnable focusRunnable = new FocusRunnable(0, targetView);
                targetView.postDelayed(focusRunnable, 100L);
                return;
            default:
                this.doOnAttachView.removeOnAttachStateChangeListener(this);
                View targetView2 = this.gainFocusView;
                FocusRunnable focusRunnable2 = new FocusRunnable(1, targetView2);
                targetView2.postDelayed(focusRunnable2, 100L);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
