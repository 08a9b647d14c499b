/*
 * Shows a paged tutorial as a first-screen fragment and keeps the screen on while its view exists.
 * onCreateView builds a TutorialComponent and wires a TutorialViewController to the pager,
 * reporter, lifecycle dispatcher, finalizer and page preset. It keeps the dispatcher, controller
 * and view provider in fields until onDestroyView clears them. onPause, onResume and onDestroyView
 * pass the fragment lifecycle to every TutorialLifecycleAdapter on the dispatcher's observer list,
 * and onBackPressed steps back a page or closes the tutorial. The two loading-info queries are
 * forwarded to the injected BrowserLoadingInfo.
 */
package ru.yandex.searchplugin.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yandex.attachments.common.pager.GalleryBrick;
import com.yandex.browser.base.ui.animators.ValueAnimator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.firstscreen.FirstScreenFragment;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.TutorialAnimatorFactory;
import com.yandex.browser.tutorial.TutorialFinalizer;
import com.yandex.browser.tutorial.TutorialLifecycleAdapter;
import com.yandex.browser.tutorial.TutorialViewController;
import com.yandex.browser.tutorial.TutorialViewController$AnimatorListener;
import com.yandex.browser.tutorial.TutorialViewControllerLambda;
import com.yandex.browser.tutorial.TutorialViewProvider;
import com.yandex.browser.tutorial.di.TutorialComponent;
import com.yandex.browser.tutorial.pages.TutorialPagerRotationController;
import com.yandex.browser.tutorial.pages.TutorialPagerScroller;
import com.yandex.browser.tutorial.pages.TutorialPagerView;
import com.yandex.browser.tutorial.pages.TutorialPagerViewProvider;
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.yazeka.R;

import java.util.Iterator;


import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver;

public final class SearchAppPageTutorialFragment extends FirstScreenFragment
        implements TutorialFinalizer, BrowserLoadingInfo {

    /**
     * Backs isNativeLoaded and isTabNavigationReady, which only forward to it.
     */
    public final BrowserLoadingInfo browserLoadingInfo;
    /**
     * Passed to every TutorialComponent built in onCreateView; it holds the instance made in the
     * constructor, not the constructor argument.
     */
    public final MordaConfigModule$$ExternalSyntheticLambda3 activityClassProvider;

    /**
     * Owns the observer list that the lifecycle methods walk; null before onCreateView and after
     * onDestroyView, so lifecycle calls then reach no adapters.
     */
    public SafeAudioTrackWrapper lifecycleDispatcher;

    /**
     * Used by onBackPressed; while it is null, back presses are not consumed here.
     */
    public TutorialViewController viewController;

    /**
     * Supplies the root view that onCreateView returns.
     */
    public TutorialViewProvider viewProvider;

    public SearchAppPageTutorialFragment(
            WelcomeScreenEventsObserver welcomeScreenEventsObserver,
            MordaConfigModule$$ExternalSyntheticLambda3 activityClassProvider,
            BrowserLoadingInfo browserLoadingInfo) {
        super(welcomeScreenEventsObserver, activityClassProvider);

        this.browserLoadingInfo = browserLoadingInfo;
        // The constructor argument reaches only the superclass; this field gets a separate
        // provider instance.
        this.activityClassProvider = new MordaConfigModule$$ExternalSyntheticLambda3(19);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Either a detached fragment or an activity without a window skips the keep-screen-on
        // flag; onDestroyView clears the flag with the same checks.
        Activity activity = getActivity();
        Window window = null;
        if (activity != null) {
            window = activity.getWindow();
        }
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Builds the tutorial component graph and its view controller on first use.
        TutorialComponent tutorialComponent =
                new TutorialComponent(this, this.activityClassProvider);
        // Read before the controller check, so the lifecycle methods have a dispatcher even when
        // the component already held a controller.
        this.lifecycleDispatcher = tutorialComponent.cacheTutorialLifecycleDispatcher();
        this.viewProvider = tutorialComponent.cacheTutorialViewProvider();
        // The component caches objects in its m...Instance fields; each block below fills a field
        // only when it is null, so a second pass reuses the same objects.
        TutorialViewController tutorialViewController = (TutorialViewController) tutorialComponent.mTutorialViewControllerInstance;
        if (tutorialViewController == null) {
            // Cached on the component; its widthPixels later becomes the animator's end value.
            DisplayMetrics displayMetrics = (DisplayMetrics) tutorialComponent.mDisplayMetricsInstance;
            if (displayMetrics == null) {
                displayMetrics = tutorialComponent.cacheContext().getResources().getDisplayMetrics();
                tutorialComponent.mDisplayMetricsInstance = displayMetrics;
            }
            TutorialViewProvider tutorialViewProvider = tutorialComponent.cacheTutorialViewProvider();
            TutorialPagerViewProvider tutorialPagerViewProvider = tutorialComponent
                    .cacheTutorialPagerViewProvider();
            TutorialFinalizer tutorialFinalizer = tutorialComponent.cacheTutorialFinalizer();
            SafeAudioTrackWrapper tutorialLifecycleDispatcher = tutorialComponent
                    .cacheTutorialLifecycleDispatcher();
            TutorialReporter tutorialReporter = tutorialComponent.cacheTutorialReporter();
            NavigationBarSystemState tutorialPagerViewController = tutorialComponent
                    .cacheTutorialPagerViewController();

            // Holds the finalizer, dispatcher, reporter and cached pager view controller, plus a
            // fresh observer list that the page-change listener on the pager view drives.
            NavigationBarSystemState tutorialPagerController = new NavigationBarSystemState();
            tutorialPagerController.window = tutorialFinalizer;
            tutorialPagerController.navBar = tutorialLifecycleDispatcher;
            tutorialPagerController.contrastEnforcer = tutorialReporter;
            tutorialPagerController.windowInsetsController = tutorialPagerViewController;
            // A controller lambda is added to this list further down, so page changes on the pager
            // reach the view controller.
            tutorialPagerController.animator = new SingleIteratorObserverList();

            ((TutorialPagerView) tutorialPagerViewProvider.getView())
                    .addOnPageChangeListener(new GalleryBrick.PageChangedListener(tutorialPagerController, 2));

            TutorialAnimatorFactory tutorialAnimatorFactory = tutorialComponent.cacheTutorialAnimatorFactory();
            TutorialViewProvider tutorialViewProvider1 = tutorialComponent.cacheTutorialViewProvider();
            TutorialPagerViewProvider tutorialPagerViewProvider1 = tutorialComponent.cacheTutorialPagerViewProvider();
            TutorialAnimatorFactory tutorialAnimatorFactory2 = tutorialComponent.cacheTutorialAnimatorFactory();
            SafeAudioTrackWrapper tutorialLifecycleDispatcher1 = tutorialComponent.cacheTutorialLifecycleDispatcher();
            TutorialReporter tutorialReporter1 = tutorialComponent.cacheTutorialReporter();
            NavigationBarSystemState tutorialPagerViewController1 = tutorialComponent.cacheTutorialPagerViewController();
            // Built once per component from the display metrics, pager view provider and animator
            // factory, then cached for later reads.
            TutorialPagerScroller tutorialPagerScroller = (TutorialPagerScroller) tutorialComponent.mTutorialPagerScrollerInstance;
            if (tutorialPagerScroller == null) {
                DisplayMetrics displayMetrics1 = (DisplayMetrics) tutorialComponent.mDisplayMetricsInstance;
                if (displayMetrics1 == null) {
                    displayMetrics1 = tutorialComponent.cacheContext().getResources().getDisplayMetrics();
                    tutorialComponent.mDisplayMetricsInstance = displayMetrics1;
                }
                TutorialPagerViewProvider tutorialPagerViewProvider3 = tutorialComponent.cacheTutorialPagerViewProvider();
                TutorialAnimatorFactory tutorialAnimatorFactory3 = tutorialComponent.cacheTutorialAnimatorFactory();
                TutorialPagerScroller tutorialPagerScroller1 = new TutorialPagerScroller(displayMetrics1, tutorialPagerViewProvider3, tutorialAnimatorFactory3);
                tutorialComponent.mTutorialPagerScrollerInstance = tutorialPagerScroller1;
                tutorialPagerScroller = tutorialPagerScroller1;
            }
            new TutorialPagerRotationController(
                    tutorialViewProvider1,
                    tutorialPagerViewProvider1,
                    tutorialAnimatorFactory2,
                    tutorialLifecycleDispatcher1,
                    tutorialReporter1,
                    tutorialPagerViewController1,
                    tutorialPagerScroller,
                    tutorialComponent.cacheTutorialPagePreset());

            SafeAudioTrackWrapper tutorialLifecycleDispatcher2 = tutorialComponent.cacheTutorialLifecycleDispatcher();
            TutorialReporter tutorialReporter2 = tutorialComponent.cacheTutorialReporter();
            TutorialFinalizer tutorialFinalizer1 = tutorialComponent.cacheTutorialFinalizer();
            // When no loading info is cached, the fragment registers itself; the controller
            // receives it as dialogsStorageV2.
            SearchAppPageTutorialFragment browserLoadingInfoInstance =
                    (SearchAppPageTutorialFragment) tutorialComponent.mBrowserLoadingInfoInstance;
            if (browserLoadingInfoInstance == null) {
                tutorialComponent.mBrowserLoadingInfoInstance = this;
                browserLoadingInfoInstance = this;
            }
            NavigationBarSystemState tutorialPagerViewController2 = tutorialComponent.cacheTutorialPagerViewController();
            TutorialPagePreset tutorialPagePreset = tutorialComponent.cacheTutorialPagePreset();

            // onBackPressed later reads dialogsStorage back as the reporter, dialogInfo as the
            // pager view controller and dialogInfoStub as the preset, so those three assignments
            // must keep these types.
            tutorialViewController = new TutorialViewController();
            tutorialViewController.idProvider = tutorialLifecycleDispatcher2;
            tutorialViewController.dialogsStorage = tutorialReporter2;
            tutorialViewController.backgroundDispatcher = tutorialFinalizer1;
            tutorialViewController.dialogsStorageV2 = browserLoadingInfoInstance;
            tutorialViewController.dialogInfo = tutorialPagerViewController2;
            tutorialViewController.dialogInfoStub = tutorialPagePreset;
            tutorialViewController.dialogInfoJob = tutorialViewProvider.getView();
            tutorialViewController.infoLoadedCallbacks = tutorialViewProvider
                    .findViewById(R.id.tutorial_header);
            // The close button is kept in a local as well, because its click handling depends on
            // the preset below.
            View view = tutorialViewProvider.findViewById(R.id.tutorial_close_button);
            tutorialViewController.infoUpdatedCallbacks = view;

            // With a non-animated preset, null is stored as dialogUpdateObserver and the listener
            // setup below is skipped.
            ValueAnimator tutorialAnimator = null;
            if (tutorialPagePreset.animated) {
                tutorialAnimator = tutorialAnimatorFactory.createValueAnimator();
            }

            tutorialViewController.dialogUpdateObserver = tutorialAnimator;

            ((SingleIteratorObserverList) tutorialPagerController.animator)
                    .addObserver(new TutorialViewControllerLambda(tutorialViewController, 0));

            if (tutorialAnimator != null) {
                // Runs from 0 to the screen width in pixels over 300 ms; a 1080-pixel-wide screen
                // yields values from 0 to 1080. One listener object gets both per-frame updates
                // and start and end events.
                tutorialAnimator.setFloatValues(0, displayMetrics.widthPixels);
                tutorialAnimator.setDuration(300);
                TutorialViewController$AnimatorListener animatorListener =
                        new TutorialViewController$AnimatorListener(tutorialViewController, 0);
                tutorialAnimator.addUpdateListener(animatorListener);
                tutorialAnimator.addListener(animatorListener);
            }

            // A preset without showClose hides the button with GONE, so it takes no layout space
            // and gets no click handler.
            if (tutorialPagePreset.showClose) {
                view.setOnClickListener(
                        new ChromiumTabClickListener(tutorialViewController, 25));
            } else {
                view.setVisibility(View.GONE);
            }

            // Reported once per controller build, not on each onCreateView that reuses a cached
            // controller.
            tutorialReporter2.onShown("TutorialFragment");
            TutorialLifecycleAdapter lifecycleObserver =
                    new TutorialLifecycleAdapter(tutorialViewController, 0);

            ((SingleIteratorObserverList) tutorialLifecycleDispatcher2.delegate).addObserver(lifecycleObserver);

            ((SingleIteratorObserverList) tutorialPagerViewController2.animator)
                    .addObserver(new TutorialViewControllerLambda(tutorialViewController, 1));

            // Cached so that a later pass over this component skips the wiring and reuses this
            // controller.
            tutorialComponent.mTutorialViewControllerInstance = tutorialViewController;
        }

        // Set whether the controller was built just now or taken from the component.
        this.viewController = tutorialViewController;
        return this.viewProvider.getView();
    }

    @Override
    public final void onDestroyView() {
        // Adapters get onDestroy before super.onDestroyView runs and before the fields are
        // cleared.
        SafeAudioTrackWrapper lifecycleDispatcher = this.lifecycleDispatcher;
        if (lifecycleDispatcher != null) {
            Iterator iterator = ((SingleIteratorObserverList) lifecycleDispatcher.delegate).iterator();
            while (iterator.hasNext()) {
                TutorialLifecycleAdapter lifecycleCallbacks = (TutorialLifecycleAdapter) iterator.next();
                lifecycleCallbacks.onDestroy();
            }
        }
        super.onDestroyView();
        Activity activity = getActivity();
        Window window = null;
        if (activity != null) {
            window = activity.getWindow();
        }
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // After this, onPause, onResume and onBackPressed do nothing until the next onCreateView.
        this.lifecycleDispatcher = null;
        this.viewController = null;
        this.viewProvider = null;
    }

    @Override
    public final void onPause() {
        // The superclass pauses first, then each registered adapter, in list order.
        super.onPause();
        SafeAudioTrackWrapper lifecycleDispatcher = this.lifecycleDispatcher;
        if (lifecycleDispatcher != null) {
            // Every entry in the dispatcher list is cast to TutorialLifecycleAdapter, so only that
            // type may be registered on it.
            Iterator iterator = ((SingleIteratorObserverList) lifecycleDispatcher.delegate).iterator();
            while (iterator.hasNext()) {
                TutorialLifecycleAdapter lifecycleCallbacks = (TutorialLifecycleAdapter) iterator.next();
                lifecycleCallbacks.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        // The superclass resumes first, then each adapter, in the same order as onPause.
        super.onResume();
        SafeAudioTrackWrapper lifecycleDispatcher = this.lifecycleDispatcher;
        if (lifecycleDispatcher != null) {
            Iterator iterator = ((SingleIteratorObserverList) lifecycleDispatcher.delegate).iterator();
            while (iterator.hasNext()) {
                TutorialLifecycleAdapter lifecycleCallbacks = (TutorialLifecycleAdapter) iterator.next();
                lifecycleCallbacks.onResume();
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // With no view, the method returns false so the host handles the back press.
        TutorialViewController dialogInfoProvider = this.viewController;
        if (dialogInfoProvider != null) {
            // Every back press is reported before paging or closing.
            TutorialReporter tutorialReporter = (TutorialReporter) dialogInfoProvider.dialogsStorage;
            tutorialReporter.onBackPressed();
            NavigationBarSystemState tutorialPagerViewController = (NavigationBarSystemState) dialogInfoProvider.dialogInfo;
            TutorialPagePreset pagePreset = (TutorialPagePreset) dialogInfoProvider.dialogInfoStub;
            // prevPage gets the preset's animated flag; when it returns true the press ends there,
            // otherwise the controller's close runs, and both paths consume the press.
            if (tutorialPagerViewController.prevPage(pagePreset.animated)) {
                return true;
            }
            dialogInfoProvider.close();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isNativeLoaded() {
        // Pure delegation to the injected loading info; the fragment adds no state of its own.
        return browserLoadingInfo.isNativeLoaded();
    }

    @Override
    public final boolean isTabNavigationReady() {
        // Also forwarded unchanged, matching isNativeLoaded.
        return browserLoadingInfo.isTabNavigationReady();
    }
}
