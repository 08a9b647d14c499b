/*
 * Supplies a ViewPager with one page per story. For each page it builds a story controller and its
 * view from a fresh per-story component graph. When a page is destroyed it records the slide that
 * story was on, so the story reopens there later. setPrimaryItem hands control to the newly
 * selected story: it wires that story's listeners, starts the current slide's media, preloads the
 * next slide and starts the progress animation. Controllers live in a sparse array keyed by page
 * position, only between instantiateItem and destroyItem.
 */
package com.yandex.divpro.stories.pager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Pending$keyMap$2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.view2.Div2View;
import com.yandex.divpro.core.RTMReporter_Factory;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.divpro.stories.DivStoriesViewController$createStories$1;
import com.yandex.divpro.stories.story.Story;
import com.yandex.divpro.stories.story.StoryContentView;
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.divpro.stories.story.StoryViewController;
import com.yandex.divpro.stories.story.StoryViewController$gestureListener$1;
import com.yandex.divpro.stories.story.StoryViewController_Factory;
import com.yandex.divpro.utils.ViewUtilsKt;
import com.yandex.iot.assets.StringAssetReader_Factory;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.pay.NucErrorHandlerImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;

public final class StoriesPagerAdapter extends PagerAdapter {

    /**
     * Each element is the slide list handed to a Story together with its start slide. The list is
     * shared with the stories data, not copied.
     */
    public final ArrayList stories;

    public final DaggerSdkComponent$SdkComponentImpl$1 storyComponentBuilder;
    public final SparseArray storyControllers;

    /**
     * Slide index saved per position on destroy. SparseIntArray.get returns 0 for positions never
     * saved, so a story opens at slide 0 the first time.
     */
    public final SparseIntArray startSlidePositions;
    /**
     * -1 means no story is primary yet, so the first setPrimaryItem call always proceeds and finds
     * no previous controller.
     */
    public int currentStory = -1;

    public StoriesPagerAdapter(DivStoriesViewController$createStories$1 storiesData, DaggerSdkComponent$SdkComponentImpl$1 storyComponentBuilder) {
        this.storyComponentBuilder = storyComponentBuilder;
        this.stories = storiesData.stories;
        this.storyControllers = new SparseArray();
        this.startSlidePositions = new SparseIntArray();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(int i, ViewGroup viewGroup, Object obj) {
        viewGroup.removeView((View) obj);
        StoryViewController storyViewController = (StoryViewController) storyControllers.get(i);
        if (storyViewController != null) {
            // Example: leaving story 3 on slide 2 makes the next Story built for position 3 start
            // at slide 2.
            startSlidePositions.put(i, storyViewController.contentView.getCurrentSlide());
        }
        storyControllers.remove(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return stories.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewPager viewPager, int i) {
        NucErrorHandlerImpl storyComponent = (NucErrorHandlerImpl) storyComponentBuilder.get();
        Story story = new Story(startSlidePositions.get(i), (List) stories.get(i));
        IotSdkDependencies dependencies = (IotSdkDependencies) storyComponent.nucErrorHandler;
        ClidIntentReporter clidIntentReporter = new ClidIntentReporter();
        // Each page gets its own component and Story. The DoubleCheck providers are therefore
        // shared within one page only: the same progress bar provider feeds both the reporter and
        // the controller.
        InstanceFactory storyInstance = InstanceFactory.create(story);
        // Builds the per-story object graph by hand from the component's dependencies.
        InstanceFactory systemBarColorRequestHandler = (InstanceFactory) dependencies.systemBarColorRequestHandler;
        Provider progressBarProvider = DoubleCheck.provider(new StoryProgressBarProvider_Factory(storyInstance, (Provider) systemBarColorRequestHandler, 0));
        InstanceFactory webInterfaceFacade = (InstanceFactory) dependencies.webInterfaceFacade;
        InstanceFactory remindersSynchronizer = (InstanceFactory) dependencies.remindersSynchronizer;
        Provider rtmReporterProvider = DoubleCheck.provider(new RTMReporter_Factory(webInterfaceFacade, remindersSynchronizer, progressBarProvider, 9));
        javax.inject.Provider storyViewProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporter, rtmReporterProvider, 10));
        Provider sdkSettings = (Provider) dependencies.sdkSettings;
        InstanceFactory aliceLanguage = (InstanceFactory) dependencies.aliceLanguage;
        Provider divParserProvider = DoubleCheck.provider(new DivParser_Factory(sdkSettings, aliceLanguage, 8));
        Provider panelSettings = (Provider) dependencies.panelSettings;
        Provider authorizationApi = (Provider) dependencies.authorizationApi;
        Provider urlsProvider = (Provider) dependencies.urlsProvider;
        InstanceFactory idProvider = (InstanceFactory) dependencies.idProvider;
        // The controller is built eagerly and stored under position i before the view is created.
        // setPrimaryItem relies on finding it there for the selected position.
        StoryViewController storyViewController = (StoryViewController) DoubleCheck.provider(new StoryViewController_Factory(storyInstance, rtmReporterProvider, panelSettings, authorizationApi, divParserProvider, urlsProvider, progressBarProvider, idProvider, 0)).get();
        storyControllers.put(i, storyViewController);
        // The returned view is both the page added to the pager and the key object that
        // isViewFromObject compares with equals.
        View view = (View) storyViewProvider.get();
        viewPager.addView(view);
        return view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewPager viewPager, int i, Object obj) {
        // The early return stops the listeners below from being attached twice when ViewPager
        // reports the same primary position again.
        if (i == this.currentStory) {
            return;
        }
        SparseArray sparseArray = this.storyControllers;
        StoryViewController storyViewController = (StoryViewController) sparseArray.get(this.currentStory);
        if (storyViewController != null) {
            // The outgoing story is handled before currentStory changes, because after the
            // assignment its position can no longer be looked up.
            storyViewController.hideStory();
        }
        this.currentStory = i;
        StoryViewController newStoryViewController = (StoryViewController) sparseArray.get(i);
        StoryViewController$gestureListener$1 gestureListener = newStoryViewController.gestureListener;
        // The gesture, lifecycle and scroll-state listeners are all added to shared lists or
        // owners here, and nothing in this method removes them.
        gestureListener.isEnabled = true;
        newStoryViewController.pager.getGestureListeners().add(gestureListener);
        newStoryViewController.lifecycleOwner.getLifecycle().addObserver(newStoryViewController.lifecycleListener);
        StoriesPagerScroller scroller = newStoryViewController.scroller;
        Pending$keyMap$2 scrollStateListener = newStoryViewController.scrollStateListener;
        scroller.scrollStateListeners.add(scrollStateListener);
        StoryContentView contentView = newStoryViewController.contentView;
        MtUiAbbrAdapter slidesAdapter = contentView.pagerAdapter;
        Div2View currentSlideView = slidesAdapter.getViewAt(contentView.currentSlide);
        if (currentSlideView != null) {
            currentSlideView.loadMedia$1();
            DivPlayer player = ViewUtilsKt.findDivPlayer(currentSlideView);
            if (player != null) {
                player.play();
            }
            currentSlideView.tryLogVisibility();
        }
        // Preload the next slide but keep its player paused.
        Div2View nextSlideView = slidesAdapter.getViewAt(contentView.currentSlide + 1);
        if (nextSlideView != null) {
            nextSlideView.loadMedia$1();
            DivPlayer player = ViewUtilsKt.findDivPlayer(nextSlideView);
            if (player != null) {
                player.pause();
            }
        }
        // The progress animator starts only when the pager is not in a programmatic fake drag
        // driven by StoriesPagerScroller.
        if (!scroller.getPager().isFakeDragging()) {
            newStoryViewController.rotationController.progressAnimator.start();
        }
        newStoryViewController.shownCallback();
    }
}
