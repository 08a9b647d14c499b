/*
 * Drives the scroll fab on the new tab page, which has no web contents of its own. It reports a
 * null active WebContents and the fixed tab id "ntp". Where normal tabs hand real collaborators to
 * the base class, it passes empty optionals and a stub touch controller. When its Sentry-stage
 * dependencies are created, it registers an observer on the start-show observable and a listener
 * on the activity callback dispatcher, both built around this controller.
 */
package com.yandex.browser.tabs.fab.scroll;

import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.fab.container.FabContainerViewTouchController;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.morda.standalone.start.StartShowObservable;

/**
 * Show scroll fab on new tab page.
 */
public final class FabOnNtpScrollController extends FabScrollController
        implements SentryDependenciesCreate {
    /**
     * Observable whose observer list receives startShowObserver in onSentryDependenciesCreate.
     */
    public final StartShowObservable startShowObservable;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    /**
     * Created once in the constructor, so the contains check below can keep this single instance
     * registered at most once.
     */
    public final ActivitiesInit startShowObserver;

    public FabOnNtpScrollController(
            final Lazy pilotProvider,
            final StartShowObservable startShowObservable,
            final ActivityCallbackDispatcher activityCallbackDispatcher,
            final Yatagan$FeedSdkComponent$DoubleCheck tabOverviewManager,
            final Lazy searchEngineManager,
            final Lazy searchEngineHackManager,
            final DisplayInfo displayInfo,
            final PreferencesManager preferencesManager,
            final SwitchThemeController switchThemeController) {
        // Omnibox collapse, autohide lock and tab navigation are left empty, and touches go to the
        // stub controller.
        super(tabOverviewManager, searchEngineManager, searchEngineHackManager,
                Optional.Empty, Optional.Empty, displayInfo, FabContainerViewTouchController.STUB,
                Optional.Empty, preferencesManager, switchThemeController);
        this.startShowObservable = startShowObservable;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.startShowObserver = new ActivitiesInit(this);
    }

    @Override
    public final WebContents getActiveWebContents() {
        // The new tab page has no WebContents, so callers of this override must handle null.
        return null;
    }

    @Override
    public final String getTabId() {
        // A constant id, so every new tab page shares one id here.
        return "ntp";
    }

    @Override
    public final void onSentryDependenciesCreate() {
        // The observable's backing list is edited directly rather than through an add method.
        ArrayList observers = startShowObservable.observers.mObservers;
        ActivitiesInit observer = startShowObserver;
        // Repeated calls do not add a duplicate; the block below runs only on the call that first
        // registers the observer.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
            // The controller is read back from the observer, which was constructed with this.
            FabOnNtpScrollController fabController =
                    ((FabOnNtpScrollController) observer.mMetricaInitializer);
            fabController.mPreferencesManager.mShowScrollFab
                    .removeChangeListener(fabController.settingStateListener);
            // After the preference listener is removed, the content-state subscription is dropped
            // too.
            fabController.unsubscribeFromContentState();
        }

        // Built from this with the argument 25; it is registered on every call, even when the
        // observer was already present.
        final WebViewActivityDestroy
                fabTouchListener = new WebViewActivityDestroy(this, 25);
        activityCallbackDispatcher.addListener(fabTouchListener);
    }
}
