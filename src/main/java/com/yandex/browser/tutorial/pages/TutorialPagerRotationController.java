/*
 * Runs the tutorial pager's automatic page rotation. A TimeAnimator drives the rotation, and a
 * segmented progress bar shows which page is current. The constructor hooks listeners onto the
 * pager view, onto observer lists held by the pager view controller and the audio wrapper, and
 * onto the scroller's scroll-state listeners. Rotation may start only after the pager has been
 * laid out. isViewReady gates runRotation, isRotationPaused records an explicit pause, and
 * startRotation resets the progress state before running the animator again unless rotation is
 * paused.
 */
package com.yandex.browser.tutorial.pages;

import android.animation.TimeAnimator;
import android.view.View;

import com.yandex.browser.base.ui.view.SausagesProgressBar;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.stories.story.StoryDurationController;
import com.yandex.browser.tabs.navigation.TabMapObserver;
import com.yandex.browser.tutorial.TutorialLifecycleAdapter;
import com.yandex.browser.tutorial.TutorialViewProvider;
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.DataCleanerObserver;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

import com.yandex.browser.tutorial.TutorialAnimatorFactory;
import com.yandex.browser.stories.story.StoryDurationController$AnimatorListener;

public final class TutorialPagerRotationController {
    public final TutorialPagePreset pagePreset;
    public final TutorialReporter reporter;
    public final NavigationBarSystemState pagerViewController;
    public final TutorialPagerScroller scroller;

    public final TimeAnimator progressAnimator;
    public final SausagesProgressBar progressView;

    /**
     * currentDuration and currentProgress are both reset to zero by startRotation before the
     * animator restarts.
     */
    public long currentDuration;
    public float currentProgress;
    /**
     * Set to true only by pauseRotation and cleared only when runRotation actually starts the
     * animator. startRotation and the layout adapter read it so that they do not resume a paused
     * rotation.
     */
    public boolean isRotationPaused;
    /**
     * Stays false until the pager has been laid out. While it is false, runRotation returns
     * without starting the animator.
     */
    public boolean isViewReady;

    public TutorialPagerRotationController(TutorialViewProvider viewProvider,
                                           final TutorialPagerViewProvider pagerViewProvider,
                                           final TutorialAnimatorFactory callbackController,
                                           SafeAudioTrackWrapper wrapper,
                                           TutorialReporter reporter,
                                           NavigationBarSystemState pagerViewController,
                                           TutorialPagerScroller scroller,
                                           TutorialPagePreset pagePreset) {
        this.reporter = reporter;
        this.pagerViewController = pagerViewController;
        this.scroller = scroller;
        this.pagePreset = pagePreset;

        // The cast assumes the view found under this id is a SausagesProgressBar. Any other view
        // type throws ClassCastException.
        progressView = (SausagesProgressBar) viewProvider.findViewById(R.id.tutorial_progress_bar);

        final TimeAnimator progressAnimator = new TimeAnimator();
        // The animator is registered with callbackController through a WeakReference, so that list
        // entry alone does not keep the animator reachable.
        callbackController.mCancelables.add(new WeakReference<>(progressAnimator));
        this.progressAnimator = progressAnimator;

        TutorialPagerView.PageGestureListener gestureListener =
                new TutorialPagerRotationGestureListener(this);

        View.OnLayoutChangeListener layoutChangeListener =
                new OnLayoutChangeListenerAdapter(this);

        // The bar gets one segment per page of the preset held in pagerViewController.navBar.
        progressView.setSausageCount(((TutorialPagePreset) pagerViewController.navBar).pages.size());

        final StoryDurationController$AnimatorListener timeListener =
                new StoryDurationController$AnimatorListener(this, 1);
        // The same listener object is registered both as the per-frame time listener and as the
        // start/end/cancel listener.
        this.progressAnimator.setTimeListener(timeListener);
        this.progressAnimator.addListener(timeListener);

        TutorialPagerView pagerView = (TutorialPagerView) pagerViewProvider.getView();
        pagerView.pageGestureListeners.addObserver(gestureListener);

        // Rotation can only start once the pager has been laid out.
        if (!(isViewReady = pagerView.isLaidOut())) {
            // Start is deferred: on the first layout, OnLayoutChangeListenerAdapter sets
            // isViewReady and calls runRotation.
            pagerView.addOnLayoutChangeListener(layoutChangeListener);
        } else {
            ((SingleIteratorObserverList) pagerViewController.animator).addObserver(
                    new DataCleanerObserver(this, 13));
            // The view is already laid out and nothing has paused rotation yet, so startRotation
            // resets the progress and starts the animator at once.
            startRotation();
        }
        ((SingleIteratorObserverList) wrapper.delegate).addObserver(
                new TutorialLifecycleAdapter(this, 2));
        // The scroller notifies these listeners each time smoothScrollTo successfully begins a
        // fake drag.
        scroller.scrollStateListeners.addObserver(
                new TabMapObserver(this, 20));
    }

    /**
     * A one-shot layout listener that marks the pager ready and starts rotation the first time the
     * pager is laid out.
     */
    private static class OnLayoutChangeListenerAdapter implements View.OnLayoutChangeListener {
        private final TutorialPagerRotationController mRotationController;

        OnLayoutChangeListenerAdapter(final TutorialPagerRotationController rotationController) {
            mRotationController = rotationController;
        }

        @Override
        public void onLayoutChange(final View view,
                                   final int left,
                                   final int top,
                                   final int right,
                                   final int bottom,
                                   final int oldLeft,
                                   final int oldTop,
                                   final int oldRight,
                                   final int oldBottom) {
            // The adapter removes itself first, so later layout passes do not start rotation
            // again.
            view.removeOnLayoutChangeListener(this);
            mRotationController.isViewReady = true;
            // A pause requested before the first layout still holds, so rotation stays stopped.
            if (!mRotationController.isRotationPaused) {
                mRotationController.runRotation();
            }
        }
    }

    /**
     * Calling this repeatedly is harmless; only the first call cancels the animator.
     */
    public void pauseRotation() {
        if (isRotationPaused) {
            return;
        }
        isRotationPaused = true;
        progressAnimator.cancel();
    }

    public void runRotation() {
        // The method does nothing before the first layout or while the pager is in a fake drag,
        // for example during smoothScrollTo's animation. In that case the pause flag is left
        // unchanged.
        if (!isViewReady || scroller.pager.isFakeDragging()) {
            return;
        }
        isRotationPaused = false;
        progressAnimator.start();
    }

    public void startRotation() {
        // The animator is cancelled first so the restart begins from zero rather than continuing
        // the old run.
        progressAnimator.cancel();
        // The bar receives the pager's current item index, for example 2 when the third page is
        // showing.
        progressView.setProgress(((TutorialPagerView) pagerViewController.windowInsetsController).getCurrentItem());
        currentDuration = 0;
        currentProgress = 0;
        if (!isRotationPaused) {
            runRotation();
        }
    }
}
