/*
 * One LayoutTransition listener class serving two owners chosen by classId: 0 drives
 * OmnibarSwitcher's bar transitions, any other value toggles animation status on a
 * BrowserControlsAndroidAnimationController reached through a Div2CardSpec's blockFactory. For the
 * switcher, the start and end callbacks only act on the view of mTransitingBar, and the end
 * callback is what completes an animated show or hide.
 */
package com.yandex.browser.omnibar;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.tabs.controls.BrowserControlsAndroidAnimationController;
import com.yandex.morda.div2.Div2CardSpec;

public final class OmnibarSwitcher$LayoutTransitionListener implements LayoutTransition.TransitionListener {
    /**
     * 0 means this$0 is an OmnibarSwitcher; any other value means it is a Div2CardSpec.
     */
    public final int classId;
    public final Object this$0;

    public OmnibarSwitcher$LayoutTransitionListener(Object obj, int i) {
        this.classId = i;
        this.this$0 = obj;
    }

    @Override // android.animation.LayoutTransition.TransitionListener
    public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        switch (this.classId) {
            case 0:
                // Transitions of other views, or with no bar in flight, are ignored; every
                // transition type on the transiting bar's view ends in finishTransition, which
                // clears the in-flight state and runs the next queued command.
                if (((OmnibarSwitcher) this.this$0).mTransitingBar != null && ((OmnibarSwitcher) this.this$0).mTransitingBar.getView().equals(view)) {
                    // 2 is LayoutTransition.APPEARING: the new top bar finished appearing, so the
                    // bar now second in the stack is set GONE (8) without its own transition; 3 is
                    // DISAPPEARING, where the removed bar gets onHide at the end of its animation.
                    if (transitionType == 2) {
                        if (!((OmnibarSwitcher) this.this$0).mBars.isEmpty() && ((OmnibarSwitcher) this.this$0).mBars.size() > 1) {
                            Bar actionBar = (Bar) ((OmnibarSwitcher) this.this$0).mBars.get(1);
                            if (actionBar != null) {
                                View actView = actionBar.getView();
                                ((OmnibarSwitcher) this.this$0).mTabUiBarsController.setChildVisibilityWithoutTransition(8, actView);
                            }
                        }
                    } else if (transitionType == 3) {
                        ((OmnibarSwitcher) this.this$0).mTransitingBar.onHide();
                    }
                    ((OmnibarSwitcher) this.this$0).finishTransition();
                    return;
                }
                return;
            // Other owner: the end of a transition reports animation stopped (false), and the
            // start callback reports true.
            default:
                ((BrowserControlsAndroidAnimationController) ((Div2CardSpec) this.this$0).blockFactory).updateAnimationStatus(false);
                return;
        }
    }

    @Override // android.animation.LayoutTransition.TransitionListener
    public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        switch (this.classId) {
            case 0:
                if (((OmnibarSwitcher) this.this$0).mTransitingBar != null && ((OmnibarSwitcher) this.this$0).mTransitingBar.getView().equals(view)) {
                    // Only APPEARING starts call onShow, so an animated show notifies the bar as
                    // its animation begins, while a hidden bar is told at the end instead.
                    if (transitionType == 2) {
                        ((OmnibarSwitcher) this.this$0).mTransitingBar.onShow();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((BrowserControlsAndroidAnimationController) ((Div2CardSpec) this.this$0).blockFactory).updateAnimationStatus(true);
                return;
        }
    }
}
