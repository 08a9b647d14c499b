/*
 * Gathers the new-tab screen's collaborators (activity, activator, view delegate, tab manager, div
 * context, preference, stats and datasync managers, navigation and omnibox helpers) into final
 * fields set once by the constructor. Several are kept as Lazy providers or an Optional rather
 * than as ready objects. The one object the class builds itself is activationListener, made from
 * this handler after every other field is assigned.
 */
package com.yandex.searchapp.flexntp;

import androidx.fragment.app.FragmentActivity;

import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.div.core.Div2Context;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.datasync.DatasyncController;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;
import ru.yandex.searchplugin.event.navigation.OpenSearchTracker;
import ru.yandex.searchplugin.morda.MordaShowObservable;
import ru.yandex.searchplugin.morda.navboard.MordaDataProviderAttachController;
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl;
import ru.yandex.searchplugin.navigation.WireframeTabManagerDelegateHelper;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxy;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.web.uri.ViewportUriHandler;

import yads.ImageRecognizer;

public final class FlexNtpLifecycleHandler {

    /**
     * Holds the constructor's YandexBrowserMainActivity under the wider FragmentActivity type.
     */
    public final FragmentActivity activity;

    public final Activator activator;

    /**
     * Holds the ImageRecognizer argument; the field name does not match its type.
     */
    public final ImageRecognizer internalDataBundleHandler;

    public final FlexNtpViewDelegateImpl viewDelegate;

    public final StandaloneTabManager tabManager;

    public final Div2Context div2Context;

    public final MordaShowObservable mordaShowObservable;

    public final ActivityDelegate activityDelegate;

    /**
     * Set from the first AppPreferencesManagerImpl argument; appPreferencesManager holds the
     * second, and the code does not require them to differ.
     */
    public final AppPreferencesManagerImpl preferencesManager;

    public final AppPerformanceStatsManagerImpl appPerformanceStatsManager;

    /**
     * Declared as the DatasyncController interface although the constructor accepts only
     * DatasyncControllerImpl.
     */
    public final DatasyncController datasyncController;

    public final AppPreferencesManagerImpl appPreferencesManager;

    /**
     * Holds a provider; the config object itself comes from get().
     */
    public final Lazy configProvider;

    public final ActiveScreenResolverImpl activeScreenResolver;

    public final WireframeTabManagerDelegateHelper wireframeTabManagerDelegateHelper;

    public final BottomNavigationProxy bottomNavigationProxy;

    public final MordaDataProviderAttachController mordaDataProviderAttachController;

    /**
     * May be empty, so any use has to check presence before reading the value.
     */
    public final Optional divStoriesViewController;

    /**
     * This and the other Lazy fields hold providers, not the
     * objects themselves. The objects come from get() when needed.
     */
    public final Lazy criticalSections;

    public final Lazy bottomOffsetObserver;

    public final ViewportUriHandler viewportUriHandler;

    public final Lazy omniboxObserver;

    /**
     * Stored as given; this class makes no calls on it.
     */
    public final OpenSearchTracker openSearchTracker;

    /**
     * The only field not taken from an argument; it is created by the constructor and bound to
     * this handler.
     */
    public final YtpActivationListener$ActivationHandler activationListener;

    /**
     * Takes 23 arguments and stores each in its own field without null checks. Because both
     * AppPreferencesManagerImpl parameters share a type, swapping them at a call site still
     * compiles and silently exchanges the two fields.
     */
    public FlexNtpLifecycleHandler(
            YandexBrowserMainActivity yandexBrowserMainActivity,
            Activator activator,
            ImageRecognizer imageRecognizer,
            FlexNtpViewDelegateImpl flexNtpViewDelegateImpl,
            StandaloneTabManager standaloneTabManager,
            Div2Context div2Context,
            MordaShowObservable mordaShowObservable,
            ActivityDelegate activityDelegateImpl,
            AppPreferencesManagerImpl appPreferencesManagerImpl,
            AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl,
            DatasyncControllerImpl datasyncControllerImpl,
            AppPreferencesManagerImpl appPreferencesManagerImpl2,
            Lazy provideConfigProviderImpl,
            ActiveScreenResolverImpl activeScreenResolverImpl,
            WireframeTabManagerDelegateHelper wireframeTabManagerDelegateHelper,
            BottomNavigationProxy bottomNavigationProxy,
            MordaDataProviderAttachController mordaDataProviderAttachController,
            Optional optional,
            Lazy provideCriticalSectionsImpl,
            Lazy provideBottomOffsetObserverImpl,
            ViewportUriHandler viewportUriHandler,
            Lazy provideOmniboxObserverImpl,
            OpenSearchTracker openSearchTracker) {
        this.activity = yandexBrowserMainActivity;
        this.activator = activator;
        this.internalDataBundleHandler = imageRecognizer;
        this.viewDelegate = flexNtpViewDelegateImpl;
        this.tabManager = standaloneTabManager;
        this.div2Context = div2Context;
        this.mordaShowObservable = mordaShowObservable;
        this.activityDelegate = activityDelegateImpl;
        this.preferencesManager = appPreferencesManagerImpl;
        this.appPerformanceStatsManager = appPerformanceStatsManagerImpl;
        this.datasyncController = datasyncControllerImpl;
        this.appPreferencesManager = appPreferencesManagerImpl2;
        this.configProvider = provideConfigProviderImpl;
        this.activeScreenResolver = activeScreenResolverImpl;
        this.wireframeTabManagerDelegateHelper = wireframeTabManagerDelegateHelper;
        this.bottomNavigationProxy = bottomNavigationProxy;
        this.mordaDataProviderAttachController = mordaDataProviderAttachController;
        this.divStoriesViewController = optional;
        this.criticalSections = provideCriticalSectionsImpl;
        this.bottomOffsetObserver = provideBottomOffsetObserverImpl;
        this.viewportUriHandler = viewportUriHandler;
        this.omniboxObserver = provideOmniboxObserverImpl;
        this.openSearchTracker = openSearchTracker;
        // Kept as the last step so that when this handler is passed along, every other field is
        // already assigned; moving it earlier would hand out an object with fields still null.
        this.activationListener = new YtpActivationListener$ActivationHandler(this, 13);
    }
}
