/*
 * Keeps a stack of bars in mBars, first element on top and visible, and adds or removes their
 * views in the TabUiBarsController container. Only one show or hide runs at a time: while
 * mIsTransitionInProgress is set, further requests are queued as commands, and finishTransition
 * runs the next one. Non-animated paths finish within the call; animated ones set mTransitingBar
 * and are finished by the layout transition listener when the view's animation ends. Queued
 * commands always replay non-animated.
 */
package com.yandex.browser.omnibar;

import android.animation.LayoutTransition;
import android.view.View;

import java.util.LinkedList;

public final class OmnibarSwitcher {
    /**
     * Stack of shown bars; index 0 is the top bar, and index 1 is set GONE while it is covered.
     */
    public final LinkedList mBars = new LinkedList();
    public boolean mIsTransitionInProgress;
    public final OmnibarSwitcher$OnSwitchedListener$1 mSwitchedListener = OmnibarSwitcher$OnSwitchedListener$1.STUB;
    public final TabUiBarsController mTabUiBarsController;
    /**
     * Pending show and hide commands, deduplicated by their equals.
     */
    public final LinkedList mTransitionQueue = new LinkedList();
    /**
     * Bar whose animated show or hide is in flight; the transition listener only reacts to this
     * bar's view.
     */
    public Bar mTransitingBar;

    public OmnibarSwitcher(TabUiBarsController tabUiBarsController) {
        this.mTabUiBarsController = tabUiBarsController;
        // Registered once here; it calls finishTransition when the transiting bar's animation
        // ends, which releases the queue.
        OmnibarSwitcher$LayoutTransitionListener listener = new OmnibarSwitcher$LayoutTransitionListener(this, 0);
        this.mTabUiBarsController.mLayoutTransition.addTransitionListener(listener);
    }

    public final void doHide(Bar bar, boolean z) {
        // Hiding the top bar: the bar below is made VISIBLE first so it is in place as the top one
        // leaves.
        if (bar.equals(this.mBars.peekFirst())) {
            if (this.mBars.size() > 1) {
                Bar bar2 = (Bar) this.mBars.get(1);
                if (bar2 != null) {
                    this.mTabUiBarsController.setChildVisibilityWithoutTransition(0, bar2.getView());
                }
            }
            View view = ((Bar) this.mBars.pollFirst()).getView();
            // z means animated: a plain removeView lets the DISAPPEARING animation run, and the
            // listener finishes the transition.
            if (z) {
                this.mTabUiBarsController.getView().removeView(view);
            } else {
                // Remove the view without playing the disappearing animation.
                LayoutTransition layoutTransition = this.mTabUiBarsController.mLayoutTransition;
                layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
                this.mTabUiBarsController.getView().removeView(view);
                // Re-enabled straight away so later removals animate again.
                layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
            }
        } else if (this.mBars.contains(bar)) {
            // A bar below the top is removed with no animation since it is not the visible one;
            // with z set no animation will reach the listener, so onHide and finishTransition run
            // here instead.
            this.mBars.remove(bar);
            View view2 = bar.getView();
            LayoutTransition layoutTransition = this.mTabUiBarsController.mLayoutTransition;
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
            this.mTabUiBarsController.getView().removeView(view2);
            layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
            if (z) {
                bar.onHide();
                finishTransition();
            }
        }
    }

    public final void doShow(Bar bar, boolean z) {
        // A view already attached is not pushed again; finishTransition clears the flag the caller
        // just set, otherwise every later request would be queued behind it.
        if (bar.getView().getParent() != null) {
            finishTransition();
            return;
        }
        // The new bar goes on top and is forced VISIBLE (0) in case it was left GONE from an
        // earlier cover.
        this.mBars.offerFirst(bar);
        bar.getView().setVisibility(0);
        if (z) {
            View view = bar.getView();
            this.mTabUiBarsController.getView().addView(view);
        } else {
            // Add the view without playing the appearing animation.
            View view2 = bar.getView();
            LayoutTransition layoutTransition = this.mTabUiBarsController.mLayoutTransition;
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
            // Index -1 appends at the end of the container, the same place addView(view) uses.
            this.mTabUiBarsController.getView().addView(view2, -1);
            layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        }
    }

    /**
     * In-flight state is cleared before running the next command, because that command checks
     * mIsTransitionInProgress and would otherwise requeue itself. Only one command is polled; a
     * command that starts a transition calls finishTransition again when done, which polls the
     * next.
     */
    public final void finishTransition() {
        this.mTransitingBar = null;
        this.mIsTransitionInProgress = false;
        if (!this.mTransitionQueue.isEmpty()) {
            ((Runnable) this.mTransitionQueue.poll()).run();
        }
    }

    public final void hideAnimated(Bar bar) {
        // Example: while A is animating in, hideAnimated(A) is queued once; a second identical
        // call finds an equal command in the queue and adds nothing.
        if (this.mIsTransitionInProgress) {
            scheduleCommandIfNotExist(new OmnibarSwitcher$HideCommand(this, bar));
            return;
        }
        if (this.mBars.contains(bar)) {
            // No prepared view, or a window not VISIBLE (0): falls back to the non-animated path,
            // which finishes on its own instead of waiting on the listener.
            if (!this.mTabUiBarsController.mViewProvider.isViewPrepared() || this.mTabUiBarsController.getView().getWindowVisibility() != 0) {
                hideNotAnimated(bar);
                return;
            }
            // Flag and transiting bar are set before doHide so the listener can match this bar
            // when its animation ends.
            this.mIsTransitionInProgress = true;
            this.mTransitingBar = bar;
            doHide(bar, true);
        }
    }

    public final void hideNotAnimated(Bar bar) {
        if (this.mIsTransitionInProgress) {
            scheduleCommandIfNotExist(new OmnibarSwitcher$HideCommand(this, bar));
            return;
        }
        if (this.mBars.contains(bar)) {
            // Flag is held while doHide runs, then onHide and finishTransition complete the hide
            // within this call.
            this.mIsTransitionInProgress = true;
            doHide(bar, false);
            bar.onHide();
            finishTransition();
        }
    }

    public final void scheduleCommandIfNotExist(Runnable runnable) {
        if (!this.mTransitionQueue.contains(runnable)) {
            this.mTransitionQueue.offer(runnable);
        }
    }

    public final void showAnimated(Bar bar) {
        if (this.mIsTransitionInProgress) {
            scheduleCommandIfNotExist(new OmnibarSwitcher$ShowCommand(this, bar));
            return;
        }
        // Showing a bar already in the stack does nothing, not even moving it to the top.
        if (!this.mBars.contains(bar)) {
            if (!this.mTabUiBarsController.mViewProvider.isViewPrepared() || this.mTabUiBarsController.getView().getWindowVisibility() != 0) {
                showNotAnimated(bar);
                return;
            }
            // Completion comes from the listener: onShow at APPEARING start, then covering the bar
            // below and finishTransition at the end.
            this.mIsTransitionInProgress = true;
            this.mTransitingBar = bar;
            doShow(bar, true);
        }
    }

    public final void showNotAnimated(Bar bar) {
        if (this.mIsTransitionInProgress) {
            scheduleCommandIfNotExist(new OmnibarSwitcher$ShowCommand(this, bar));
            return;
        }
        if (!this.mBars.contains(bar)) {
            this.mIsTransitionInProgress = true;
            doShow(bar, false);
            bar.onShow();
            // Without an animation, the newly covered bar is set GONE (8) here rather than in the
            // listener.
            if (this.mBars.size() > 1) {
                Bar bar2 = (Bar) this.mBars.get(1);
                if (bar2 != null) {
                    View view2 = bar2.getView();
                    this.mTabUiBarsController.setChildVisibilityWithoutTransition(8, view2);
                }
            }
            finishTransition();
        }
    }
}
