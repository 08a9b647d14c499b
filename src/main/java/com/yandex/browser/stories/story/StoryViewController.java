/*
 * Drives one story's slides inside the stories pager and hands off to the pager at either end of
 * the story. The constructor collects the views and builds the listeners, then init fills the
 * content view, progress bar and timer observer. Each slide change runs the same steps: set the
 * progress bar to the new index, report zero progress, zero elapsedMs, restart the animator and
 * fire the slide's shown callback. content is indexed by contentView's current slide here and in
 * the gesture listener, so the two must stay aligned. hideStory detaches the listeners, stops the
 * timer when rotation is enabled and resets the progress display.
 */
package com.yandex.browser.stories.story;

import android.animation.TimeAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Pending$keyMap$2;
import androidx.room.util.DBUtilApp;

import coil.util._Collections;

import com.yandex.divpro.stories.view.SausagesProgressBar;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.menu.items.SeparatorViewProvider;
import com.yandex.browser.stories.StoriesInsetsObservable;
import com.yandex.browser.stories.StoriesProgressBarAppearance;
import com.yandex.browser.stories.StoriesReporter;
import com.yandex.browser.stories.StoriesRotationConfig;
import com.yandex.browser.stories.StoriesSlide;
import com.yandex.browser.stories.StoriesViewControllerLambda;
import com.yandex.browser.stories.StoriesVisibilityObservable;
import com.yandex.browser.stories.pager.StoriesPagerAdapter;
import com.yandex.browser.stories.pager.StoriesPagerScroller;
import com.yandex.divpro.stories.pager.StoriesPagerView;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;


import kotlin.collections.CollectionsKt;

public final class StoryViewController {
    public final StoriesProgressBarAppearance appearance;
    public final StoriesRotationConfig rotationConfig;
    public final AlertDialogBuilder lifecycleDispatcher;
    public final StoriesPagerScroller scroller;
    public final NavigationBarSystemState pagerViewController;
    public final StoriesInsetsObservable storiesInsetsObservable;
    public final StoriesVisibilityObservable visibilityObservable;
    /**
     * Slide timer whose animator is started and cancelled as a TimeAnimator; elapsedMs is zeroed
     * whenever a slide starts over.
     */
    public final StoryDurationController rotationController;
    public final StoriesPagerView pager;
    public final View progressFade;
    public final SausagesProgressBar progressBar;
    public final StoriesReporter reporter;
    /**
     * Main-looper handler the gesture listener posts its delayed hold report to.
     */
    public final Handler holdReporterHandler;

    public final StoryContentView contentView;
    /**
     * Slides of this story, looked up by contentView's current index for their view creator, hold
     * callback and shown callback.
     */
    public final List<StoriesSlide> content;

    public final StoryViewController$gestureListener$1 gestureListener;
    public final StoryViewController$lifecycleListener$1 lifecycleListener;
    public final Pending$keyMap$2 scrollStateListener;
    public final ForwardingLiveData$$ExternalSyntheticLambda0 insetsObserver;

    /**
     * Held weakly, so this reference alone does not keep the starting slide view alive.
     */
    public WeakReference<View> currentStoryView;

    public StoryViewController(
            Story story,
            StoryViewProvider providers,
            StoriesReporter reporter,
            StoriesPagerScroller scroller,
            SeparatorViewProvider pagerViewHolder,
            StoryDurationController rotationController,
            NavigationBarSystemState pagerViewController,
            StoriesInsetsObservable storiesInsetsObservable,
            AlertDialogBuilder lifecycleDispatcher,
            StoriesProgressBarAppearance appearance,
            StoriesRotationConfig rotationConfig,
            StoriesVisibilityObservable visibilityObservable) {
        this.reporter = reporter;
        this.scroller = scroller;
        this.rotationController = rotationController;
        this.pagerViewController = pagerViewController;
        this.storiesInsetsObservable = storiesInsetsObservable;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.appearance = appearance;
        this.rotationConfig = rotationConfig;
        this.visibilityObservable = visibilityObservable;

        pager = (StoriesPagerView) pagerViewHolder.getView();
        // The provider fills in its views when getView() is first called
        View progressFade = (View) providers.progressFade;
        // Each of the three views is read from providers, and if it is still null, getView() is
        // called once before reading it again.
        if (progressFade == null) {
            providers.getView();
            progressFade = (View) providers.progressFade;
        }
        this.progressFade = progressFade;
        SausagesProgressBar progress = (SausagesProgressBar) providers.progress;
        if (progress == null) {
            providers.getView();
            progress = (SausagesProgressBar) providers.progress;
        }
        progressBar = progress;
        holdReporterHandler = new Handler(Looper.getMainLooper());
        StoryContentView storyContent = (StoryContentView) providers.content;
        if (storyContent == null) {
            providers.getView();
            storyContent = (StoryContentView) providers.content;
        }
        contentView = storyContent;
        // This field points at the story's own list, so both refer to the same slides.
        content = story.content;
        gestureListener = new StoryViewController$gestureListener$1(this);
        lifecycleListener = new StoryViewController$lifecycleListener$1(this);
        scrollStateListener = new Pending$keyMap$2(this, 3);
        insetsObserver = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 21);
        StoryViewController$storiesOpenAnimationObserver$1 openAnimationObserver =
                new StoryViewController$storiesOpenAnimationObserver$1(this);
        // Registers the open-animation observer on the visibility observable's observer list.
        visibilityObservable.observers.addObserver(openAnimationObserver);
        // init runs last because it uses contentView, progressBar, content and insetsObserver, all
        // of which are assigned above.
        init(story.startSlidePosition);
    }

    public final void init(int storySlidePosition) {
        List<StoriesSlide> slides = content;
        // Collects each slide's viewCreator in slide order; because a List is a Collection, the
        // initial capacity is its size.
        ArrayList viewCreators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slides, 10));
        for (StoriesSlide storySlide : slides) {
            viewCreators.add(storySlide.viewCreator);
        }

        // When rotation is disabled, the bar is hidden, but its sausage count and progress are
        // still set below.
        if (rotationConfig.enabled) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            _Collections.gone(progressBar);
        }

        // One sausage per slide. The progress passed in is the slide index plus a fraction that is
        // 0 at every call here, e.g. 2.0 on the third slide.
        progressBar.setSausageCount(slides.size());
        StoryContentView contentView = this.contentView;
        // Progress is read back from getCurrentSlide() rather than from storySlidePosition, so it
        // follows the position contentView actually ended up on.
        View initWithContent = contentView.initWithContent(storySlidePosition, viewCreators);
        currentStoryView = new WeakReference<>(initWithContent);
        progressBar.setProgress((float) contentView.getCurrentSlide() + 0.0f);
        reporter.onProgress(0.0f);
        ((SingleIteratorObserverList) rotationController.observers).addObserver(new StoryViewController$init$2(this));
        StoriesInsetsObservable storiesInsetsObservable = this.storiesInsetsObservable;
        // observeForever is not bound to a lifecycle owner, so the observer stays active until
        // hideStory removes it.
        storiesInsetsObservable.getInsets().observeForever(insetsObserver);
    }

    public final void prevSlide() {
        // On an empty list, DBUtilApp.assertsAreIgnored() is called and execution goes on; because
        // empty blocks the in-story step, control reaches the pager branch.
        boolean empty = ((List) contentView.content).isEmpty();
        if (empty) {
            DBUtilApp.assertsAreIgnored();
        }

        int i = contentView.currentSlide;
        // Moving back within the story: e.g. from slide 2, currentSlide becomes 1, and addSlide(1)
        // runs before the child at index 0 is removed.
        if (!empty && i != 0) {
            contentView.currentSlide = i - 1;
            contentView.addSlide(i - 1);
            contentView.removeViewAt(0);
            progressBar.setProgress((float) contentView.getCurrentSlide() + 0.0f);
            reporter.onProgress(0.0f);
            rotationController.elapsedMs = 0F;
            ((TimeAnimator) rotationController.animator).start();
            shownCallback();
            return;
        }

        // The content view is on its first slide, so the pager position decides whether to leave
        // the story.
        NavigationBarSystemState pagerViewController = this.pagerViewController;
        int currentItem = ((StoriesPagerView) pagerViewController.windowInsetsController).getCurrentItem() - 1;
        // E.g. pager item 0 gives -1, so the first slide of the first story restarts from zero
        // through the usual reset steps; any later story scrolls one page back.
        if (currentItem < 0) {
            progressBar.setProgress(contentView.getCurrentSlide() + 0.0f);
            reporter.onProgress(0.0f);
            rotationController.elapsedMs = 0F;
            ((TimeAnimator) rotationController.animator).start();
            shownCallback();
        } else {
            ((StoriesPagerScroller) pagerViewController.contrastEnforcer).smoothScrollTo(-1.0f);
        }
    }

    public final void nextSlide() {
        // A true result is treated as a move within the story and gets the reset steps; false
        // hands off to the pager.
        if (contentView.nextSlide()) {
            progressBar.setProgress((float) contentView.getCurrentSlide() + 0.0f);
            reporter.onProgress(0.0f);
            rotationController.elapsedMs = 0F;
            ((TimeAnimator) rotationController.animator).start();
            shownCallback();
            return;
        }

        NavigationBarSystemState pagerViewController = this.pagerViewController;
        int currentItem = ((StoriesPagerView) pagerViewController.windowInsetsController).getCurrentItem();
        // On the last story (e.g. item 4 of 5, since 4 >= 5 - 1) the all-viewed callback runs;
        // otherwise the pager scrolls one page forward. With no stories, size - 1 is -1, so item 0
        // also counts as last.
        if (currentItem >= ((StoriesPagerAdapter) pagerViewController.window).stories.size() - 1) {
            StoriesViewControllerLambda onAllStoriesViewed = (StoriesViewControllerLambda) pagerViewController.animator;
            // If no callback is set, reaching the end of the last story does nothing.
            if (onAllStoriesViewed != null) {
                onAllStoriesViewed.invoke();
            }
        } else {
            ((StoriesPagerScroller) pagerViewController.contrastEnforcer).smoothScrollTo(1.0f);
        }
    }

    /**
     * content.get throws if the index is out of range, so contentView's slide count must match
     * content.
     */
    public final void shownCallback() {
        int currentSlide = contentView.getCurrentSlide();
        content.get(currentSlide).shownCallback.invoke();
    }

    public final void hideStory() {
        // Taps and scroll-state changes stop reaching this controller from here on.
        pager.getGestureListeners().remove(gestureListener);
        scroller.scrollStateListeners.removeObserver(scrollStateListener);
        // The timer is zeroed and cancelled only when rotation is enabled; otherwise it is left as
        // it is.
        if (rotationConfig.enabled) {
            rotationController.elapsedMs = 0F;
            ((TimeAnimator) rotationController.animator).cancel();
        }

        ((SingleIteratorObserverList) lifecycleDispatcher.alertDialogBuilder).removeObserver(lifecycleListener);
        // Balances the observeForever call in init.
        storiesInsetsObservable.getInsets().removeObserver(insetsObserver);
        // Progress is left on the current slide index with zero fraction, e.g. 3.0 for the fourth
        // slide.
        float currentSlide = (float) contentView.getCurrentSlide();
        progressBar.setProgress(0.0f + currentSlide);
        reporter.onProgress(0.0f);
    }
}
