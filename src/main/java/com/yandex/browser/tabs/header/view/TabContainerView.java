/*
 * A LinearLayout of header tabs that builds its own LayoutTransition after inflation and lets
 * callers switch it on or off. It listens to its own transitions to track whether any animation is
 * running. While one runs, it suppresses sibling shifting for a removal that starts, and it
 * restores that once everything has finished.
 */
package com.yandex.browser.tabs.header.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.yazeka.R;

public class TabContainerView extends LinearLayout implements LayoutTransition.TransitionListener {
    public LayoutTransition mLayoutTransition;
    public TabContainerView$OnAnimationListener mOnAnimationListener;
    public boolean mTransitionIsRunning;

    public TabContainerView(Context context) {
        super(context);
    }

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOnAnimationListener(TabContainerView$OnAnimationListener onAnimationListener) {
        this.mOnAnimationListener = onAnimationListener;
    }

    public void setTransitionAnimationsEnabled(boolean enabled) {
        boolean isTransitionAnimationsEnabled;
        if (getLayoutTransition() != null) {
            isTransitionAnimationsEnabled = true;
        } else {
            isTransitionAnimationsEnabled = false;
        }
        // Acts only when the requested state differs from the current one: enabling installs
        // mLayoutTransition and disabling installs null. Enabling before onFinishInflate installs
        // null, because the transition is not built yet.
        if (enabled != isTransitionAnimationsEnabled) {
            LayoutTransition layoutTransition = null;
            if (enabled) {
                layoutTransition = this.mLayoutTransition;
            }
            setLayoutTransition(layoutTransition);
        }
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        Resources resources = getResources();
        this.mLayoutTransition = new LayoutTransition();
        // APPEARING (2): a new child slides from one tab height below its slot up to translationY
        // 0.
        this.mLayoutTransition.setAnimator(2, ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, new float[]{(float) resources.getDimensionPixelSize(R.dimen.custo_header_tab_height), 0.0f}));
        // DISAPPEARING (3): a removed child animates TabView.HIDE_PROGRESS from 0 to 1 instead of
        // fading.
        this.mLayoutTransition.setAnimator(3, ObjectAnimator.ofFloat(null, TabView.HIDE_PROGRESS, new float[]{0.0f, 1.0f}));
        // Zero start delays for the four add/remove types make every animation begin at once
        // rather than waiting for the others.
        this.mLayoutTransition.setStartDelay(0, 0);
        this.mLayoutTransition.setStartDelay(2, 0);
        this.mLayoutTransition.setStartDelay(1, 0);
        this.mLayoutTransition.setStartDelay(3, 0);
        this.mLayoutTransition.setDuration((long) resources.getInteger(R.integer.custo_header_anim_duration));
        // CHANGING (4) is off by default in LayoutTransition. Enabling it animates layout changes
        // not caused by adding or removing children, with no delay or stagger.
        this.mLayoutTransition.enableTransitionType(4);
        this.mLayoutTransition.setStartDelay(4, 0);
        this.mLayoutTransition.setStagger(4, 0);
        // Ancestors animate their own bounds too, so the header's containers resize smoothly with
        // the tab strip.
        this.mLayoutTransition.setAnimateParentHierarchy(true);
        // Self-registration feeds startTransition and endTransition, which keep
        // mTransitionIsRunning.
        this.mLayoutTransition.addTransitionListener(this);
    }

    public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        if (!this.mTransitionIsRunning && this.mOnAnimationListener != null) {
            int i = TabHeaderScrollContainerView.clinit;
        }
        // A removal (3) that begins while another animation is in progress disables
        // CHANGE_DISAPPEARING (1), so siblings do not shift for it. endTransition re-enables it.
        if (this.mTransitionIsRunning && transitionType == 3) {
            transition.disableTransitionType(1);
        }
        this.mTransitionIsRunning = true;
    }

    public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // Called once per finished child animation; only when the whole transition is idle is the
        // flag cleared and CHANGE_DISAPPEARING turned back on.
        if (!transition.isRunning()) {
            this.mTransitionIsRunning = false;
            transition.enableTransitionType(1);
        }
        if (!this.mTransitionIsRunning && this.mOnAnimationListener != null) {
            int i = TabHeaderScrollContainerView.clinit;
        }
    }
}
