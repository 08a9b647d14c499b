/*
 * Drives the bottom navigation toolbar's shown and hidden states. The constructor wires touch
 * listeners, the state listener, an observer on the padding orchestrator's live data and a
 * visibility observer, then applies the current visibility without animation.
 * updateToolbarVisibility either jumps the translation and padding at once or, when animating,
 * calls animateToolbarAppearance, which keeps at most one ValueAnimator in
 * mCurrentToolbarAnimator. Padding changes go through mContentPaddingOrchestrator by setting
 * errorsCorrected and calling updatePaddingValue. If the toolbar has no height yet when hidden,
 * hiding is deferred through a pre-draw listener held in mHideOnPreDrawListener.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.animation.ValueAnimator;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.aztec.AztecDetectorResult;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import ru.yandex.common.util.AnimationUtils;
import ru.yandex.searchplugin.dialog.AliceActivity$1;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$StateListener;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessor;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.navigation.ContentScrollObserver;
import ru.yandex.searchplugin.navigation.toolbar.touch.BottomNavigationToolbarOnTouchListener;
import ru.yandex.searchplugin.navigation.toolbar.touch.ButtonsOnTouchListener;

public final class BottomNavigationToolbarController {
    public final BottomNavigationToolbar mBottomNavigationToolbar;
    public final ContentScrollObserver mContentScrollObserver;
    public final AztecDetectorResult mContentPaddingOrchestrator;
    /**
     * Pre-draw listener registered while the toolbar had zero height during a hide. It is removed
     * and set to null when the toolbar is shown.
     */
    public AliceActivity$1 mHideOnPreDrawListener;
    public final int mBottomMenuElevation;
    /**
     * Kind 0 observer: each value it receives resets the home button animation.
     */
    public final BottomNavigationToolbarController$Observer mMenuObserver;
    public final BottomNavigationToolbarOnTouchListener mBottomNavigationToolbarOnTouchListener;
    public final BottomNavigationToolbarOffsetAccessor mOffsetAccessor;
    /**
     * True unless START_APP_UI_FEATURE is enabled with its collapsing_bottom_toolbar param set.
     * While true, the controller does not subscribe to content scroll.
     */
    public boolean mPinExpanded;
    public final ShowMenuAccess mShowMenuAccess;
    /**
     * At most one animator exists at a time, because every new animation and every immediate jump
     * cancels the previous one first.
     */
    public ValueAnimator mCurrentToolbarAnimator;
    public final int mToolbarExpandedHeight;
    /**
     * Guards against adding this controller to the scroll observer's listeners twice.
     */
    public boolean mContentScrollListenersAttached;

    public BottomNavigationToolbarController(FragmentActivity activity, BottomNavigationToolbar bottomNavigationToolbar, ContentScrollObserver contentScrollObserver, AztecDetectorResult contentPaddingOrchestrator, BottomNavigationToolbar$StateListener stateListener, ShowMenuAccess showMenuAccess, NtpBottomNavigationToolbarVisibilityController ntpBottomNavigationToolbarVisibilityController) {
        this.mMenuObserver = new BottomNavigationToolbarController$Observer(this, 0);
        this.mCurrentToolbarAnimator = null;
        this.mContentScrollListenersAttached = false;
        this.mBottomNavigationToolbar = bottomNavigationToolbar;
        this.mContentScrollObserver = contentScrollObserver;
        this.mContentPaddingOrchestrator = contentPaddingOrchestrator;
        Resources resources = activity.getResources();
        this.mToolbarExpandedHeight = resources.getDimensionPixelSize(R.dimen.bottom_navigation_toolbar_expanded_height);
        this.mBottomMenuElevation = resources.getDimensionPixelSize(R.dimen.bottom_menu_elevation);
        this.mShowMenuAccess = showMenuAccess;
        // Pinned unless both the feature is on and the param is true. For example, feature on with
        // param false gives pinned true, so no scroll listener is added.
        boolean pinExpanded = !Features.START_APP_UI_FEATURE.isEnabled() || !ConfigCore.getParam_gJ3kvFI(Features.START_APP_UI_FEATURE, "collapsing_bottom_toolbar", false);
        this.mPinExpanded = pinExpanded;
        this.mOffsetAccessor = bottomNavigationToolbar.getOffsetAccessor();
        boolean pinned = this.mPinExpanded;
        if (!pinned && !this.mContentScrollListenersAttached) {
            contentScrollObserver.mListeners.add(this);
            this.mContentScrollListenersAttached = true;
        }
        BottomNavigationToolbarOnTouchListener bottomNavigationToolbarOnTouchListener = new BottomNavigationToolbarOnTouchListener(activity, showMenuAccess, bottomNavigationToolbar);
        this.mBottomNavigationToolbarOnTouchListener = bottomNavigationToolbarOnTouchListener;
        bottomNavigationToolbar.getClick2ExpandView().setOnTouchListener(bottomNavigationToolbarOnTouchListener);
        bottomNavigationToolbar.setStateListener(stateListener);
        bottomNavigationToolbar.setButtonsOnTouchListener(new ButtonsOnTouchListener(bottomNavigationToolbar, showMenuAccess));
        ((MutableLiveData) contentPaddingOrchestrator.points).observeForever(new BottomNavigationToolbarController$Observer(this, 1));
        // The initial state is applied without animation. Later changes arrive through the
        // visibility observer with their own animate flag.
        updateToolbarVisibility(ntpBottomNavigationToolbarVisibilityController.canShowToolbar(), false);
        ntpBottomNavigationToolbarVisibilityController.addObserver((NtpBottomNavigationToolbarVisibilityController$VisibilityListener) this::updateToolbarVisibility);
    }

    /**
     * Cancels any running animation first, so two animators never drive the translation together.
     * Equal endpoints return after that cancel, leaving no animator. Otherwise a 150 ms linear
     * animator is started and updates the translation through ToolbarTranslationListener.
     */
    public final void animateToolbarAppearance(float from, float to) {
        ValueAnimator valueAnimator = this.mCurrentToolbarAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.mCurrentToolbarAnimator = null;
        }
        if (Float.compare(from, to) == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(150L);
        animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        animator.addUpdateListener(new BottomNavigationToolbarController$ToolbarTranslationListener(this));
        // The height captured now lets the listener recognize a hide, whose target in
        // updateToolbarVisibility is this same getHeight().
        animator.addListener(new BottomNavigationToolbarController$ToolbarAnimatorListener(this, to, this.mBottomNavigationToolbar.getHeight()));
        animator.start();
        this.mCurrentToolbarAnimator = animator;
    }

    /**
     * Shows or hides the toolbar, either animated or at once. For example, an animated hide with
     * translationY 0 and height 150 animates 0 to 150, and an animated show from there animates
     * 150 back to 0.
     */
    public final void updateToolbarVisibility(boolean visible, boolean animate) {
        AztecDetectorResult contentPaddingOrchestrator = this.mContentPaddingOrchestrator;
        BottomNavigationToolbar bottomNavigationToolbar = this.mBottomNavigationToolbar;
        if (visible) {
            // A pending deferred-hide listener is removed on show, so it no longer runs on the
            // next pre-draw.
            if (this.mHideOnPreDrawListener != null) {
                bottomNavigationToolbar.getViewTreeObserver().removeOnPreDrawListener(this.mHideOnPreDrawListener);
                this.mHideOnPreDrawListener = null;
            }
            bottomNavigationToolbar.setHiddenState(false);
            if (animate) {
                animateToolbarAppearance(bottomNavigationToolbar.getTranslationY(), 0.0f);
                return;
            }
            // Immediate show: stop any animation so it cannot override the jump, set
            // errorsCorrected to 1 and update padding, then put the translation at 0.
            ValueAnimator valueAnimator = this.mCurrentToolbarAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.mCurrentToolbarAnimator = null;
            }
            contentPaddingOrchestrator.errorsCorrected = 1;
            contentPaddingOrchestrator.updatePaddingValue();
            bottomNavigationToolbar.setTranslation(0.0f);
            return;
        }
        bottomNavigationToolbar.setHiddenState(true);
        if (animate) {
            // Animated hide targets the current getHeight(), the value the animator listener
            // compares mTo with before setting errorsCorrected to 3 at start.
            animateToolbarAppearance(bottomNavigationToolbar.getTranslationY(), bottomNavigationToolbar.getHeight());
            return;
        }
        ValueAnimator valueAnimator2 = this.mCurrentToolbarAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
            this.mCurrentToolbarAnimator = null;
        }
        // Immediate hide sets errorsCorrected to 3 and updates padding before the translation
        // changes.
        contentPaddingOrchestrator.errorsCorrected = 3;
        contentPaddingOrchestrator.updatePaddingValue();
        // Not laid out yet: defer hiding until the toolbar has a height.
        if (bottomNavigationToolbar.getHeight() == 0 && this.mHideOnPreDrawListener == null) {
            // Registered only once: a second hide while the listener is pending finds it set and
            // falls through to setTranslation.
            AliceActivity$1 hideListener = new AliceActivity$1(this, 6);
            this.mHideOnPreDrawListener = hideListener;
            bottomNavigationToolbar.getViewTreeObserver().addOnPreDrawListener(hideListener);
            return;
        }
        // Immediate hide uses the dimension-resource height, whereas the animated path uses
        // getHeight().
        bottomNavigationToolbar.setTranslation(this.mToolbarExpandedHeight);
    }
}
