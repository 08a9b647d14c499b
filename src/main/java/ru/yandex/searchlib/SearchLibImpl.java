/*
 * Builds and holds the search library's object graph from an Application and a
 * SearchLibConfiguration, then offers one action that asks the app's own receivers to refresh
 * informers. The constructor copies configured collaborators and fills in defaults where the
 * configuration leaves an executor, the side informer providers, the widget features or the
 * notification delegate empty. It also wires shared instances into the components it creates. One
 * NotificationPreferences, one ClidManager, one LocalPreferencesHelper and one clid serial
 * executor are each handed to several components, so those components all work on the same
 * objects. updateInformers reads the informer settings and the side informers updater to decide
 * whether to send the update broadcast.
 */
package ru.yandex.searchlib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import coil.ComponentRegistry$Builder;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.icon.AliceIconPreferences;

import flex.parser.JsonParser;

import jason.statham.JasonCodeRunner;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;
import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.search.SearchUi;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidServiceConnector;
import ru.yandex.common.clid.SearchappClidManagerBehavior;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.ForegroundNotificationStarterProvider;
import ru.yandex.searchlib.notification.NotificationDelegate;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.SearchappLocalBarSettings;
import ru.yandex.searchlib.notification.SwitchableBarSettings;
import ru.yandex.searchlib.notification.SynchronizableBarSettings;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchplugin.SearchLibInitRunnable$SearchlibBackgroundLogger;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.searchlib.SearchLibBarSplashConfig;

/**
 * All fields are public, and all but the volatile one are final, so each collaborator is fixed
 * once the constructor returns and other code reads the fields directly.
 */
public final class SearchLibImpl {

    public final Application mAppContext;
    public final PushHandler mInformerConsumers;

    public final DeviceBan mNotificationStarterProvider;
    public final InstallManager mInstallManager;
    public final MetricaLogger mMetricaLogger;
    public final ClidManager mClidManager;
    public final TrendConfig mWidgetTrendConfig;
    public final PushClientAdapter mBarTrendSettings;
    public final AccountUserInfo mVoiceEngine;
    public final SwitchableBarSettings mBarSettings;
    public volatile flex.parser.JsonParser mPreferencesManager;
    public final YandexInformersConfig mInformersConfig;
    public final ClidRetriever mClidRetriever;
    public final ClidServiceConnector mClidServiceConnector;
    public final LocalPreferencesHelper mLocalPreferencesHelper;
    public final Executor mClidSerialExecutor;
    public final NotificationPreferences mNotificationPreferences;
    public final UiConfig mUiConfig;
    public final SLHttpRequestExecutorFactory mRequestExecutorFactory;
    public final ComponentRegistry$Builder mBarDayUseReporter;
    public final ServiceAdapterHub mCommunicationConfig;
    /**
     * Never null after construction, because a missing configured collection is replaced by an
     * empty list.
     */
    public final Collection<ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider> mSideInformersProviders;
    public final SearchUi mSearchUi;
    public final Executor mJobSerialExecutor;
    public final LocalTime$1 mTimeMachine;
    public final LocalTime$1 mMainInformersLaunchStrategyBuilder;
    public final RegionProvider mRegionProvider;
    public final NotificationDelegate mNotificationDelegate;
    public final CommonStatCounterSender mStatCounterSender;
    public final NotificationConfig mNotificationConfig;
    public final DeepLinkHandlerManager mDeepLinkHandlerManager;
    public final b mSyncPreferencesStrategy;
    /**
     * Taken as configured and may be null; the constructor checks for null before each use.
     */
    public final List<SimpleWidgetComponent> mWidgetComponents;
    public final SharedCallbackHolder mShowBarChecker;
    public final MultiRoleAdapter mBarComponent;
    public final Uri mMainInformersOverrideUrl;
    public final CombinedInformersSettings mInformersSettings;
    public final SearchLibInitRunnable$SearchlibBackgroundLogger mBackgroundLogger;
    public final IdsWithUserInfoWrapper mIdsProvider;
    public final SearchappInformersUpdater mInformersUpdater;
    public final boolean mIsImageSearchAvailable;
    public final WidgetFeaturesConfig mWidgetFeaturesConfig;

    /**
     * The order of steps matters, because each shared instance is built before the components that
     * receive it. The executor and NotificationPreferences come before ClidManager, and
     * ClidManager comes before InstallManager, ClidServiceConnector, ClidRetriever and the
     * listener registration at the end. Java requires each final field to be assigned exactly once
     * on this path, including the ones that get defaults.
     */
    public SearchLibImpl(Application context, SearchLibConfiguration configuration) {

        mTimeMachine = configuration.mTimeMachine;
        mRequestExecutorFactory = configuration.mRequestExecutorFactory;
        // Assigned early so that the notification starter provider and NotificationPreferences
        // below read a value that is already set.
        mNotificationConfig = configuration.mNotificationConfig;
        // With no executor configured, clid work falls back to AsyncTask's serial executor. The
        // same executor goes to ClidManager, InstallManager and ClidRetriever, so their tasks run one
        // at a time in submission order.
        mClidSerialExecutor = configuration.mClidSerialExecutor != null ? configuration.mClidSerialExecutor
                                                                   : AsyncTask.SERIAL_EXECUTOR;

        MetricaLogger metricaLogger = new MetricaLogger();
        metricaLogger.mStatEventReporter = new SearchLibBridge(23);
        SearchappClidManagerBehavior clidManagerBehavior = new SearchappClidManagerBehavior();
        mDeepLinkHandlerManager = new DeepLinkHandlerManager();
        ForegroundNotificationStarterProvider notificationStarterProvider = new ForegroundNotificationStarterProvider();
        notificationStarterProvider.mNotificationConfig = mNotificationConfig;
        mInformerConsumers = new PushHandler(15);

        // Must be set before CommonStatCounterSender and every later constructor that takes
        // mAppContext; reading the field before this point would give null.
        mAppContext = context;
        mStatCounterSender = new CommonStatCounterSender(mAppContext);
        mMetricaLogger = metricaLogger;
        mUiConfig = configuration.mUiConfig;

        // Notifications
        mSyncPreferencesStrategy = new b(mAppContext, mMetricaLogger);
        // The NotificationPreferences is built early because ClidManager, InstallManager, PushClientAdapter,
        // ComponentRegistry$Builder and SynchronizableBarSettings all receive this same instance.
        mNotificationPreferences = new NotificationPreferences(mAppContext, mNotificationConfig, mMetricaLogger, mSyncPreferencesStrategy);

        JasonCodeRunner settingsStore = new JasonCodeRunner();
        Context applicationContext = context.getApplicationContext();
        settingsStore.printer = applicationContext;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the "searchlib_settings" file.
        // settingsStore holds the same SharedPreferences object both directly and through
        // AliceIconPreferences.
        SharedPreferences settingsPreferences = applicationContext.getSharedPreferences("searchlib_settings", 0);
        settingsStore.debugger = settingsPreferences;
        settingsStore.context = new AliceIconPreferences(settingsPreferences, 3);
        mLocalPreferencesHelper = new LocalPreferencesHelper(context, settingsStore);

        // The behavior object is created fresh here, while the holder strategy comes unchanged
        // from the configuration.
        mClidManager = new ClidManager(
                mAppContext,
                mClidSerialExecutor,
                mNotificationPreferences,
                mLocalPreferencesHelper,
                clidManagerBehavior,
                configuration.mChooseHolderStrategy);

        final SearchLibBarSplashConfig barSplashConfig = configuration.mBarSplashConfig;
        mWidgetComponents = configuration.mWidgetComponents;

        // Stops at the first installable widget; the outcome is not used
        if (mWidgetComponents != null) {
            Iterator<SimpleWidgetComponent> widgetIterator = mWidgetComponents.iterator();
            while (widgetIterator.hasNext() && !widgetIterator.next().isInstallable()) {
            }
        }

        final MultiRoleAdapter splashLauncher = configuration.mSplashLauncher;

        // InstallManager is filled through field writes rather than constructor arguments, so all
        // six assignments happen before the instance is published in mInstallManager.
        // barSplashConfig and splashLauncher are copied from the configuration without null
        // checks.
        InstallManager installManager = new InstallManager();
        installManager.mAppContext = context.getApplicationContext();
        installManager.mNotificationPreferences = mNotificationPreferences;
        installManager.mClidManager = mClidManager;
        installManager.mExecutor = mClidSerialExecutor;
        installManager.mBarSplashConfig = barSplashConfig;
        installManager.mSplashLauncher = splashLauncher;
        mInstallManager = installManager;

        // These are two separate instances. This one goes only into PushClientAdapter, while mWidgetTrendConfig
        // keeps its own.
        TrendConfig barTrendConfig = new TrendConfig();
        mWidgetTrendConfig = new TrendConfig();

        mBarTrendSettings = new PushClientAdapter(mNotificationPreferences, barTrendConfig);
        mClidServiceConnector = new ClidServiceConnector(mAppContext, mClidManager, mMetricaLogger);
        mClidRetriever = new ClidRetriever(mAppContext, mClidManager, mClidSerialExecutor, mMetricaLogger);
        final e informersStub = new e();
        // The file is only named here, inside the app's cache directory, which Android may clear.
        // Nothing in this constructor creates or reads it.
        final File informersStubFile = new File(mAppContext.getCacheDir(), "searchlib-json");
        informersStub.b = informersStubFile;

        mCommunicationConfig = configuration.mCommunicationConfig;
        mVoiceEngine = configuration.mVoiceEngine;
        // Collections.EMPTY_LIST is the raw immutable empty list, so adding to
        // mSideInformersProviders throws UnsupportedOperationException when no providers were
        // configured.
        mSideInformersProviders = configuration.mSideInformersProviders != null
                ? configuration.mSideInformersProviders : Collections.EMPTY_LIST;
        mSearchUi = configuration.mSearchUi;
        // Without a configured executor, each SearchLibImpl starts its own single-thread executor,
        // and jobs on it run one at a time in submission order.
        mJobSerialExecutor = configuration.mJobSerialExecutor != null ? configuration.mJobSerialExecutor
                                                                       : Executors.newSingleThreadExecutor();

        mBarDayUseReporter = new ComponentRegistry$Builder(mAppContext, mClidManager, mNotificationPreferences,
                mLocalPreferencesHelper, new DelegateHolder(mMetricaLogger));
        mMainInformersLaunchStrategyBuilder = configuration.mMainInformersLaunchStrategyBuilder;
        mRegionProvider = configuration.mRegionProvider;
        final JsonParser jsonParser = new JsonParser(context);

        mNotificationStarterProvider = notificationStarterProvider;

        // Example: a configuration with an empty widget list gets WidgetFeaturesConfig.NONE even
        // if it set mWidgetFeaturesConfig, so the configured features take effect only when
        // widgets exist.
        if (mWidgetComponents != null && !mWidgetComponents.isEmpty()) {
            mWidgetFeaturesConfig = configuration.mWidgetFeaturesConfig;
        } else {
            mWidgetFeaturesConfig = WidgetFeaturesConfig.NONE;
        }

        mBarComponent = configuration.mBarComponent;
        mIsImageSearchAvailable = configuration.mIsImageSearchAvailable;
        mMainInformersOverrideUrl = configuration.mMainInformersOverrideUrl;
        final NotificationDelegate configNotificationDelegate = configuration.mNotificationDelegate;
        // When the configuration gives no delegate, a new ru.rustore.sdk.pushclient.app.AppConfig
        // is used, so mNotificationDelegate is never null.
        mNotificationDelegate = configNotificationDelegate != null
                ? configNotificationDelegate
                : new ru.rustore.sdk.pushclient.app.AppConfig();
        mInformersConfig = new YandexInformersConfig(0);
        // The configured ids provider is wrapped rather than stored. Both mIdsProvider and the
        // side informers object get the wrapper, not the raw provider.
        IdsWithUserInfoWrapper idsWrapper = new IdsWithUserInfoWrapper();
        idsWrapper.mBaseIdsProvider = configuration.mIdsProvider;
        mIdsProvider = idsWrapper;
        // Its fields are filled one by one, with the context, the ids wrapper, the JsonParser, the
        // region provider, the informers config, the stub object, the request factory and the time
        // machine. It is then passed to SearchappInformersUpdater, which also gets the shared
        // LocalPreferencesHelper and the same time machine.
        final DialogInfoProvider sideInformers = new DialogInfoProvider();
        sideInformers.idProvider = mAppContext;
        sideInformers.dialogsStorage = mIdsProvider;
        sideInformers.backgroundDispatcher = jsonParser;
        sideInformers.dialogsStorageV2 = mRegionProvider;
        sideInformers.dialogInfo = mInformersConfig;
        sideInformers.dialogInfoStub = informersStub;
        sideInformers.dialogInfoJob = mRequestExecutorFactory;
        sideInformers.infoLoadedCallbacks = mTimeMachine;
        sideInformers.infoUpdatedCallbacks = configuration.mSideInformersProviders;
        mInformersUpdater = new SearchappInformersUpdater(mLocalPreferencesHelper, sideInformers,
                mTimeMachine);
        mBackgroundLogger = configuration.mBackgroundLogger;

        // One SynchronizableBarSettings instance, built on the shared NotificationPreferences, is
        // given both to the local bar settings and to SwitchableBarSettings, so both work on the
        // same object.
        final SynchronizableBarSettings bothLocalAndSynchronizableBarSettings = new SynchronizableBarSettings(mNotificationPreferences);
        final SearchappLocalBarSettings localBarSettings = new SearchappLocalBarSettings(mAppContext, mNotificationConfig,
                bothLocalAndSynchronizableBarSettings);
        mBarSettings = new SwitchableBarSettings(mAppContext, localBarSettings, bothLocalAndSynchronizableBarSettings);
        // This registration needs both ClidManager and mBarSettings to exist, so it comes after
        // both are built. The listener list is kept by ClidManager, which from here on holds a
        // reference to the bar settings.
        mClidManager.mMaxVersionApplicationChangedListeners.add(mBarSettings);
        // Uses the same YandexInformersConfig instance that the side informers received, so both
        // work on the same object.
        mInformersSettings = new CombinedInformersSettings(mInformersConfig, mBarSettings);
        // The primary reference is the bar settings and the secondary is the ClidManager. Both are
        // the shared instances built above.
        SharedCallbackHolder showBarChecker = new SharedCallbackHolder();
        showBarChecker.secondary = mClidManager;
        showBarChecker.primary = mBarSettings;
        mShowBarChecker = showBarChecker;
    }

    /**
     * Sends one broadcast when force is true, when the settings enable any trend informer, or when
     * the updater reports the side informers as expired; otherwise it does nothing. With force
     * true, neither the settings nor the expiry check are consulted, because the if skips the scan
     * and || stops at force.
     */
    public final void updateInformers(CombinedInformersSettings settings, boolean force) {
        // An enabled trend informer always triggers an update
        boolean trendEnabled = false;
        // A null settings skips the trend scan, and the expiry check is then still called with
        // null.
        if (!force && settings != null) {
            // Each id is cast to String, and the scan stops at the first enabled one. Example: if
            // the second trend id is enabled, the scan ends there, and the || short-circuit also
            // skips the expiry check.
            for (Object trendId : SearchappInformersUpdater.TREND_IDS) {
                if (settings.isInformerEnabled((String) trendId)) {
                    trendEnabled = true;
                    break;
                }
            }
        }
        if (force || trendEnabled || mInformersUpdater.areSideInformersExpired(settings)) {
            // setPackage limits delivery to receivers in this app's own package, so other apps
            // never receive the action.
            mAppContext.sendBroadcast(new Intent("ru.yandex.searchlib.informers.UPDATE_INFORMERS")
                    .setPackage(mAppContext.getPackageName()));
        }
    }
}
