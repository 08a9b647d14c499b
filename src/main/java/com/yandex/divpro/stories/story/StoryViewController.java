/*
 * Drives playback of one story made of slides. The constructor loads each slide's data into the
 * content view, starting at the story's start slide, moves the progress bar to that slide and adds
 * a progress listener to the rotation controller. pauseStory and resumeStory stop or start the
 * rotation animator together with any media player on the current slide; resume acts only while
 * the pager is not fake-dragged and the content is fully visible. nextSlide moves forward inside
 * the story and, past its last slide, either reports that the whole pager finished or closes this
 * story and scrolls the pager. hideStory detaches the listeners and resets per-slide state.
 */
package com.yandex.divpro.stories.story;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.compose.runtime.Pending$keyMap$2;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.view2.Div2View;
import com.yandex.divpro.DismissSource;
import com.yandex.divpro.stories.StoriesSlide;
import com.yandex.divpro.stories.pager.StoriesPagerScroller;
import com.yandex.divpro.stories.pager.StoriesPagerView;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.divpro.utils.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;

public final class StoryViewController {
    public final StoryContentView contentView;
    public final List content;
    public final StoryGestureListener gestureListener;
    public final Handler holdReporterHandler;
    public final StoryViewController$LifecycleListener lifecycleListener;
    public final LifecycleOwner lifecycleOwner;
    public final StoriesPagerView pager;
    public final StoryProgressBar progressBar;
    public final StoriesPagerViewController pagerViewController;
    public final StoryRotationController rotationController;
    public final StoriesPagerScroller scroller;
    /**
     * Built in the constructor with this controller; hideStory removes it from the scroller's
     * scroll-state listeners, together with the gesture listener and the lifecycle observer.
     */
    public final Pending$keyMap$2 scrollStateListener;

    public StoryViewController(Story story, StoryViewProvider storyViewProvider, StoriesPagerScroller scroller, StoriesPagerViewProvider pagerViewProvider, StoryRotationController rotationController, StoriesPagerViewController pagerViewController, StoryProgressBarProvider progressBarProvider, LifecycleOwner lifecycleOwner) {
        this.scroller = scroller;
        this.rotationController = rotationController;
        this.pagerViewController = pagerViewController;
        this.lifecycleOwner = lifecycleOwner;
        this.pager = (StoriesPagerView) pagerViewProvider.getView();
        this.progressBar = progressBarProvider.get();
        this.holdReporterHandler = new Handler(Looper.getMainLooper());
        // The content view exists only after the provider has created its view.
        StoryContentView storyContentView = storyViewProvider.content;
        if (storyContentView == null) {
            storyViewProvider.getView();
            storyContentView = storyViewProvider.content;
        }
        this.contentView = storyContentView;
        this.content = story.getContent();
        this.gestureListener = new StoryGestureListener(this);
        this.lifecycleListener = new StoryViewController$LifecycleListener(this);
        this.scrollStateListener = new Pending$keyMap$2(this, 4);
        // The capacity is the slide count when the content is a collection, otherwise 10, so a
        // story with 5 slides allocates room for exactly 5 data items.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.content, 10));
        for (StoriesSlide storiesSlide : (Iterable<StoriesSlide>) this.content) {
            arrayList.add(storiesSlide.getData());
        }
        this.contentView.initWithContent(story.getStartSlidePosition(), arrayList);
        // Progress is measured in slides: if the content view starts on slide index 2, the bar is
        // set to 2.0.
        float currentSlide = this.contentView.getCurrentSlide() + 0.0f;
        this.progressBar.bar.setProgress(currentSlide);
        StoryProgressListener storyProgressListener = new StoryProgressListener(this);
        // Added on every construction; nothing in this class removes it again, not even hideStory.
        this.rotationController.progressListeners.add(storyProgressListener);
    }

    /**
     * Uses cancel rather than a pause on the animator; rotation restarts later through resumeStory
     * or startRotationOnCurrentSlide.
     */
    public static final void pauseStory(StoryViewController storyViewController) {
        storyViewController.rotationController.progressAnimator.cancel();
        StoryContentView storyContentView = storyViewController.contentView;
        // Only the current slide's view is touched; if the adapter has not created it yet, the
        // lookup gives null and only the animator stops.
        Div2View currentView = storyContentView.pagerAdapter.getViewAt(storyContentView.currentSlide);
        if (currentView != null) {
            DivPlayer findDivPlayer = ViewUtilsKt.findDivPlayer(currentView);
            if (findDivPlayer != null) {
                findDivPlayer.pause();
            }
        }
    }

    /**
     * Unlike startRotationOnCurrentSlide, this neither resets the progress bar nor zeroes the
     * rotation duration.
     */
    public static final void resumeStory(StoryViewController storyViewController) {
        StoryContentView storyContentView = storyViewController.contentView;
        // Resumes only while the pager is not fake-dragged and the story is fully visible.
        if (!storyViewController.scroller.getPager().isFakeDragging() && ViewUtilsKt.isFullyVisible(storyContentView)) {
            storyViewController.rotationController.progressAnimator.start();
            Div2View currentView = storyContentView.pagerAdapter.getViewAt(storyContentView.currentSlide);
            if (currentView != null) {
                DivPlayer findDivPlayer = ViewUtilsKt.findDivPlayer(currentView);
                if (findDivPlayer != null) {
                    findDivPlayer.play();
                }
            }
        }
    }

    /**
     * Order matters: the gesture listener is disabled and every listener is detached first, so no
     * gesture, lifecycle or scroll event can restart rotation while slides are being reset below.
     */
    public final void hideStory() {
        this.gestureListener.isEnabled = false;
        this.pager.getGestureListeners().remove(this.gestureListener);
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleListener);
        this.scroller.scrollStateListeners.remove(this.scrollStateListener);
        // The adapter is read from the content view once, because both the current view and the
        // cache of created views come from it.
        MtUiAbbrAdapter pagerAdapter = this.contentView.pagerAdapter;
        Div2View currentView = pagerAdapter.getViewAt(this.contentView.currentSlide);
        if (currentView != null) {
            currentView.releaseMedia();
        }
        ArrayList dataTags = new ArrayList<>();
        // The adapter keeps its created slide views in a sparse array keyed by position, so the
        // loop covers only slides that were actually built, not every slide in the story.
        SparseArray views = (SparseArray) pagerAdapter.itemViewHolderFactory;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            views.keyAt(i);
            Div2View view = (Div2View) views.valueAt(i);
            view.discardVisibilityTracking();
            dataTags.add(view.getDataTag());
        }
        ((StoryContentView) pagerAdapter.abbrItems).context.reset(dataTags);
        this.rotationController.currentDuration = 0L;
        this.rotationController.progressAnimator.cancel();
        // Resets the bar to the whole index of the current slide, e.g. 3.0 on slide 3, matching
        // what the constructor sets.
        float currentSlide = this.contentView.getCurrentSlide() + 0.0f;
        this.progressBar.bar.setProgress(currentSlide);
    }

    public final void shownCallback() {
        this.content.get(this.contentView.getCurrentSlide());
    }

    /**
     * Restarts rotation on the slide the content view now shows, with the bar at that slide's
     * index and the duration back at zero; there is no visibility check here.
     */
    public final void startRotationOnCurrentSlide() {
        float currentSlide = this.contentView.getCurrentSlide() + 0.0f;
        this.progressBar.bar.setProgress(currentSlide);
        StoryRotationController storyRotationController = this.rotationController;
        storyRotationController.currentDuration = 0L;
        storyRotationController.progressAnimator.start();
    }

    public final void nextSlide(DismissSource.Swipe dismissSource) {
        // nextSlide on the content view reports whether it moved to another slide inside this
        // story.
        if (this.contentView.nextSlide()) {
            startRotationOnCurrentSlide();
            shownCallback();
        } else if (this.pagerViewController.viewPager.getCurrentItem() >= this.pagerViewController.pagerAdapter.stories.size() - 1) {
            Function1<? super com.yandex.divpro.DismissSource, kotlin.Unit> finishListener = this.pagerViewController.finishListener;
            if (finishListener != null) {
                // Both listeners are optional; when one is null the event is dropped, but the else
                // branch still scrolls the pager.
                finishListener.invoke(dismissSource);
            }
        } else {
            Function1 storyClosedListener = this.pagerViewController.storyClosedListener;
            if (storyClosedListener != null) {
                storyClosedListener.invoke(dismissSource);
            }
            this.pagerViewController.scroller.smoothScrollTo(1.0f);
        }
    }
}
