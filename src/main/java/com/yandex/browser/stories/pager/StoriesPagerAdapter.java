/*
 * Builds one page per story for a ViewPager and keeps a StoryViewController for each page that
 * currently exists, keyed by adapter position. instantiateItem takes the stories component from
 * the injected provider, lazily creates and stores its shared scroller, animator factory and
 * visibility observable, and wires a fresh slide timer into a new controller. destroyItem drops
 * that controller but records its current slide in startSlidePositions, so a later instantiateItem
 * for the same position resumes there. setPrimaryItem hides the previous story and attaches the
 * new one to gestures, scroll state and lifecycle events.
 */
package com.yandex.browser.stories.pager;

import android.animation.TimeAnimator;
import android.app.Activity;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.menu.items.SeparatorViewProvider;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.stories.StoriesAnimatorFactory;
import com.yandex.browser.stories.StoriesInsetsObservable;
import com.yandex.browser.stories.StoriesProgressBarAppearance;
import com.yandex.browser.stories.StoriesProvider;
import com.yandex.browser.stories.StoriesReporter;
import com.yandex.browser.stories.StoriesRotationConfig;
import com.yandex.browser.stories.StoriesVisibilityObservable;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.stories.story.Story;
import com.yandex.browser.stories.story.StoryDurationController$AnimatorListener;
import com.yandex.browser.stories.story.StoryViewController;
import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import java.lang.ref.WeakReference;
import java.util.List;


import com.yandex.browser.stories.story.StoryDurationController;

public final class StoriesPagerAdapter extends PagerAdapter {
    public final Yatagan$YazekaFlexNtpComponent$ProviderImpl storyComponentBuilder;
    /**
     * Maps a position to the StoryViewController of its live page, and holds entries only between
     * instantiateItem and destroyItem for that position.
     */
    public final SparseArray storyControllers;
    /**
     * Read once from the provider in the constructor, so getCount and the per-page slide lists
     * reflect that single snapshot.
     */
    public final List stories;
    /**
     * Slide index each destroyed page had reached, keyed by position; positions never destroyed
     * have no entry.
     */
    public final SparseIntArray startSlidePositions;
    /**
     * Position treated as primary, or -1 before any setPrimaryItem call, so the first call always
     * passes the equality check there.
     */
    public int currentStory;

    public StoriesPagerAdapter(StoriesProvider storiesProvider, Yatagan$YazekaFlexNtpComponent$ProviderImpl builder) {
        this.storyComponentBuilder = builder;
        this.stories = storiesProvider.getStories();
        this.storyControllers = new SparseArray();
        this.startSlidePositions = new SparseIntArray();
        this.currentStory = -1;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        SparseArray storyControllers = this.storyControllers;
        // Stays 0 when no controller exists for this position, but in that case nothing is stored.
        int currentSlide = 0;
        StoryViewController controller = (StoryViewController)storyControllers.get(position);
        if (controller != null) {
            // Remember the slide so the story reopens where it was left
            currentSlide = controller.contentView.getCurrentSlide();
            this.startSlidePositions.put(position, currentSlide);
        }

        // Removing the controller here means getCurrentStoryController returns null if the
        // destroyed page was the current one.
        storyControllers.remove(position);
    }

    @Override
    public final int getCount() {
        return this.stories.size();
    }

    /**
     * SparseArray.get returns null for a missing key, so this is null while currentStory is -1 or
     * its page has been destroyed.
     */
    public final StoryViewController getCurrentStoryController() {
        return (StoryViewController)this.storyControllers.get(this.currentStory);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ClidProviderHolder componentBuilder = (ClidProviderHolder)this.storyComponentBuilder.get();
        // SparseIntArray.get defaults to 0, so a never-destroyed story starts at slide 0; a story
        // left on slide 2 and later rebuilt starts at 2.
        int startSlide = this.startSlidePositions.get(position);
        List stories = this.stories;
        Story story = new Story(startSlide, (List)stories.get(position));
        Yatagan$StoriesComponent component = (Yatagan$StoriesComponent)componentBuilder.clidProvider;
        AlertDialogBuilder lifecycleDispatcher = (AlertDialogBuilder)component.mLifecycleDispatcher;
        Activity activity = (Activity)component.mActivity;
        StoriesProgressBarAppearance progressBarAppearance = (StoriesProgressBarAppearance)component.mProgressBarAppearance;
        StoryViewProvider viewProvider = new StoryViewProvider(activity, progressBarAppearance);
        StoriesReporter reporter = (StoriesReporter)component.mReporter;
        StoriesPagerScroller scroller = (StoriesPagerScroller)component.mStoriesPagerScrollerInstance;
        // The scroller is built once and cached on the component, so every page shares the same
        // instance.
        if (scroller == null) {
            SeparatorViewProvider scrollerViewProvider = component.cacheStoriesPagerViewProvider();
            StoriesAnimatorFactory scrollerAnimatorFactory = (StoriesAnimatorFactory)component.mStoriesAnimatorFactoryInstance;
            if (scrollerAnimatorFactory == null) {
                scrollerAnimatorFactory = new StoriesAnimatorFactory(lifecycleDispatcher);
                component.mStoriesAnimatorFactoryInstance = scrollerAnimatorFactory;
            }

            scroller = new StoriesPagerScroller(scrollerViewProvider, scrollerAnimatorFactory);
            component.mStoriesPagerScrollerInstance = scroller;
        }

        SeparatorViewProvider pagerViewProvider = component.cacheStoriesPagerViewProvider();
        // If the scroller was just built, this finds the factory stored at that point, so the
        // scroller and every timer share one animator factory.
        StoriesAnimatorFactory animatorFactory = (StoriesAnimatorFactory)component.mStoriesAnimatorFactoryInstance;
        if (animatorFactory == null) {
            animatorFactory = new StoriesAnimatorFactory(lifecycleDispatcher);
            component.mStoriesAnimatorFactoryInstance = animatorFactory;
        }

        // Timer that advances the story slides
        StoryDurationController timerState = new StoryDurationController();
        timerState.story = story;
        timerState.provider = viewProvider;
        TimeAnimator animator = new TimeAnimator();
        // The factory tracks the animator only through a WeakReference, so this registration does
        // not by itself keep the animator alive.
        animatorFactory.weakAnimators.add(new WeakReference(animator));
        timerState.animator = animator;
        timerState.observers = new SingleIteratorObserverList();
        StoryDurationController$AnimatorListener listener = new StoryDurationController$AnimatorListener(timerState, 0);
        timerState.animatorListener = listener;
        // The same listener receives frame ticks here and start/end callbacks on the next line,
        // which drive the slide timer.
        animator.setTimeListener(listener);
        animator.addListener(listener);
        NavigationBarSystemState pagerViewController = component.cacheStoriesPagerViewController();
        StoriesInsetsObservable insetsObservable = (StoriesInsetsObservable)component.mStoriesInsetsObservable;
        StoriesRotationConfig rotationConfig = (StoriesRotationConfig)component.mRotationConfig;
        StoriesVisibilityObservable visibilityObservable = (StoriesVisibilityObservable)component.mStoriesVisibilityObservableInstance;
        // Created on first need and stored on the component, so all stories share one visibility
        // observable.
        if (visibilityObservable == null) {
            visibilityObservable = new StoriesVisibilityObservable(0);
            component.mStoriesVisibilityObservableInstance = visibilityObservable;
        }

        StoryViewController viewController = new StoryViewController(story, viewProvider, reporter, scroller, pagerViewProvider, timerState, pagerViewController, insetsObservable, lifecycleDispatcher, progressBarAppearance, rotationConfig, visibilityObservable);
        // Registered before the view is added so setPrimaryItem can find the controller for this
        // position.
        this.storyControllers.put(position, viewController);
        View storyView = viewProvider.getView();
        container.addView(storyView);
        // The page view itself is the key object ViewPager hands back to isViewFromObject and
        // destroyItem.
        return storyView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches its key only when
        // they are the same view.
        return view.equals(object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this repeatedly for the same page, and the early return keeps listeners
        // from being registered twice.
        if (position == this.currentStory) {
            return;
        } else {
            // Null on the first call, when currentStory is still -1, so nothing is hidden then.
            StoryViewController previousController = this.getCurrentStoryController();
            if (previousController != null) {
                previousController.hideStory();
            }

            // Must be updated before the lookup below, which reads currentStory to find the new
            // controller.
            this.currentStory = position;
            StoryViewController currentController = this.getCurrentStoryController();
            // Attach the shown story to gestures, scrolling and lifecycle events
            currentController.pager.getGestureListeners().add(currentController.gestureListener);
            StoriesPagerScroller scroller = currentController.scroller;
            scroller.scrollStateListeners.addObserver(currentController.scrollStateListener);
            // Auto-rotation starts only when it is enabled and the pager is not being fake-dragged
            // by the scroller.
            if (currentController.rotationConfig.enabled && !scroller.getPager().isFakeDragging()) {
                ((TimeAnimator)currentController.rotationController.animator).start();
            }

            ((SingleIteratorObserverList)currentController.lifecycleDispatcher.alertDialogBuilder).addObserver(currentController.lifecycleListener);
            // Runs after all listeners are attached, so the shown story already receives gestures,
            // scroll and lifecycle events.
            currentController.shownCallback();
        }
    }
}
