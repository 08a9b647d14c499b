/*
 * Drives the page-loading progress bar from ProgressManager's start, update and finish events. It
 * records whether loading has finished and reports each change to registered ProgressListener
 * observers as a "loading" flag. Bar animation goes through a ProgressBarAnimator fetched lazily
 * from the view controller on each event. The bar's view also comes from the view controller,
 * through its ProgressBarViewProvider. Visibility can be blocked by a bitmask of reasons; while
 * any bit is set, a running animation is hidden. The drawable is re-chosen on each event, on a
 * restart after a stop, and depending on whether the active page is a search or yazeka_app page.
 * The constructor wires the instance into progress, activity, URL, theme and fullscreen
 * notifications.
 */
package com.yandex.browser.progress;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.ILoadingProgressListener;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.browser.base.ui.animators.ProgressAnimator;
import com.yandex.browser.config.Config;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.turboapps.wow.WowController$$ExternalSyntheticLambda1;
import com.yandex.div.DivBaseBlock;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import melvirix.render.Measures;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class GenericProgressController implements ActivityCreateWithNative, ActivityStartStopWithNative, ILoadingProgressListener {
    /**
     * Set on every activity stop and never cleared here. onActivityStartWithNative reads it to
     * decide whether to refresh the drawable.
     */
    public boolean mActivityWasStopped;
    public boolean mAnimationInProgress;
    public final ProgressController$1 mEndAnimationListener;
    /**
     * Starts true, so progress updates that arrive before any start event are ignored.
     */
    public boolean mFinished;
    public boolean mIsVisible;
    public final ObserverList mListeners;
    public boolean mVisibilityForbidden;
    public final ProgressController$1 mStartAnimationListener;
    public final DivBaseBlock mViewController;
    public final TitleHolder mTitleHolder;
    public final Optional mAbroHistograms;
    /**
     * Bitmask of reasons that currently forbid showing the bar. Visibility is blocked whenever any
     * bit is set.
     */
    public int mVisibilityForbiddenFor;

    public GenericProgressController(
            ProgressManager progressManager,
            DivBaseBlock viewController,
            TitleHolder titleHolder,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            FullscreenState fullscreenState,
            SwitchThemeController switchThemeController) {
        // Marks loading as finished at construction, before any listener registration below can
        // deliver events.
        this.mFinished = true;
        this.mListeners = new ObserverList();
        this.mStartAnimationListener = new ProgressController$1(this, 0);
        this.mEndAnimationListener = new ProgressController$1(this, 1);
        this.mViewController = viewController;
        this.mTitleHolder = titleHolder;
        this.mAbroHistograms = Optional.Empty;
        ProgressControllerUrlListener progressController$$ExternalSyntheticLambda0 = new ProgressControllerUrlListener(this, 0);
        titleHolder.addUrlChangeListener(progressController$$ExternalSyntheticLambda0);
        switchThemeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 11));
        progressManager.addListener(this);
        activityCallbackDispatcher.addListener(this);
        this.mVisibilityForbiddenFor = 0;
        fullscreenState.addListener(new WowController$$ExternalSyntheticLambda1(this, 1));
    }

    /**
     * Clears the given reason bits. Only the step from a non-zero mask to zero unblocks the bar.
     * For example, with mask 0b11, allowing 0b01 leaves 0b10 and nothing changes; allowing 0b10
     * then makes it 0, clears mVisibilityForbidden, and shows the bar if an animation is running.
     */
    public final void allowVisibilityFor(int i) {
        int i2 = 1;
        boolean z = this.mVisibilityForbiddenFor != 0;
        this.mVisibilityForbiddenFor &= ~i;
        if (z) {
            if (this.mVisibilityForbiddenFor != 0) {
                i2 = 0;
            }
            if (i2 != 0) {
                this.mVisibilityForbidden = false;
                if (this.mAnimationInProgress) {
                    setProgressVisibilityForced(true);
                }
            }
        }
    }

    /**
     * Adds the given reason bits. Only the step from zero to non-zero blocks the bar. For example,
     * forbidding 0b01 on an empty mask hides a running animation; forbidding 0b10 afterwards only
     * widens the mask.
     */
    public final void forbidVisibilityFor(int i) {
        boolean wasForbidden = this.mVisibilityForbiddenFor != 0;
        this.mVisibilityForbiddenFor |= i;
        if (!wasForbidden && this.mVisibilityForbiddenFor != 0) {
            this.mVisibilityForbidden = true;
            if (this.mAnimationInProgress) {
                setProgressVisibilityForced(false);
            }
        }
    }

    /**
     * Sends each observer the negation of mFinished, so true means loading is in progress.
     */
    public final void notifyObserversOfLoadingStatus() {
        Iterator it = this.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ProgressListener progressListener = (ProgressListener) observerListIterator.next();
            boolean z = !this.mFinished;
            progressListener.onLoadingStateChange(z);
        }
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onActivityStartWithNative() {
        // Refreshes the drawable only when loading is still in progress and the activity has been
        // stopped at least once.
        if (this.mFinished || !this.mActivityWasStopped) {
            return;
        }
        updateProgressDrawable();
    }

    @Override
    public final void onActivityStopWithNative() {
        this.mActivityWasStopped = true;
    }

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressFinish(Measures measures) {
        // Runs the finish animation only on the first finish after a start, so repeated finish
        // events do not restart it. The drawable is refreshed either way.
        if (!this.mFinished) {
            this.mFinished = true;
            notifyObserversOfLoadingStatus();
            ProgressBarAnimator progressBarAnimator = (ProgressBarAnimator) ((LazyProvider) ((DivBaseBlock) this.mViewController).paddingModifier).get();
            // Cancelling first detaches every listener of the previous set, so a start animation
            // still running will not report to its listener.
            progressBarAnimator.cancelPreviousAnimation();
            ProgressAnimator progressAnimator = progressBarAnimator.mProgressAnimator;
            ProgressBar progressBar = progressBarAnimator.mProgressBar;
            // Stores the bar's current value as the fake progress, so a start that interrupts this
            // animation resumes from here.
            progressBarAnimator.mFakeProgressCurrent = progressBar.getProgress();
            int progress = progressBar.getProgress();
            ValueAnimator valueAnimator = progressAnimator.mAnimator;
            valueAnimator.isRunning();
            progressAnimator.mProgressAnimationListener.mEndValue = 100;
            valueAnimator.setStartDelay(0L);
            // Fills the bar to 100. With the animator's constructor flags (all simplify flags
            // true, custom time -1), this takes 0 ms.
            valueAnimator.setDuration(progressBarAnimator.mSimplifyProgress ? 0L : 200L);
            valueAnimator.setIntValues(progress, 100);
            AlphaAnimator alphaAnimator = progressBarAnimator.mAlphaAnimator;
            float alpha = progressBar.getAlpha();
            // The fade-out delay is 50 ms when fade-out is simplified and 0 otherwise. Its
            // duration is the custom time if set, else 0 (simplified) or 100 ms. With the
            // constructor's flags this gives a 50 ms delay and a 0 ms fade to alpha 0.
            alphaAnimator.animateFloat(progressBarAnimator.mSimplifyFadeOut ? 50L : 0L, progressBarAnimator.mCustomFinishAlphaTime != -1 ? progressBarAnimator.mCustomFinishAlphaTime : progressBarAnimator.mSimplifyFadeOut ? 0 : 100, alpha, 0.0f);
            AnimatorSet createAnimatorSet = progressBarAnimator.createAnimatorSet();
            progressBarAnimator.mCurrentAnimatorSet = createAnimatorSet;
            // Orders the fade to play after the fill completes, so the bar reaches 100 before it
            // disappears.
            createAnimatorSet.play(progressBarAnimator.mAlphaAnimator.mAnimator).after(progressAnimator.mAnimator);
            progressBarAnimator.mCurrentAnimatorSet.addListener(this.mEndAnimationListener);
            progressBarAnimator.mCurrentAnimatorSet.start();
        }
        updateProgressDrawable();
    }

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressStart(Measures measures) {
        // Marks loading as started before notifying, so observers receive true.
        this.mFinished = false;
        notifyObserversOfLoadingStatus();
        // Resets the bar to 0 and picks the drawable for the page that is now active.
        DivBaseBlock divBaseBlock = this.mViewController;
        ((ProgressBar) ((ProgressBarViewProvider) divBaseBlock.mBlockId).getView()).setProgress(0);
        updateProgressDrawable();
        ProgressBarAnimator progressBarAnimator = (ProgressBarAnimator) ((LazyProvider) ((DivBaseBlock) divBaseBlock).paddingModifier).get();
        ProgressBar progressBar = progressBarAnimator.mProgressBar;
        AnimatorSet animatorSet = progressBarAnimator.mCurrentAnimatorSet;
        // Reads whether the previous set was running before cancelling it, because cancelling
        // stops it and the answer would always be false afterwards.
        boolean z = animatorSet != null && animatorSet.isRunning();
        progressBarAnimator.cancelPreviousAnimation();
        if (!z) {
            // A fresh load with no running animation begins at a random fake value from 10 to 19
            // and alpha 0.3. For example, nextInt returning 4 gives 14.
            int nextInt = ProgressBarAnimator.sRandom.nextInt(10) + 10;
            progressBarAnimator.mFakeProgressCurrent = nextInt;
            progressBar.setAlpha(0.3f);
            progressBar.setProgress(nextInt);
        } else {
            // When a previous animation was cut off, it resumes from the stored fake progress
            // instead of jumping to a new random value.
            progressBar.setProgress(progressBarAnimator.mFakeProgressCurrent);
        }
        AnimatorSet createAnimatorSet = progressBarAnimator.createAnimatorSet();
        progressBarAnimator.mCurrentAnimatorSet = createAnimatorSet;
        createAnimatorSet.addListener(this.mStartAnimationListener);
        AlphaAnimator alphaAnimator = progressBarAnimator.mAlphaAnimator;
        float alpha = progressBar.getAlpha();
        // Fades to full opacity over 300 ms, or instantly when fade-in is simplified.
        alphaAnimator.animateFloat(0L, !progressBarAnimator.mSimplifyFadeIn ? 300 : 0, alpha, 1.0f);
        progressBarAnimator.mCurrentAnimatorSet.play(progressBarAnimator.mAlphaAnimator.mAnimator);
        progressBarAnimator.mCurrentAnimatorSet.start();
        Optional optional = this.mAbroHistograms;
        if (!optional.isPresent()) {
            return;
        }
        ((Lazy) optional.get()).get().getClass();
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressUpdate(Measures measures) {
        // Ignores updates once loading has finished, so late events cannot move the bar after the
        // finish animation.
        if (this.mFinished) {
            return;
        }
        int i = measures.width;
        DivBaseBlock divBaseBlock = this.mViewController;
        // Forwards only increases. For example, with the bar at 40, an update of 30 is dropped and
        // an update of 55 is animated.
        if (i > ((ProgressBar) ((ProgressBarViewProvider) divBaseBlock.mBlockId).getView()).getProgress()) {
            ((ProgressBarAnimator) ((LazyProvider) ((DivBaseBlock) divBaseBlock).paddingModifier).get()).animateIntermediateProgress(i);
        }
        updateProgressDrawable();
    }

    public final void removeListener(ProgressListener progressListener) {
        this.mListeners.removeObserver(progressListener);
    }

    /**
     * Sets the bar VISIBLE when true and INVISIBLE (4) when false. INVISIBLE keeps the bar's
     * layout space.
     */
    public final void setProgressVisibilityForced(boolean z) {
        this.mIsVisible = z;
        ((ProgressBar) ((ProgressBarViewProvider) this.mViewController.mBlockId).getView()).setVisibility(z ? 0 : 4);
        Iterator it = this.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            } else {
                ((ProgressListener) observerListIterator.next()).getClass();
            }
        }
    }

    public final void updateProgressDrawable() {
        boolean z;
        // Yandex search pages always use the mode 2 drawable.
        if (this.mTitleHolder.mActiveTitle.isYandexSearch()) {
            z = true;
        } else if (Config.isYazekaApp()) {
            // Pages opened with yazeka_app=1 use the search drawable too
            Uri uri = this.mTitleHolder.mActiveTitle.getUriWithDecodedIdn();
            // getQueryParameter throws on opaque URIs, so those are treated as having no
            // parameter. For example, a hierarchical URI with query yazeka_app=1 gives mode 2,
            // while an opaque URI gives mode 1.
            String yazekaApp = uri.isOpaque() ? null : uri.getQueryParameter("yazeka_app");
            z = "1".equals(yazekaApp);
        } else {
            z = false;
        }
        DivBaseBlock divBaseBlock = this.mViewController;
        if (z) {
            ((ProgressBar) ((ProgressBarViewProvider) divBaseBlock.mBlockId).getView()).setProgressDrawable(divBaseBlock.getDrawableByMode(2));
        } else {
            ((ProgressBar) ((ProgressBarViewProvider) divBaseBlock.mBlockId).getView()).setProgressDrawable(divBaseBlock.getDrawableByMode(1));
        }
    }
}
