/*
 * Single AnimatorListenerAdapter whose kind picks one of eight behaviours, each casting container
 * to its own target type. The behaviours are a state-provider restart loop, a fast scroller fade,
 * a PopupUi cleanup, a view show or hide, two main-cycle starters, a toolbar hide, and a popup
 * label. The boolean mIsCancelled has two roles. For some kinds it records a cancel so that
 * onAnimationEnd skips its follow-up; for kinds 2, 3 and 5 it is a mode fixed at construction and
 * read at start and end. The constructors differ only in how they set kind and that flag.
 */
package ru.yandex.searchlib.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.EditText;

import androidx.camera.view.ScreenFlashView$2;
import androidx.recyclerview.widget.FastScroller;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.search.SearchBar;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.browser.base.ui.animators.ValueAnimator;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.omnibar.OmnibarViewController;
import com.yandex.browser.omnibar.OmnibarViewController$1;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController$$ExternalSyntheticLambda2;
import com.yandex.browser.utils.AnimatorDestroyHelper;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchlib.ui.labelinglayout.LabelingLayout$PopupLabel;

import yads.AliceDeviceStateProvider;

public final class SplashAnimationListener extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance performs.
    public final int kind;
    /**
     * Records cancels for kinds 0, 1, 4, 6 and 7. For kinds 2, 3 and 5 it is a mode flag, and
     * cancels leave it unchanged.
     */
    public boolean mIsCancelled;
    /**
     * The target object. Its expected type depends on kind, and a mismatch fails with
     * ClassCastException inside the callbacks.
     */
    public final Object container;

    // The flag only distinguishes this overload; the listener starts uncancelled.
    public SplashAnimationListener(Object obj, int i, boolean z) {
        this.kind = i;
        this.container = obj;
    }

    /**
     * Presets the flag; for kinds 2, 3 and 5 this selects the mode read at start and end.
     */
    public SplashAnimationListener(Object obj, boolean z, int i) {
        this.kind = i;
        this.container = obj;
        this.mIsCancelled = z;
    }

    /**
     * Fixes kind 3. With z true the view is made visible at start and stays visible. With z false
     * the view is made invisible at end.
     */
    public SplashAnimationListener(View view, boolean z) {
        this.kind = 3;
        this.mIsCancelled = z;
        this.container = view;
    }

    public SplashAnimationListener(Object obj, int i) {
        this.kind = i;
        this.container = obj;
        this.mIsCancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Kinds 0, 4, 6 and 7 mark the cancel, and kind 1 does too but without the super call.
        // Kinds 2, 3 and 5 only reach the adapter's empty default.
        switch (kind) {
            case 0:
                super.onAnimationCancel(animator);
                mIsCancelled = true;
                return;
            case 1:
                mIsCancelled = true;
                return;
            case 4:
                super.onAnimationCancel(animator);
                mIsCancelled = true;
                return;
            case 6:
                super.onAnimationCancel(animator);
                mIsCancelled = true;
                return;
            case 7:
                mIsCancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;

        }

    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (kind) {
            case 0:
                // Kind 0 repeats: unless cancelled, it resets the provider and restarts the same
                // animator, looping until a cancel. The flag is never cleared here, so once
                // cancelled this listener stops restarting.
                if ((boolean) mIsCancelled) {
                    return;
                }
                ((AliceDeviceStateProvider) container).resetState();
                animator.start();
                return;
            case 1:
                final FastScroller fastScroller = (FastScroller) container;
                // The cancel is consumed here and the flag cleared, so the next end of the reused
                // show/hide animator is handled normally.
                if (mIsCancelled) {
                    mIsCancelled = false;
                    return;
                }
                // A final animated value of 0 resets both the animation state and the scroller
                // state to 0. Any other value sets animation state 2 and redraws the RecyclerView.
                if (((Float) fastScroller.mShowHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    fastScroller.mAnimationState = 0;
                    fastScroller.setState(0);
                    return;
                } else {
                    fastScroller.mAnimationState = 2;
                    fastScroller.mRecyclerView.invalidate();
                    return;
                }
            case 2:
                final PopupUi popupUi = ((PopupUi) container);
                final EditText field = (EditText) popupUi.delegate;
                final boolean isCancelled = mIsCancelled;
                // The flag picks the value passed to _access$200. At start, set passes 0 and clear
                // passes 1; at end the values are swapped, 1 and 0.
                PopupUi._access$200(popupUi, ((isCancelled ? 1 : 0) != 0) ? 1.0f : 0.0f);
                // Alpha, clip bounds and corner radii are restored at end whatever the flag holds.
                field.setAlpha(1.0f);
                final SearchBar searchBar = (SearchBar) popupUi.dialogObserver;
                if (searchBar != null) {
                    searchBar.getTextView().setAlpha(1.0f);
                }
                field.setClipBounds(null);
                final ClippableRoundedCornerLayout syncViewFactory = (ClippableRoundedCornerLayout) popupUi.syncViewFactory;
                syncViewFactory.path = null;
                // Eight zeros: an x and a y radius for each of the four corners, as Path
                // round-rect radii are laid out.
                syncViewFactory.cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                syncViewFactory.invalidate();
                // expandedCornerRadii is cleared only when the flag is false.
                if (!isCancelled) {
                    final MaterialMainContainerBackHelper backCallback = (MaterialMainContainerBackHelper) popupUi.hideCallback;
                    backCallback.expandedCornerRadii = null;
                    return;
                }
                return;
            case 3:
                if (!mIsCancelled) {
                    ((View) container).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 4:
                // Kinds 4 and 6 start the main cycle only when no cancel was recorded. Their
                // controllers come from two different packages.
                if ((boolean) mIsCancelled) {
                    return;
                }
                ((OknyxAnimationControllerBase) container).doStartMainCycle();
                return;
            case 5:
                // At end, kind 5 hides the toolbar view and drops the pending animator even after
                // a cancel, because its cancel sets no flag.
                final ToolbarViewController toolbarViewController = (ToolbarViewController) container;
                toolbarViewController.mToolbarView.setVisibility(View.INVISIBLE);
                toolbarViewController.mPendingAnimator = null;
                return;
            case 6:
                if ((boolean) mIsCancelled) {
                    return;
                }
                ((com.yandex.quark.oknyx.OknyxAnimationControllerBase) container).doStartMainCycle();
                return;
            default:
                // Kind 7 and any other unmatched kind land here. The label is hidden only when no
                // cancel was recorded; the flag is then cleared and text alpha reset to 1, ready
                // for the next run.
                final LabelingLayout$PopupLabel popupLabel = (LabelingLayout$PopupLabel) container;
                if (!mIsCancelled) {
                    popupLabel.hide(false);
                }
                mIsCancelled = false;
                popupLabel.mLabelTextView.setAlpha(1.0f);
                return;
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (kind) {
            case 2:
                PopupUi ui = (PopupUi) container;
                PopupUi._access$200(ui, this.mIsCancelled ? 0.0f : 1.0f);
                break;
            case 3:
                if (mIsCancelled) {
                    ((View) container).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 5:

                ToolbarViewController toolbarViewController = ((ToolbarViewController) container);
                // For kind 5 the flag selects how the omnibar comes back. True cancels any running
                // omnibar animator and fades the omnibar in. False shows it at once at full alpha.
                final boolean isWasFastCollapsed = this.mIsCancelled;
                Optional<OmnibarViewController> omnibarOptional = toolbarViewController.mOmnibarViewController;
                OmnibarViewController omnibarViewController = null;
                if (omnibarOptional.isPresent()) {
                    omnibarViewController = omnibarOptional.get();
                }
                if (omnibarViewController != null) {
                    if (isWasFastCollapsed) {
                        final AnimatorDestroyHelper animatorDestroyHelper = omnibarViewController.mAnimatorDestroyHelper;
                        // The fade is skipped when the destroy helper is already destroyed, which
                        // leaves the omnibar as it was.
                        if (!animatorDestroyHelper.isDestroyed) {
                            final Animator mCurrentAnimator = omnibarViewController.mCurrentAnimator;
                            if (mCurrentAnimator != null) {
                                mCurrentAnimator.cancel();
                            }
                            omnibarViewController.mCurrentAnimator = null;
                            omnibarViewController.setVisibility(View.VISIBLE);
                            final AlphaAnimator alphaAnimator = new AlphaAnimator(omnibarViewController.getView$1(), false);
                            // animateFloat(0, 250, 0, 1) configures the fade. The animator is
                            // added to the helper's list only if it has already started at this
                            // point.
                            alphaAnimator.animateFloat(0L, 250L, 0.0f, 1.0f);
                            ValueAnimator mAnimator = alphaAnimator.mAnimator;

                            if (mAnimator.isStarted()) {
                                animatorDestroyHelper.animators.add(mAnimator);
                            }

                            ScreenFlashView$2 listener = (new ScreenFlashView$2(animatorDestroyHelper, 11));
                            mAnimator.addListener(listener);

                            // Stored as the current animator before it starts, so a later run can
                            // cancel it through mCurrentAnimator.
                            omnibarViewController.mCurrentAnimator = mAnimator;
                            mAnimator.addListener(new OmnibarViewController$1(omnibarViewController, 0));
                            omnibarViewController.mCurrentAnimator.start();
                        }
                    } else {
                        // 0 is View.VISIBLE.
                        omnibarViewController.setVisibility(0);
                        omnibarViewController.setAlpha(1.0f);
                    }
                }

                // Each observer's controller is marked as toolbar not shown and then updates its
                // controls visibility. The loop returns once the iterator is exhausted.
                Iterator it = toolbarViewController.mObservers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (observerListIterator.hasNext()) {
                        Search2BroBrowserControlsViewController browserControlsController = ((Search2BroBrowserControlsViewController$$ExternalSyntheticLambda2) observerListIterator.next()).f$0;
                        browserControlsController.mIsToolbarShown = false;
                        browserControlsController.updateControlsVisibility();
                    } else {
                        return;
                    }
                }
            default:
                // Kinds other than 2, 3 and 5 do nothing at start beyond the adapter's empty
                // default.
                super.onAnimationStart(animator);
                return;

        }

    }
}
