/*
 * Builds a SearchLibConfiguration from injected dependencies plus many freshly created helpers,
 * then installs one SearchLibImpl into SearchLibCommon.sSearchLib. After storing it, run releases
 * INIT_LATCH and hands the configured background logger to the shared BackgroundLoggerWrapper with
 * its pending entries. It then wraps the default uncaught-exception handler and queues startup
 * work on the clid executors. SearchLibCallable with id 0 gets this runnable from a provider and
 * runs it, after SearchLibInitializer submits it to a parallel executor. A later run, once an
 * instance exists, returns without replacing it.
 */
package ru.yandex.searchplugin;

import android.app.Application;
import android.util.Log;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.config.Config;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.chromium.media.MediaDrmBridge$1;
import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidManager$1;
import ru.yandex.searchlib.BackgroundLogger$BackgroundEntry;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.ChooseHolderStrategy;
import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibConfiguration;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.weather.WeatherInformerProvider;
import ru.yandex.searchlib.network.EmptyBlobLoaderConsumer;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.notification.NotificationDelegate;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.PrefsHacks$1;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;
import ru.yandex.searchlib.widget.ext.SearchLineWidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetExtDefaultConfig;
import ru.yandex.searchlib.widget.ext.WidgetExtInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetWeatherDefaultConfig;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.searchlib.SearchLibBarSplashConfig;
import ru.yandex.searchplugin.searchlib.SearchLibNotificationConfig;
import ru.yandex.searchplugin.searchlib.SearchLibWidgetFeaturesConfig;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.video.ab.interactor.strategy.MostRecent;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import yads.mx$$ExternalSyntheticLambda0;

public final class SearchLibInitRunnable implements Runnable {
    public final Application mApplication;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    /**
     * Kept as a provider rather than a resolved object; it is handed to PushHandler when the push handler is
     * built.
     */
    public final Lazy mUserPreferencesManager;
    public final ChoiceScreenFlagOverrides mChoiceScreenFlagOverrides;
    public final ExecutorsProviderImpl mExecutorsProvider;
    public final Lazy mPerformanceStatsManagerProvider;
    /**
     * Holds a Provider in value when present; run only tests it against null.
     */
    public final Optional mInformersUrlProvider;
    /**
     * Receives a SearchLibController, which extends NotificationDelegate. It is passed as the last
     * configuration argument.
     */
    public final NotificationDelegate mNotificationDelegate;

    public SearchLibInitRunnable(
        Application application,
        AppPreferencesManagerImpl appPreferencesManager,
        Lazy userPreferencesManagerProvider,
        ChoiceScreenFlagOverrides choiceScreenFlagOverrides,
        ExecutorsProviderImpl executorsProvider,
        Lazy performanceStatsManagerProvider,
        Optional informersUrlProvider,
        SearchLibController sl
    ) {
        this.mApplication = application;
        this.mAppPreferencesManager = appPreferencesManager;
        this.mUserPreferencesManager = userPreferencesManagerProvider;
        this.mChoiceScreenFlagOverrides = choiceScreenFlagOverrides;
        this.mExecutorsProvider = executorsProvider;
        this.mPerformanceStatsManagerProvider = performanceStatsManagerProvider;
        this.mInformersUrlProvider = informersUrlProvider;
        this.mNotificationDelegate = sl;
    }

    @Override
    public final void run() {

        List lst = WidgetExtInfoProvider.DEFAULT_WIDGET_ELEMENT_IDS;
        // The first SearchLibWidgetInfoProvider is built over DEFAULT_WIDGET_ELEMENT_IDS with 0.
        // The second one below wraps the weather default config with 1.
        WidgetExtDefaultConfig ln = new WidgetExtDefaultConfig(2, lst);
        final SearchLibWidgetInfoProvider searchLibWidgetInfoProvider =
            new SearchLibWidgetInfoProvider(ln, 0);

        SearchLineWidgetInfoProvider wProvider = new SearchLineWidgetInfoProvider();
        final WidgetWeatherDefaultConfig weatherWidgetInfoProvider =
            new WidgetWeatherDefaultConfig();

        final SearchLibWidgetInfoProvider searchLibWidgetInfoProvider1 =
            new SearchLibWidgetInfoProvider(weatherWidgetInfoProvider, 1);

        // Capacity 5, but only the weather provider is added, so the list holds exactly one
        // element.
        List informerProviders = new ArrayList<>(5);
        informerProviders.add(new WeatherInformerProvider());

        PushHandler pushHandler = new PushHandler(this.mUserPreferencesManager, 19);

        Application app = this.mApplication;
        // Two separate SearchLibBarSplashConfig instances exist. This one goes into the first
        // widget component, and barSplashConfig goes into the configuration directly.
        SearchLibBarSplashConfig widgetSplashConfig = new SearchLibBarSplashConfig();
        MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(22);
        MultiRoleAdapter otherMultiRoleAdapter = new MultiRoleAdapter(23);
        LocalTime$1 intervalScheduler = new LocalTime$1(21);
        ChooseHolderStrategy appConfig = new ChooseHolderStrategy();
        Signal alarm = new Signal(
            app,
            new MainRoot$$ExternalSyntheticLambda2(app, 18),
            new MainRoot$$ExternalSyntheticLambda2(app, 19),
            new MainRoot$$ExternalSyntheticLambda2(app, 20),
            new MainRoot$$ExternalSyntheticLambda2(app, 21)
        );
        MostRecent mostRecent = new MostRecent();
        SearchLibBarSplashConfig barSplashConfig = new SearchLibBarSplashConfig();
        SearchLibNotificationConfig notificationConfig = new SearchLibNotificationConfig(22);

        // Fixed-size list in this order: the search-lib widget with its splash config, the search
        // line widget, then the weather widget.
        List widgetComponents = Arrays.asList(
            new SimpleWidgetComponent(searchLibWidgetInfoProvider, widgetSplashConfig),
            new SimpleWidgetComponent(wProvider),
            new SimpleWidgetComponent(searchLibWidgetInfoProvider1)
        );

        SearchLibInitRunnable$SearchlibBackgroundLogger backgroundLogger =
            new SearchLibInitRunnable$SearchlibBackgroundLogger(
                this.mPerformanceStatsManagerProvider
            );
        AccountUserInfo accountUserInfo = new AccountUserInfo(this.mAppPreferencesManager);
        SearchLibBridge searchLibBridge = new SearchLibBridge(24);

        // Copies the informers to an array and keeps only non-null entries; the result stays null
        // if none remain. Since the single WeatherInformerProvider comes from new, it always ends
        // as a one-element list.
        RedesignableWidgetInformersProvider[] redesArr = (RedesignableWidgetInformersProvider[])
            informerProviders.toArray(new RedesignableWidgetInformersProvider[0]);
        List<RedesignableWidgetInformersProvider> filteredInformerProviders = null;
        for (RedesignableWidgetInformersProvider neds : redesArr) {
            if (neds == null) continue;
            if (filteredInformerProviders == null) {
                filteredInformerProviders = new ArrayList<>();
            }
            filteredInformerProviders.add(neds);
        }

        SearchLibWidgetFeaturesConfig widgetFeaturesConfig =
            new SearchLibWidgetFeaturesConfig();
        // Inverted on purpose: true when the device is not in a choice-screen country, and passed
        // in that form to the configuration.
        boolean notChoiceScreenCountry = !this.mChoiceScreenFlagOverrides.isChoiceScreenCountry();

        // getClass() throws NullPointerException if the provider is null, even though the executor
        // itself is read from a static field.
        this.mExecutorsProvider.getClass();
        // Jobs and clid work get separate executors, which go into different positions of the
        // configuration.
        PostTaskExecutors$ExecutorServiceWrapper abstractExecutorService =
            ExecutorsProviderImpl.SEARCH_LIB_JOBS_EXECUTOR;

        this.mExecutorsProvider.getClass();
        PostTaskExecutors$ExecutorServiceWrapper abstractExecutorService2 =
            ExecutorsProviderImpl.SEARCH_LIB_CLID_EXECUTOR;

        Object dataEntry = this.mInformersUrlProvider.value;
        if (dataEntry != null) {
            Provider informersUrl = (Provider) dataEntry;
            Config.isDebugPanelEnabled();
        }

        LocalTime$1 otherIntervalScheduler = new LocalTime$1(25);

        NotificationDelegate mNotificationDelegate = this.mNotificationDelegate;

        Application application = this.mApplication;

        // Uses the factory's own traffic tag and timeouts, with both boolean options false.
        SLHttpRequestExecutorFactory requestExecutorFactory = new SLHttpRequestExecutorFactory(
            SLHttpRequestExecutorFactory.TRAFFIC_TAG,
            SLHttpRequestExecutorFactory.CONNECT_TIMEOUT,
            SLHttpRequestExecutorFactory.READ_TIMEOUT,
            false, new EmptyBlobLoaderConsumer(), false
        );
        ServiceAdapterHub serviceAdapterHub = new ServiceAdapterHub(20);

        // Arguments are positional and several share a type, such as two MultiRoleAdapter, two LocalTime$1 and
        // two SearchLibBarSplashConfig. A swapped pair still compiles, so keep the order in step
        // with the SearchLibConfiguration constructor. One slot near the end is null.
        SearchLibConfiguration config = new SearchLibConfiguration(
            searchLibBridge,
            requestExecutorFactory,
            mostRecent,
            barSplashConfig,
            widgetComponents,
            otherMultiRoleAdapter,
            serviceAdapterHub,
            notificationConfig,
            accountUserInfo,
            alarm,
            filteredInformerProviders,
            backgroundLogger,
            abstractExecutorService,
            intervalScheduler,
            appConfig,
            otherIntervalScheduler,
            pushHandler,
            widgetFeaturesConfig,
            multiRoleAdapter,
            notChoiceScreenCountry,
            abstractExecutorService2,
            null,
            mNotificationDelegate
        );

        int clinit = SearchLib.$r8$clinit;
        // Returns early if an instance is already installed, so a later run builds a configuration
        // but leaves the existing instance alone.
        if (SearchLibCommon.sSearchLib != null) return;
        SearchLibImpl searchLib = new SearchLibImpl(application, config);
        // Checked again after the constructor, in case an instance was stored meanwhile. The new
        // one is then dropped, and "init called twice" is handed to
        // mx$$ExternalSyntheticLambda0.m$2.
        if (SearchLibCommon.sSearchLib != null) {
            mx$$ExternalSyntheticLambda0.m$2("init called twice");
            return;
        }
        SearchLibCommon.sSearchLib = searchLib;

        // Counted down only after sSearchLib is assigned, so a thread waiting on the latch finds
        // the instance set.
        SearchLibCommon.INIT_LATCH.countDown();
        SearchLibInitRunnable$SearchlibBackgroundLogger logger = SearchLibCommon.impl().mBackgroundLogger;
        BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        if (logger != null) {
            AtomicReference loggerRef = loggerWrapper.mLoggerRef;
            do {
                // Only the call that moves the reference from null to this logger drains the
                // queue. If another logger is already present the loop ends without draining, and
                // a failed swap while the reference is still null retries.
                if (loggerRef.compareAndSet(null, logger)) {
                    // Drain the pending log queue once the logger is installed
                    while (true) {
                        BackgroundLogger$BackgroundEntry entry;
                        // Polling and clearing share mLock. Once the queue is empty it is set to
                        // null and draining ends.
                        synchronized (loggerWrapper.mLock) {
                            entry = (BackgroundLogger$BackgroundEntry) loggerWrapper.mPendingLog.poll();
                            if (entry == null) {
                                loggerWrapper.mPendingLog = null;
                            }
                        }
                        if (entry == null) {
                            break;
                        }
                        // The first polled entry seen while mPool is non-null goes to logStart,
                        // then pool and queue are cleared and draining stops. Entries polled while
                        // mPool is null are not logged.
                        synchronized (loggerWrapper.mLock) {
                            if (loggerWrapper.mPool != null) {
                                logger.logStart(entry);
                                loggerWrapper.mPool = null;
                                loggerWrapper.mPendingLog = null;
                                break;
                            }
                        }
                    }
                    break;
                }
            } while (loggerRef.get() == null);
        } else {
            // Without a logger, the buffered pool and queue are discarded under the same lock.
            synchronized (loggerWrapper.mLock) {
                loggerWrapper.mPool = null;
                loggerWrapper.mPendingLog = null;
            }
        }
        SearchLibImpl searchLibImpl = SearchLibCommon.impl();
        NotificationPreferences notificationPreferences = searchLibImpl.mNotificationPreferences;
        // The current handler is read before the new one is set and is passed into PrefsHacks$1
        // together with the notification preferences. This keeps the previous handler reachable
        // from the wrapper.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
            new PrefsHacks$1(handler, notificationPreferences, 0)
        );
        // Both tasks are queued on executors held by SearchLibImpl and its ClidManager rather than
        // run inside this method.
        searchLibImpl.mClidSerialExecutor.execute(
            new MediaDrmBridge$1(searchLibImpl, 23)
        );
        ClidManager clidManager = searchLibImpl.mClidManager;
        clidManager.mSerialExecutor.execute(new ClidManager$1(clidManager, 0));

        Log.i("[SL:BaseSearchLibImpl]", "SL version: 6053000");
    }
}
