/*
 * Completion listener for a panel animation toward a given state. On a normal end it commits that
 * state with the stored reason and then clears the view's animator; on cancel it only clears the
 * animator, so the state is not committed.
 */
package com.yandex.browser.inside.view;

import org.chromium.components.browser_ui.widget.animation.CancelAwareAnimatorListener;

public final class InsideView$6 extends CancelAwareAnimatorListener {
    public final InsidePanelState state;
    public final int reason;
    public final InsideView view;

    public InsideView$6(InsideView insideView, InsidePanelState physicalState, int i) {
        super();
        this.state = physicalState;
        this.reason = i;
        this.view = insideView;
    }

    @Override // org.chromium.components.browser_ui.widget.animation.CancelAwareAnimatorListener
    public final void onCancel() {
        this.view.mAnimator = null;
    }

    @Override // org.chromium.components.browser_ui.widget.animation.CancelAwareAnimatorListener
    public final void onEnd() {
        InsideView insideView = this.view;
        insideView.commitPhysicalState(this.state, this.reason);
        // Once mAnimator is null, a collapse offset change re-renders the teaser instead of
        // retargeting the animation.
        insideView.mAnimator = null;
    }
}
