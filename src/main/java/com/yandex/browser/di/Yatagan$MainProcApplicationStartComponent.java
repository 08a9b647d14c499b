/*
 * Builds and caches, for one main-process application start, the objects that startup needs:
 * preferences, executors, experiment flags, geo settings, metrics setup and search-library wiring.
 * Each cached binding lives in a volatile field that starts out holding its own UninitializedLock
 * object. The first call to the binding's accessor locks that object, builds the value, often by
 * calling other accessors for its dependencies, and stores the value in the field, so later calls
 * return it without locking. switch$$access maps integer indexes to bindings for the provider
 * objects this component hands to what it builds. Accessors build their own dependencies, so
 * callers need no set order.
 */
package com.yandex.browser.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.google.crypto.tink.PrimitiveSet;
import org.chromium.chrome.browser.yandex.RegionIdPlatformDelegate;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.geo.GeoSettingsManagerImpl;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.android.stats.AppLaunchSessionHolder;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;
import com.yandex.android.stats.abro.PerformanceAbroRelatedStatsManager;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Config;
import com.yandex.browser.histogram.BrowserStartupSuffixHistogramLogStrategy;
import com.yandex.browser.pilot.impl.di.PilotStartProviderImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.report.anr.NativeAnrReporter;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.report.metrica.initialization.MetricaInitializationDataProvider;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.clid.ClidStorage;
import com.yandex.experiments.SearchLibAutoShowFeatureHelper;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.pay.preferences.BroPayPreferences;
import com.yandex.settings.region.CitySettingChangeNotifier;
import com.yandex.yatagan.Optional;

import flex.parser.DecoderError;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import org.chromium.chrome.browser.yandex.RegionIdProvider;

import ru.yandex.searchplugin.dagger.ApplicationStartModule;
import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.ApplicationForegroundStateListenerImpl;
import ru.yandex.searchplugin.ExecutorsProviderImpl;
import ru.yandex.searchplugin.InsistentIdentityGetter;
import ru.yandex.searchplugin.MainProcSpecificMetricaDataProvider;
import ru.yandex.searchplugin.SearchLibController;
import ru.yandex.searchplugin.SearchLibControllerImpl;
import ru.yandex.searchplugin.SearchLibControllerStub;
import ru.yandex.searchplugin.SearchLibInitRunnable;
import ru.yandex.searchplugin.SearchLibInitializer;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl;
import ru.yandex.searchplugin.dagger.StartCoreComponent;
import ru.yandex.searchplugin.debug.DebugFeatures;
import ru.yandex.searchplugin.debug.DebugPanel;
import ru.yandex.searchplugin.event.AuthTokenTracker;
import ru.yandex.searchplugin.event.ContentFiltrationLevelTracker;
import ru.yandex.searchplugin.event.DialogOnboardingCountTracker;
import ru.yandex.searchplugin.event.InputParamsTracker;
import ru.yandex.searchplugin.event.MordaCityIdTracker;
import ru.yandex.searchplugin.experiments.ExperimentFlagsProd;
import ru.yandex.searchplugin.experiments.ExperimentInventoryProd;
import ru.yandex.searchplugin.runtime.NativeLibsManagerImpl;
import ru.yandex.searchplugin.searchlib.SearchAppInformersUrlProvider;
import ru.yandex.searchplugin.service.push.PushPreferencesImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.settings.LogPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.StartAppPreferencesManager;
import ru.yandex.searchplugin.settings.StartCorePreferencesManager;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.region.SearchAppCityChangedSynchronizer;
import ru.yandex.searchplugin.settings.region.SearchAppGeoSettingsManager;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.stats.SearchAppMetricsReporter;
import ru.yandex.searchplugin.utils.CountryUtilsCache;
import ru.yandex.searchplugin.whocalls.WhoCallsPreferences;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;

import yads.vc$$ExternalSyntheticLambda0;

/**
 * Implements StartCoreComponent. Each binding cached here is one instance per component object,
 * not per process, except where the value comes from a static such as DebugPanel.INSTANCE,
 * DebugFeatures.sInstance or OkHttpCallbackApp.instance. Two components built in the same process
 * therefore get separate preferences managers, trackers and executor threads, but share those
 * statics.
 */
public final class Yatagan$MainProcApplicationStartComponent implements StartCoreComponent {
    /**
     * Read only by case 11 of switch$$access, where it decides whether the search-library runnable
     * gets an informers URL provider or Optional.Empty.
     */
    public final boolean mConfigIsDebugPanelEnabled;
    /**
     * Source of the bindings this component only forwards. cacheMetricsReporter and cases 12, 13,
     * 14 and 17 of switch$$access call get() on values held in its fields and cast the results, so
     * a wrong kind of value there fails with ClassCastException at first use.
     */
    public final ApplicationStartModule mApplicationStartModule;
    /** The small-time executor's module: it holds nothing, so it only has to be there. */
    public final Object mSmallTimeExecutorModule;
    /**
     * Used both directly and through getApplicationContext(). ClidStorage, MetricaWrapper and the
     * default SharedPreferences lookup get the Application itself, and most other constructors get
     * its application context.
     */
    public final Application mApplication;

    /**
     * Every field from here to mMainProcSpecificMetricaDataProviderInstance holds either an
     * UninitializedLock, meaning the binding is not built yet, or the built instance. The
     * accessors tell the two states apart with instanceof, and volatile lets the unlocked first
     * read in each accessor see a stored instance together with everything written while it was
     * built.
     */
    public volatile Object mExperimentInventoryInstance;
    public volatile Object mDebugPanelInstance;
    public volatile Object mSharedPreferencesInstance;
    public volatile Object mAppPreferencesManagerInstance;
    public volatile Object mStartAppPreferencesManagerInstance;
    public volatile Object mEssentialMordaViewsWatcherInstance;
    public volatile Object mUserPreferencesManagerInstance;
    public volatile Object mNativeLibsManagerImplInstance;
    public volatile Object mInsistentIdentityGetterInstance;
    public volatile Object mBatteryWatcherInstance;
    public volatile Object mAppLaunchSessionHolderInstance;
    public volatile Object mExperimentFlagsInstance;
    public volatile Object mPushPreferencesImplInstance;
    public volatile Object mWhoCallsPreferencesInstance;
    public volatile Object mWidgetOwnersControllerInstance;
    public volatile Object mLogPreferencesManagerImplInstance;
    public volatile Object mApplicationForegroundStateListenerInstance;
    public volatile Object mClidManagerWrapperInstance;
    public volatile Object mCitySettingChangeNotifierInstance;
    public volatile Object mCityChangedSynchronizerInstance;
    public volatile Object mChoiceScreenFlagOverridesInstance;
    public volatile Object mYandexSearchCountryProviderImplInstance;
    public volatile Object mCountryUtilsCacheInstance;
    public volatile Object mMetricsReporterInstance;
    public volatile Object mExecutorsProviderImplInstance;
    public volatile Object mGeoSettingsManagerInstance;
    public volatile Object mSearchLibInitializerInstance;
    public volatile Object mInputParamsTrackerInstance;
    public volatile Object mDialogOnboardingCountTrackerInstance;
    public volatile Object mMordaCityIdTrackerInstance;
    public volatile Object mContentFiltrationLevelTrackerInstance;
    public volatile Object mAuthTokenTrackerInstance;
    public volatile Object mSearchAppTurkishRedesignWidgetStateHelperInstance;
    public volatile Object mSmallTimeExecutorInstance;
    public volatile Object mAppPerformanceStatsManagerImplInstance;
    public volatile Object mPerformanceAbroRelatedStatsManagerInstance;
    public volatile Object mStartCorePreferencesManagerInstance;
    public volatile Object mMetricaInitializerInstance;
    public volatile Object mMetricaInitStateProviderInstance;
    public volatile Object mClidStorageInstance;
    public volatile Object mSearchLibControllerImplInstance;
    public volatile Object mSearchLibControllerStubInstance;
    public volatile Object mSearchAppInformersUrlProviderInstance;
    public volatile Object mMainProcSpecificMetricaDataProviderInstance;
    /**
     * Copied once from the static SearchLibAutoShowFeatureHelper.useImplForSearchlibFeature, so
     * accessSearchLibController keeps the same choice for this component's whole life even if the
     * static changes later.
     */
    public final boolean mSearchLibAutoShowFeatureHelperGetUseImplForSearchlibFeature;

    /**
     * Stores the two arguments and gives each lazy field a fresh lock object. No binding is built
     * here, so creating the component costs only these allocations and the single static read of
     * the search-library flag.
     */
    public Yatagan$MainProcApplicationStartComponent(
            final Application application,
            final ApplicationStartModule applicationStartModule
    ) {
        // A distinct lock object per field means threads building unrelated bindings never wait on
        // each other; only threads after the same binding share a monitor. Reusing one lock object
        // for two fields would make them block each other.
        mExperimentInventoryInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mDebugPanelInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSharedPreferencesInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mAppPreferencesManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mStartAppPreferencesManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mEssentialMordaViewsWatcherInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mUserPreferencesManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mNativeLibsManagerImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mInsistentIdentityGetterInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mBatteryWatcherInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mAppLaunchSessionHolderInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mExperimentFlagsInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mPushPreferencesImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mWhoCallsPreferencesInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mWidgetOwnersControllerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mLogPreferencesManagerImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mApplicationForegroundStateListenerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mClidManagerWrapperInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mCitySettingChangeNotifierInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mCityChangedSynchronizerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mChoiceScreenFlagOverridesInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mYandexSearchCountryProviderImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mCountryUtilsCacheInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mMetricsReporterInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mExecutorsProviderImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mGeoSettingsManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSearchLibInitializerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mInputParamsTrackerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mDialogOnboardingCountTrackerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mMordaCityIdTrackerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mContentFiltrationLevelTrackerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mAuthTokenTrackerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSearchAppTurkishRedesignWidgetStateHelperInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSmallTimeExecutorInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mAppPerformanceStatsManagerImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mPerformanceAbroRelatedStatsManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mStartCorePreferencesManagerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mMetricaInitializerInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mMetricaInitStateProviderInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mClidStorageInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSearchLibControllerImplInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSearchLibControllerStubInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mSearchAppInformersUrlProviderInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        mMainProcSpecificMetricaDataProviderInstance = new Yatagan$MainProcApplicationStartComponent$UninitializedLock();
        // The static is read at construction time, so it must already hold its final value when
        // the component is created for the real controller to be chosen.
        mSearchLibAutoShowFeatureHelperGetUseImplForSearchlibFeature =
                SearchLibAutoShowFeatureHelper.useImplForSearchlibFeature;
        Config.isDebugPanelEnabled();
        // The result of the call above is not kept, and the flag is set to false here; case 11 of
        // switch$$access therefore always takes its Optional.Empty branch.
        mConfigIsDebugPanelEnabled = false;
        mApplication = application;
        mApplicationStartModule = applicationStartModule;
        mSmallTimeExecutorModule = new Object();
    }

    /**
     * Returns either a SearchLibControllerImpl or a SearchLibControllerStub, chosen by the flag
     * captured in the constructor. The two have separate cached fields, so only the branch taken
     * ever builds its class, and the other field stays an UninitializedLock for the component's
     * life. Case 11 of switch$$access is the caller in this class.
     */
    public final SearchLibController accessSearchLibController() {
        if (mSearchLibAutoShowFeatureHelperGetUseImplForSearchlibFeature) {
            Object mSearchLibControllerImplInstance = this.mSearchLibControllerImplInstance;
            // Fast path: once the field holds the controller, the instanceof test fails and the
            // method returns without taking any lock.
            if (mSearchLibControllerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                // The monitor is the placeholder object itself, so a lock exists before any
                // instance does. The field is read again inside because another thread may have
                // finished building while this one waited; without that second check two
                // controllers could be built and one handed out and then replaced.
                synchronized (mSearchLibControllerImplInstance) {
                    mSearchLibControllerImplInstance = this.mSearchLibControllerImplInstance;
                    if (mSearchLibControllerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                        // The executors provider is fetched, or built, while this lock is held, so
                        // the executors provider's lock is taken inside this one on first use.
                        mSearchLibControllerImplInstance = new SearchLibControllerImpl(
                                mApplication.getApplicationContext(),
                                cacheExecutorsProviderImpl());
                        // Publishing through the volatile field only after the constructor has
                        // returned means any reader that sees the instance also sees it fully
                        // built. From then on the placeholder is unreachable from this field, so
                        // its monitor is no longer used.
                        this.mSearchLibControllerImplInstance = mSearchLibControllerImplInstance;
                    }
                }
            }
            // The cast matches what was stored, because this method is the only code in this class
            // that writes this field.
            return (SearchLibControllerImpl) mSearchLibControllerImplInstance;
        }
        // The stub branch follows the same double-checked steps on its own field and builds a
        // controller with no dependencies.
        Object mSearchLibControllerStubInstance = this.mSearchLibControllerStubInstance;
        if (mSearchLibControllerStubInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mSearchLibControllerStubInstance) {
                mSearchLibControllerStubInstance = this.mSearchLibControllerStubInstance;
                if (mSearchLibControllerStubInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mSearchLibControllerStubInstance = new SearchLibControllerStub();
                    this.mSearchLibControllerStubInstance = mSearchLibControllerStubInstance;
                }
            }
        }
        return (SearchLibControllerStub) mSearchLibControllerStubInstance;
    }

    /**
     * One session holder per component. AppPerformanceStatsManagerImpl receives this same
     * instance, so other callers of this accessor see the object that manager works with.
     */
    public final AppLaunchSessionHolder cacheAppLaunchSessionHolder() {
        Object mAppLaunchSessionHolderInstance = this.mAppLaunchSessionHolderInstance;
        if (mAppLaunchSessionHolderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mAppLaunchSessionHolderInstance) {
                mAppLaunchSessionHolderInstance = this.mAppLaunchSessionHolderInstance;
                if (mAppLaunchSessionHolderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mAppLaunchSessionHolderInstance = new AppLaunchSessionHolder();
                    this.mAppLaunchSessionHolderInstance = mAppLaunchSessionHolderInstance;
                }
            }
        }
        return (AppLaunchSessionHolder) mAppLaunchSessionHolderInstance;
    }

    /**
     * Builds the performance stats manager from the application, the shared session holder and the
     * small-time executor, plus three provider objects from this component. Because the small-time
     * executor is fetched here, the first call can also start that executor's thread.
     */
    public final AppPerformanceStatsManagerImpl cacheAppPerformanceStatsManagerImpl() {
        Object mAppPerformanceStatsManagerImplInstance = this.mAppPerformanceStatsManagerImplInstance;
        if (mAppPerformanceStatsManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mAppPerformanceStatsManagerImplInstance) {
                mAppPerformanceStatsManagerImplInstance = this.mAppPerformanceStatsManagerImplInstance;
                if (mAppPerformanceStatsManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    // On first use the locks are taken in this order: this field's lock, then the
                    // session holder's lock, then the small-time executor's lock. Each inner lock
                    // is released before the next is taken.
                    mAppPerformanceStatsManagerImplInstance = new AppPerformanceStatsManagerImpl(
                            mApplication,
                            cacheAppLaunchSessionHolder(),
                            cacheSmallTimeExecutor(),
                            new PilotStartProviderImpl(this, 6, 29),
                            new MainProcApplicationStartDoubleCheck(this, 13),
                            new MainProcApplicationStartDoubleCheck(this, 14));
                    this.mAppPerformanceStatsManagerImplInstance = mAppPerformanceStatsManagerImplInstance;
                }
            }
        }
        return (AppPerformanceStatsManagerImpl) mAppPerformanceStatsManagerImplInstance;
    }

    /**
     * Gathers the preferences, the parallel executor, the start preferences manager, the
     * experiment inventory and the country cache, then builds the manager, all while holding this
     * field's lock. On a cold first call the locks go this lock, SharedPreferences,
     * ExecutorsProviderImpl, StartAppPreferencesManager with StartCorePreferencesManager inside
     * it, ExperimentInventory with ExperimentFlags inside it, and CountryUtilsCache. The
     * SharedPreferences lookup inside ExperimentFlags is by then a lock-free fast read.
     */
    public final AppPreferencesManagerImpl cacheAppPreferencesManager() {
        Object mAppPreferencesManagerInstance = this.mAppPreferencesManagerInstance;
        if (mAppPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mAppPreferencesManagerInstance) {
                mAppPreferencesManagerInstance = this.mAppPreferencesManagerInstance;
                if (mAppPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final SharedPreferences preferences = cacheSharedPreferences();
                    // The return value is dropped. The call only makes sure the executors provider
                    // exists, while the executor passed on is the static
                    // YaExecutor.PARALLEL_EXECUTOR.
                    cacheExecutorsProviderImpl();
                    final PostTaskExecutors$ExecutorServiceWrapper executor = YaExecutor.PARALLEL_EXECUTOR;
                    final StartAppPreferencesManager startAppPreferencesManager = cacheStartAppPreferencesManager();
                    // The experiment inventory has no accessor of its own in this class. It is
                    // built inline with the same double-checked steps, so this method is the only
                    // place here that creates ExperimentInventoryProd.
                    Object mExperimentInventoryInstance = this.mExperimentInventoryInstance;
                    if (mExperimentInventoryInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                        synchronized (mExperimentInventoryInstance) {
                            mExperimentInventoryInstance = this.mExperimentInventoryInstance;
                            if (mExperimentInventoryInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                                // cacheExperimentFlags runs with both this manager's lock and the
                                // inventory's lock held, and it in turn may take the
                                // SharedPreferences lock.
                                mExperimentInventoryInstance = new ExperimentInventoryProd(cacheExperimentFlags());
                                this.mExperimentInventoryInstance = mExperimentInventoryInstance;
                            }
                        }
                    }
                    mAppPreferencesManagerInstance = new AppPreferencesManagerImpl(
                            mApplication,
                            preferences,
                            executor,
                            startAppPreferencesManager,
                            (ExperimentInventoryProd) mExperimentInventoryInstance,
                            new PilotStartProviderImpl(this, 4, 29),
                            cacheCountryUtilsCache());
                    this.mAppPreferencesManagerInstance = mAppPreferencesManagerInstance;
                }
            }
        }
        return (AppPreferencesManagerImpl) mAppPreferencesManagerInstance;
    }

    /**
     * Builds the overrides from the application context and the process-wide OkHttpCallbackApp,
     * creating that object first if it does not exist yet. Case 11 of switch$$access passes this
     * same cached instance into each search-library runnable.
     */
    public final ChoiceScreenFlagOverrides cacheChoiceScreenFlagOverrides() {
        Object mChoiceScreenFlagOverridesInstance = this.mChoiceScreenFlagOverridesInstance;
        if (mChoiceScreenFlagOverridesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mChoiceScreenFlagOverridesInstance) {
                mChoiceScreenFlagOverridesInstance = this.mChoiceScreenFlagOverridesInstance;
                if (mChoiceScreenFlagOverridesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final Context applicationContext = mApplication.getApplicationContext();
                    // OkHttpCallbackApp.instance is process-wide and is guarded by the PrimitiveSet
                    // class monitor, not by this component. The first caller's application context
                    // creates it, and every later component reuses that same instance.
                    OkHttpCallbackApp callback = OkHttpCallbackApp.instance;
                    // The unlocked null check lets the common case skip the class lock. The check
                    // is repeated under the lock so that two components racing here still create
                    // only one callback object.
                    if (callback == null) {
                        synchronized (PrimitiveSet.class) {
                            callback = OkHttpCallbackApp.instance;
                            if (callback == null) {
                                callback = new OkHttpCallbackApp(applicationContext);
                                OkHttpCallbackApp.instance = callback;
                            }
                        }
                    }
                    mChoiceScreenFlagOverridesInstance = new ChoiceScreenFlagOverrides(
                            applicationContext,
                            callback
                    );
                    this.mChoiceScreenFlagOverridesInstance = mChoiceScreenFlagOverridesInstance;
                }
            }
        }
        return (ChoiceScreenFlagOverrides) mChoiceScreenFlagOverridesInstance;
    }

    /**
     * One notifier per component with no dependencies. The city synchronizer in case 3 receives
     * this same instance, and cacheGeoSettingsManager makes sure it exists before building the geo
     * manager.
     */
    public final CitySettingChangeNotifier cacheCitySettingChangeNotifier() {
        Object mCitySettingChangeNotifierInstance = this.mCitySettingChangeNotifierInstance;
        if (mCitySettingChangeNotifierInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mCitySettingChangeNotifierInstance) {
                mCitySettingChangeNotifierInstance = this.mCitySettingChangeNotifierInstance;
                if (mCitySettingChangeNotifierInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mCitySettingChangeNotifierInstance = new CitySettingChangeNotifier();
                    this.mCitySettingChangeNotifierInstance = mCitySettingChangeNotifierInstance;
                }
            }
        }
        return (CitySettingChangeNotifier) mCitySettingChangeNotifierInstance;
    }

    /**
     * Builds the wrapper from two provider objects created separately with the same arguments, one
     * passed directly and one placed in a DecoderError's message field, plus the search-library
     * initializer. Case 15 of switch$$access passes the cached wrapper to
     * MainProcSpecificMetricaDataProvider.
     */
    public final ClidManagerWrapper cacheClidManagerWrapper() {
        Object mClidManagerWrapperInstance = this.mClidManagerWrapperInstance;
        if (mClidManagerWrapperInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mClidManagerWrapperInstance) {
                mClidManagerWrapperInstance = this.mClidManagerWrapperInstance;
                if (mClidManagerWrapperInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final Yatagan$PilotServiceComponent$ProviderImpl provider =
                            new PilotStartProviderImpl(this, 1, 29);
                    final Yatagan$PilotServiceComponent$ProviderImpl wrappedProvider =
                            new PilotStartProviderImpl(this, 1, 29);
                    final DecoderError providerHolder = new DecoderError();
                    providerHolder.message = wrappedProvider;
                    // cacheSearchLibInitializer runs under this lock, so a first call here can
                    // also create ExecutorsProviderImpl and the initializer, in that order.
                    mClidManagerWrapperInstance = new ClidManagerWrapper(
                            provider,
                            providerHolder,
                            cacheSearchLibInitializer());
                    this.mClidManagerWrapperInstance = mClidManagerWrapperInstance;
                }
            }
        }
        return (ClidManagerWrapper) mClidManagerWrapperInstance;
    }

    /**
     * Built on the shared InputParamsTracker. MordaCityIdTracker, AuthTokenTracker and
     * DialogOnboardingCountTracker receive that same instance, so all four trackers work over one
     * object.
     */
    public final ContentFiltrationLevelTracker cacheContentFiltrationLevelTracker() {
        Object mContentFiltrationLevelTrackerInstance = this.mContentFiltrationLevelTrackerInstance;
        if (mContentFiltrationLevelTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mContentFiltrationLevelTrackerInstance) {
                mContentFiltrationLevelTrackerInstance = this.mContentFiltrationLevelTrackerInstance;
                if (mContentFiltrationLevelTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mContentFiltrationLevelTrackerInstance = new ContentFiltrationLevelTracker(cacheInputParamsTracker());
                    this.mContentFiltrationLevelTrackerInstance = mContentFiltrationLevelTrackerInstance;
                }
            }
        }
        return (ContentFiltrationLevelTracker) mContentFiltrationLevelTrackerInstance;
    }

    /**
     * Per-component cache built from the application context. AppPreferencesManagerImpl receives
     * this same instance.
     */
    public final CountryUtilsCache cacheCountryUtilsCache() {
        Object mCountryUtilsCacheInstance = this.mCountryUtilsCacheInstance;
        if (mCountryUtilsCacheInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mCountryUtilsCacheInstance) {
                mCountryUtilsCacheInstance = this.mCountryUtilsCacheInstance;
                if (mCountryUtilsCacheInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mCountryUtilsCacheInstance = new CountryUtilsCache(mApplication.getApplicationContext());
                    this.mCountryUtilsCacheInstance = mCountryUtilsCacheInstance;
                }
            }
        }
        return (CountryUtilsCache) mCountryUtilsCacheInstance;
    }

    /**
     * Stores the static DebugPanel.INSTANCE in this component's field on first call, so every call
     * returns that single object. cacheGeoSettingsManager calls this through switch$$access(0)
     * while holding the geo lock.
     */
    public final DebugPanel cacheDebugPanel() {
        Object mDebugPanelInstance = this.mDebugPanelInstance;
        if (mDebugPanelInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mDebugPanelInstance) {
                mDebugPanelInstance = this.mDebugPanelInstance;
                if (mDebugPanelInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    // getClass() on a null module throws NullPointerException, so a component
                    // built with a null module fails here, on first use of this binding, before
                    // anything is stored.
                    mApplicationStartModule.getClass();
                    mDebugPanelInstance = DebugPanel.INSTANCE;
                    this.mDebugPanelInstance = mDebugPanelInstance;
                }
            }
        }
        return (DebugPanel) mDebugPanelInstance;
    }

    /**
     * One watcher per component with no dependencies. getPerformanceAbroRelatedStatsManager passes
     * it on.
     */
    public final EssentialMordaViewsWatcher cacheEssentialMordaViewsWatcher() {
        Object mEssentialMordaViewsWatcherInstance = this.mEssentialMordaViewsWatcherInstance;
        if (mEssentialMordaViewsWatcherInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mEssentialMordaViewsWatcherInstance) {
                mEssentialMordaViewsWatcherInstance = this.mEssentialMordaViewsWatcherInstance;
                if (mEssentialMordaViewsWatcherInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mEssentialMordaViewsWatcherInstance = new EssentialMordaViewsWatcher();
                    this.mEssentialMordaViewsWatcherInstance = mEssentialMordaViewsWatcherInstance;
                }
            }
        }
        return (EssentialMordaViewsWatcher) mEssentialMordaViewsWatcherInstance;
    }

    /**
     * Built from no other binding. Many accessors call this inside their own locks, and several
     * only call it and drop the result.
     */
    public final ExecutorsProviderImpl cacheExecutorsProviderImpl() {
        Object mExecutorsProviderImplInstance = this.mExecutorsProviderImplInstance;
        if (mExecutorsProviderImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mExecutorsProviderImplInstance) {
                mExecutorsProviderImplInstance = this.mExecutorsProviderImplInstance;
                if (mExecutorsProviderImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mExecutorsProviderImplInstance = new ExecutorsProviderImpl();
                    this.mExecutorsProviderImplInstance = mExecutorsProviderImplInstance;
                }
            }
        }
        return (ExecutorsProviderImpl) mExecutorsProviderImplInstance;
    }

    /**
     * The flags persist through a FlagsPersistence over a BroPayPreferences wrapper around the
     * component's cached default SharedPreferences, so building the flags also builds the
     * preferences binding if it is missing.
     */
    public final ExperimentFlagsProd cacheExperimentFlags() {
        Object mExperimentFlagsInstance = this.mExperimentFlagsInstance;
        if (mExperimentFlagsInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mExperimentFlagsInstance) {
                mExperimentFlagsInstance = this.mExperimentFlagsInstance;
                if (mExperimentFlagsInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mExperimentFlagsInstance = new ExperimentFlagsProd(new ru.yandex.searchplugin.experiments.FlagsPersistence(new BroPayPreferences(cacheSharedPreferences()), 23));
                    this.mExperimentFlagsInstance = mExperimentFlagsInstance;
                }
            }
        }
        return (ExperimentFlagsProd) mExperimentFlagsInstance;
    }

    /**
     * Builds the geo manager in two layers, a GeoSettingsManagerImpl over a PrefsProvider holding
     * transactionable default preferences and a SearchAppGeoSettingsManager around it, and caches
     * the outer one. It also installs a RegionIdPlatformDelegate for the inner manager into the
     * static RegionIdProvider.sPlatformDelegate. That process-wide change happens once per
     * component, the first time this accessor builds.
     */
    public final GeoSettingsManager cacheGeoSettingsManager() {
        Object mGeoSettingsManagerInstance = this.mGeoSettingsManagerInstance;
        if (mGeoSettingsManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mGeoSettingsManagerInstance) {
                mGeoSettingsManagerInstance = this.mGeoSettingsManagerInstance;
                if (mGeoSettingsManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final Yatagan$PilotServiceComponent$ProviderImpl synchronizerProvider =
                            new PilotStartProviderImpl(this, 3, 29);
                    final Yatagan$PilotServiceComponent$ProviderImpl countryProvider =
                            new PilotStartProviderImpl(this, 5, 29);
                    // Result dropped; the call makes sure the city notifier exists before the geo
                    // manager is built.
                    cacheCitySettingChangeNotifier();
                    // The default preferences are fetched straight from PreferenceManager here
                    // rather than through cacheSharedPreferences, so this path neither takes nor
                    // fills that binding's lock.
                    final SharedPreferences defaultSharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(mApplication);
                    final PrefsProvider prefsProvider = new PrefsProvider(0);
                    // The PrefsProvider's prefs field is set after construction and before the
                    // provider is handed to GeoSettingsManagerImpl.
                    prefsProvider.prefs = new TransactionableSharedPreferences(defaultSharedPreferences);
                    final GeoSettingsManagerImpl geoSettingsManager =
                            new GeoSettingsManagerImpl(prefsProvider, synchronizerProvider);
                    // Any delegate installed earlier, for example by another component, is
                    // replaced, and RegionIdProvider then answers through this component's inner
                    // manager.
                    RegionIdProvider.sPlatformDelegate = new RegionIdPlatformDelegate(geoSettingsManager);
                    final SearchAppGeoSettingsManager searchAppGeoSettingsManager = new SearchAppGeoSettingsManager(
                            geoSettingsManager,
                            countryProvider,
                            mApplication);
                    ((DebugPanel) switch$$access(0)).getClass();
                    // Unlike the other accessors, this writes the field before the local. The
                    // effect is the same, because the local is only read for the return.
                    this.mGeoSettingsManagerInstance = searchAppGeoSettingsManager;
                    mGeoSettingsManagerInstance = searchAppGeoSettingsManager;
                }
            }
        }
        return (GeoSettingsManager) mGeoSettingsManagerInstance;
    }

    /**
     * Shared base for four trackers. Each tracker calls this inside its own lock, so whichever
     * tracker is built first also creates this one.
     */
    public final InputParamsTracker cacheInputParamsTracker() {
        Object mInputParamsTrackerInstance = this.mInputParamsTrackerInstance;
        if (mInputParamsTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mInputParamsTrackerInstance) {
                mInputParamsTrackerInstance = this.mInputParamsTrackerInstance;
                if (mInputParamsTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mInputParamsTrackerInstance = new InputParamsTracker(9);
                    this.mInputParamsTrackerInstance = mInputParamsTrackerInstance;
                }
            }
        }
        return (InputParamsTracker) mInputParamsTrackerInstance;
    }

    /**
     * No dependencies. getMetricaInitializer passes this same instance, so other callers of this
     * accessor see the state object the initializer uses.
     */
    public final MetricaInitStateProvider cacheMetricaInitStateProvider() {
        Object mMetricaInitStateProviderInstance = this.mMetricaInitStateProviderInstance;
        if (mMetricaInitStateProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mMetricaInitStateProviderInstance) {
                mMetricaInitStateProviderInstance = this.mMetricaInitStateProviderInstance;
                if (mMetricaInitStateProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mMetricaInitStateProviderInstance = new MetricaInitStateProvider();
                    this.mMetricaInitStateProviderInstance = mMetricaInitStateProviderInstance;
                }
            }
        }
        return (MetricaInitStateProvider) mMetricaInitStateProviderInstance;
    }

    /**
     * Not built here. The value comes from get() on a MainRoot$$ExternalSyntheticLambda2 held by
     * the module and is cast to SearchAppMetricsReporter. Because the result is cached, that get()
     * runs at most once per component; the cast fails with ClassCastException if the module holds
     * another kind of object.
     */
    public final SearchAppMetricsReporter cacheMetricsReporter() {
        Object mMetricsReporterInstance = this.mMetricsReporterInstance;
        if (mMetricsReporterInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mMetricsReporterInstance) {
                mMetricsReporterInstance = this.mMetricsReporterInstance;
                if (mMetricsReporterInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mMetricsReporterInstance = (SearchAppMetricsReporter) ((MainRoot$$ExternalSyntheticLambda2) mApplicationStartModule.c).get();
                    this.mMetricsReporterInstance = mMetricsReporterInstance;
                }
            }
        }
        return (SearchAppMetricsReporter) mMetricsReporterInstance;
    }

    /**
     * Built on the shared InputParamsTracker like the other trackers.
     */
    public final MordaCityIdTracker cacheMordaCityIdTracker() {
        Object mMordaCityIdTrackerInstance = this.mMordaCityIdTrackerInstance;
        if (mMordaCityIdTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mMordaCityIdTrackerInstance) {
                mMordaCityIdTrackerInstance = this.mMordaCityIdTrackerInstance;
                if (mMordaCityIdTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mMordaCityIdTrackerInstance = new MordaCityIdTracker(cacheInputParamsTracker());
                    this.mMordaCityIdTrackerInstance = mMordaCityIdTrackerInstance;
                }
            }
        }
        return (MordaCityIdTracker) mMordaCityIdTrackerInstance;
    }

    /**
     * Built from the executors provider and a provider object from this component.
     * ClidManagerWrapper receives this same instance.
     */
    public final SearchLibInitializer cacheSearchLibInitializer() {
        Object mSearchLibInitializerInstance = this.mSearchLibInitializerInstance;
        if (mSearchLibInitializerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mSearchLibInitializerInstance) {
                mSearchLibInitializerInstance = this.mSearchLibInitializerInstance;
                if (mSearchLibInitializerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mSearchLibInitializerInstance = new SearchLibInitializer(
                            cacheExecutorsProviderImpl(),
                            new PilotStartProviderImpl(
                                    this,
                                    11,
                                    29));
                    this.mSearchLibInitializerInstance = mSearchLibInitializerInstance;
                }
            }
        }
        return (SearchLibInitializer) mSearchLibInitializerInstance;
    }

    /**
     * The application's default SharedPreferences, cached in this component.
     * LogPreferencesManagerImpl, ExperimentFlagsProd, AppPreferencesManagerImpl and the user
     * preferences factory all receive it through here.
     */
    public final SharedPreferences cacheSharedPreferences() {
        Object mSharedPreferencesInstance = this.mSharedPreferencesInstance;
        if (mSharedPreferencesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mSharedPreferencesInstance) {
                mSharedPreferencesInstance = this.mSharedPreferencesInstance;
                if (mSharedPreferencesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mSharedPreferencesInstance = PreferenceManager.getDefaultSharedPreferences(
                            mApplication);
                    this.mSharedPreferencesInstance = mSharedPreferencesInstance;
                }
            }
        }
        return (SharedPreferences) mSharedPreferencesInstance;
    }

    /**
     * Starts a dedicated HandlerThread on first use and wraps a Handler on its looper in
     * SmallTimeExecutorModule$2. Later calls reuse that thread, so one thread serves every user of
     * this binding in the component, including the two stats managers and the native libs manager.
     */
    public final SmallTimeExecutorModule$2 cacheSmallTimeExecutor() {
        Object mSmallTimeExecutorInstance = this.mSmallTimeExecutorInstance;
        if (mSmallTimeExecutorInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mSmallTimeExecutorInstance) {
                mSmallTimeExecutorInstance = this.mSmallTimeExecutorInstance;
                if (mSmallTimeExecutorInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mSmallTimeExecutorModule.getClass();
                    final HandlerThread thread = new HandlerThread("Small-time work thread", 10);
                    // start() must come before getLooper(): HandlerThread.getLooper() returns null
                    // for a thread that is not alive, and otherwise waits until the thread has
                    // prepared its looper.
                    thread.start();
                    mSmallTimeExecutorInstance = new SmallTimeExecutorModule$2(new Handler(thread.getLooper()));
                    this.mSmallTimeExecutorInstance = mSmallTimeExecutorInstance;
                }
            }
        }
        return (SmallTimeExecutorModule$2) mSmallTimeExecutorInstance;
    }

    /**
     * StartCorePreferencesManager has no accessor in this class and is built inline under this
     * lock from the application context. This method is therefore the only place here that creates
     * it, and the start manager always wraps that cached instance.
     */
    public final StartAppPreferencesManager cacheStartAppPreferencesManager() {
        Object mStartAppPreferencesManagerInstance = this.mStartAppPreferencesManagerInstance;
        if (mStartAppPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mStartAppPreferencesManagerInstance) {
                mStartAppPreferencesManagerInstance = this.mStartAppPreferencesManagerInstance;
                if (mStartAppPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    Object mStartCorePreferencesManagerInstance = this.mStartCorePreferencesManagerInstance;
                    if (mStartCorePreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                        synchronized (mStartCorePreferencesManagerInstance) {
                            mStartCorePreferencesManagerInstance = this.mStartCorePreferencesManagerInstance;
                            if (mStartCorePreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                                mStartCorePreferencesManagerInstance =
                                        new StartCorePreferencesManager(mApplication.getApplicationContext());
                                this.mStartCorePreferencesManagerInstance = mStartCorePreferencesManagerInstance;
                            }
                        }
                    }
                    mStartAppPreferencesManagerInstance = new StartAppPreferencesManager(
                            (StartCorePreferencesManager) mStartCorePreferencesManagerInstance,
                            new PilotStartProviderImpl(this, 1, 29));
                    this.mStartAppPreferencesManagerInstance = mStartAppPreferencesManagerInstance;
                }
            }
        }
        return (StartAppPreferencesManager) mStartAppPreferencesManagerInstance;
    }

    /**
     * Delegates to the static ApplicationStartModule.provideUserPreferencesManager with the
     * default preferences, the application, two provider objects and the geo manager. Because the
     * geo manager is fetched here rather than through a provider, a first call can also install
     * the region delegate and cache the debug panel.
     */
    public final UserPreferencesManagerImpl cacheUserPreferencesManager() {
        Object mUserPreferencesManagerInstance = this.mUserPreferencesManagerInstance;
        if (mUserPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mUserPreferencesManagerInstance) {
                mUserPreferencesManagerInstance = this.mUserPreferencesManagerInstance;
                if (mUserPreferencesManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mUserPreferencesManagerInstance = ApplicationStartModule.provideUserPreferencesManager(
                            cacheSharedPreferences(),
                            mApplication,
                            new PilotStartProviderImpl(this, 9, 29),
                            new PilotStartProviderImpl(this, 4, 29),
                            cacheGeoSettingsManager());
                    this.mUserPreferencesManagerInstance = mUserPreferencesManagerInstance;
                }
            }
        }
        return (UserPreferencesManagerImpl) mUserPreferencesManagerInstance;
    }

    /**
     * No-argument construction. Case 15 of switch$$access passes this same instance to
     * MainProcSpecificMetricaDataProvider.
     */
    public final WhoCallsPreferences cacheWhoCallsPreferences() {
        Object mWhoCallsPreferencesInstance = this.mWhoCallsPreferencesInstance;
        if (mWhoCallsPreferencesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mWhoCallsPreferencesInstance) {
                mWhoCallsPreferencesInstance = this.mWhoCallsPreferencesInstance;
                if (mWhoCallsPreferencesInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mWhoCallsPreferencesInstance = new WhoCallsPreferences();
                    this.mWhoCallsPreferencesInstance = mWhoCallsPreferencesInstance;
                }
            }
        }
        return (WhoCallsPreferences) mWhoCallsPreferencesInstance;
    }

    /**
     * Combines the application context, the geo manager and a provider object. A first call here
     * can build the geo manager, with its static region-delegate change, while this lock is held.
     */
    public final YandexSearchCountryProviderImpl cacheYandexSearchCountryProviderImpl() {
        Object mYandexSearchCountryProviderImplInstance = this.mYandexSearchCountryProviderImplInstance;
        if (mYandexSearchCountryProviderImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mYandexSearchCountryProviderImplInstance) {
                mYandexSearchCountryProviderImplInstance = this.mYandexSearchCountryProviderImplInstance;
                if (mYandexSearchCountryProviderImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mYandexSearchCountryProviderImplInstance = new YandexSearchCountryProviderImpl(
                            mApplication.getApplicationContext(),
                            cacheGeoSettingsManager(),
                            new PilotStartProviderImpl(this, 1, 29));
                    this.mYandexSearchCountryProviderImplInstance = mYandexSearchCountryProviderImplInstance;
                }
            }
        }
        return (YandexSearchCountryProviderImpl) mYandexSearchCountryProviderImplInstance;
    }

    /**
     * One listener per component with no dependencies; no other accessor in this class uses it.
     */
    public final ApplicationForegroundStateListenerImpl getApplicationForegroundStateListener() {
        Object mApplicationForegroundStateListenerInstance = this.mApplicationForegroundStateListenerInstance;
        if (mApplicationForegroundStateListenerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mApplicationForegroundStateListenerInstance) {
                mApplicationForegroundStateListenerInstance = this.mApplicationForegroundStateListenerInstance;
                if (mApplicationForegroundStateListenerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mApplicationForegroundStateListenerInstance = new ApplicationForegroundStateListenerImpl();
                    this.mApplicationForegroundStateListenerInstance = mApplicationForegroundStateListenerInstance;
                }
            }
        }
        return (ApplicationForegroundStateListenerImpl) mApplicationForegroundStateListenerInstance;
    }

    /**
     * Built on the shared InputParamsTracker like the other trackers.
     */
    public final AuthTokenTracker getAuthTokenTracker() {
        Object mAuthTokenTrackerInstance = this.mAuthTokenTrackerInstance;
        if (mAuthTokenTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mAuthTokenTrackerInstance) {
                mAuthTokenTrackerInstance = this.mAuthTokenTrackerInstance;
                if (mAuthTokenTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mAuthTokenTrackerInstance = new AuthTokenTracker(cacheInputParamsTracker());
                    this.mAuthTokenTrackerInstance = mAuthTokenTrackerInstance;
                }
            }
        }
        return (AuthTokenTracker) mAuthTokenTrackerInstance;
    }

    /**
     * Built from the Application itself, not its application context, and cached per component.
     */
    public final ClidStorage getClidStorage() {
        Object mClidStorageInstance = this.mClidStorageInstance;
        if (mClidStorageInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mClidStorageInstance) {
                mClidStorageInstance = this.mClidStorageInstance;
                if (mClidStorageInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mClidStorageInstance = new ClidStorage(mApplication);
                    this.mClidStorageInstance = mClidStorageInstance;
                }
            }
        }
        return (ClidStorage) mClidStorageInstance;
    }

    /**
     * Unlike the other accessors, this keeps no field. Every call takes the DebugFeatures class
     * lock and returns the process-wide DebugFeatures.sInstance, creating it on the first call.
     * Two components therefore share one DebugFeatures, and each call pays for the lock.
     */
    public final DebugFeatures getDebugFeatures() {
        mApplication.getApplicationContext().getPackageName();
        DebugFeatures debugFeatures;
        synchronized (DebugFeatures.class) {
            if (DebugFeatures.sInstance == null) {
                DebugFeatures.sInstance = new DebugFeatures();
            }
            debugFeatures = DebugFeatures.sInstance;
        }
        return debugFeatures;
    }

    /**
     * Built from the application context and the static parallel executor. As in
     * cacheAppPreferencesManager, the executors provider call only makes sure that binding exists.
     */
    public final InsistentIdentityGetter getInsistentIdentityGetter() {
        Object mInsistentIdentityGetterInstance = this.mInsistentIdentityGetterInstance;
        if (mInsistentIdentityGetterInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mInsistentIdentityGetterInstance) {
                mInsistentIdentityGetterInstance = this.mInsistentIdentityGetterInstance;
                if (mInsistentIdentityGetterInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final Context applicationContext = mApplication.getApplicationContext();
                    cacheExecutorsProviderImpl();
                    mInsistentIdentityGetterInstance = new InsistentIdentityGetter(
                            applicationContext,
                            YaExecutor.PARALLEL_EXECUTOR);
                    this.mInsistentIdentityGetterInstance = mInsistentIdentityGetterInstance;
                }
            }
        }
        return (InsistentIdentityGetter) mInsistentIdentityGetterInstance;
    }

    /**
     * Wraps the component's cached default SharedPreferences.
     */
    public final LogPreferencesManagerImpl getLogPreferencesManager() {
        Object mLogPreferencesManagerImplInstance = this.mLogPreferencesManagerImplInstance;
        if (mLogPreferencesManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mLogPreferencesManagerImplInstance) {
                mLogPreferencesManagerImplInstance = this.mLogPreferencesManagerImplInstance;
                if (mLogPreferencesManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mLogPreferencesManagerImplInstance = new LogPreferencesManagerImpl(
                            cacheSharedPreferences());
                    this.mLogPreferencesManagerImplInstance = mLogPreferencesManagerImplInstance;
                }
            }
        }
        return (LogPreferencesManagerImpl) mLogPreferencesManagerImplInstance;
    }

    /**
     * The StartCoreComponent entry for metrics setup. Only the init-state provider is a cached
     * binding. The data provider, MetricaWrapper, NativeAnrReporter and lambda are new objects,
     * made once together with the initializer and kept only inside it.
     */
    @Override
    public final MetricaInitializer getMetricaInitializer() {
        Object mMetricaInitializerInstance = this.mMetricaInitializerInstance;
        if (mMetricaInitializerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mMetricaInitializerInstance) {
                mMetricaInitializerInstance = this.mMetricaInitializerInstance;
                if (mMetricaInitializerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    // Passed as a provider object rather than a value, so what it yields is looked
                    // up through this component only when the initializer asks for it.
                    final Yatagan$PilotServiceComponent$ProviderImpl dataProvider =
                            new PilotStartProviderImpl(this, 15, 29);
                    final MetricaInitStateProvider initStateProvider = cacheMetricaInitStateProvider();
                    mMetricaInitializerInstance = new MetricaInitializer(
                            dataProvider,
                            new MetricaWrapper(mApplication),
                            new NativeAnrReporter(1),
                            initStateProvider,
                            new MainRoot$$ExternalSyntheticLambda2(24));
                    this.mMetricaInitializerInstance = mMetricaInitializerInstance;
                }
            }
        }
        return (MetricaInitializer) mMetricaInitializerInstance;
    }

    /**
     * Needs both the static parallel executor and the small-time executor, so a first call can
     * start the small-time thread while this lock is held.
     */
    public final NativeLibsManagerImpl getNativeLibsManager() {
        Object mNativeLibsManagerImplInstance = this.mNativeLibsManagerImplInstance;
        if (mNativeLibsManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mNativeLibsManagerImplInstance) {
                mNativeLibsManagerImplInstance = this.mNativeLibsManagerImplInstance;
                if (mNativeLibsManagerImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    final Context applicationContext = mApplication.getApplicationContext();
                    cacheExecutorsProviderImpl();
                    mNativeLibsManagerImplInstance = new NativeLibsManagerImpl(
                            applicationContext,
                            YaExecutor.PARALLEL_EXECUTOR,
                            cacheSmallTimeExecutor());
                    this.mNativeLibsManagerImplInstance = mNativeLibsManagerImplInstance;
                }
            }
        }
        return (NativeLibsManagerImpl) mNativeLibsManagerImplInstance;
    }

    /**
     * Shares the small-time executor and the essential views watcher with the rest of the
     * component; either is built under this lock if it is missing.
     */
    public final PerformanceAbroRelatedStatsManager getPerformanceAbroRelatedStatsManager() {
        Object mPerformanceAbroRelatedStatsManagerInstance = this.mPerformanceAbroRelatedStatsManagerInstance;
        if (mPerformanceAbroRelatedStatsManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mPerformanceAbroRelatedStatsManagerInstance) {
                mPerformanceAbroRelatedStatsManagerInstance = this.mPerformanceAbroRelatedStatsManagerInstance;
                if (mPerformanceAbroRelatedStatsManagerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mPerformanceAbroRelatedStatsManagerInstance = new PerformanceAbroRelatedStatsManager(
                            mApplication,
                            cacheSmallTimeExecutor(),
                            new PilotStartProviderImpl(this, 6, 29),
                            cacheEssentialMordaViewsWatcher());
                    this.mPerformanceAbroRelatedStatsManagerInstance = mPerformanceAbroRelatedStatsManagerInstance;
                }
            }
        }
        return (PerformanceAbroRelatedStatsManager) mPerformanceAbroRelatedStatsManagerInstance;
    }

    /**
     * Built from the application context with no other binding, and cached per component.
     */
    public final PushPreferencesImpl getPushPreferences() {
        Object mPushPreferencesImplInstance = this.mPushPreferencesImplInstance;
        if (mPushPreferencesImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mPushPreferencesImplInstance) {
                mPushPreferencesImplInstance = this.mPushPreferencesImplInstance;
                if (mPushPreferencesImplInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mPushPreferencesImplInstance = new PushPreferencesImpl(
                            mApplication.getApplicationContext());
                    this.mPushPreferencesImplInstance = mPushPreferencesImplInstance;
                }
            }
        }
        return (PushPreferencesImpl) mPushPreferencesImplInstance;
    }

    /**
     * Built from the application context with no other binding, and cached per component.
     */
    public final WidgetOwnersController getWidgetOwnersController() {
        Object mWidgetOwnersControllerInstance = this.mWidgetOwnersControllerInstance;
        if (mWidgetOwnersControllerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            synchronized (mWidgetOwnersControllerInstance) {
                mWidgetOwnersControllerInstance = this.mWidgetOwnersControllerInstance;
                if (mWidgetOwnersControllerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    mWidgetOwnersControllerInstance = new WidgetOwnersController(
                            mApplication.getApplicationContext());
                    this.mWidgetOwnersControllerInstance = mWidgetOwnersControllerInstance;
                }
            }
        }
        return (WidgetOwnersController) mWidgetOwnersControllerInstance;
    }

    /**
     * Returns the binding with the given index; used by the lazy providers created with this component.
     */
    public final Object switch$$access(int index) {
        // Cases are of two kinds: those returning a cached binding, built once, and those that
        // build or fetch a value on every call. Cases 11, 12, 13, 14 and 17, and the wrapper in
        // case 15, are of the second kind, so repeated lookups of those indexes give a new or
        // freshly fetched object each time.
        switch (index) {
            case 0:
                return cacheDebugPanel();
            case 1:
                return cacheAppPreferencesManager();
            case 2:
                return cacheUserPreferencesManager();
            case 3: {
                // The city synchronizer is cached only through this case, since no named accessor
                // exists for it. It gets a provider object and the shared city notifier.
                Object mCityChangedSynchronizerInstance = this.mCityChangedSynchronizerInstance;
                if (mCityChangedSynchronizerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    synchronized (mCityChangedSynchronizerInstance) {
                        mCityChangedSynchronizerInstance = this.mCityChangedSynchronizerInstance;
                        if (mCityChangedSynchronizerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                            mCityChangedSynchronizerInstance = new SearchAppCityChangedSynchronizer(
                                    new PilotStartProviderImpl(this, 8, 29),
                                    cacheCitySettingChangeNotifier());
                            this.mCityChangedSynchronizerInstance = mCityChangedSynchronizerInstance;
                        }
                    }
                }
                return (SearchAppCityChangedSynchronizer) mCityChangedSynchronizerInstance;
            }
            case 4:
                return cacheChoiceScreenFlagOverrides();
            case 5:
                return cacheYandexSearchCountryProviderImpl();
            case 6:
                return cacheMetricsReporter();
            // DialogOnboardingCountTracker has no named accessor, so this case is the only place
            // in this class that builds it. It uses the shared InputParamsTracker like the other
            // trackers.
            case 7: {
                Object mDialogOnboardingCountTrackerInstance = this.mDialogOnboardingCountTrackerInstance;
                if (mDialogOnboardingCountTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    synchronized (mDialogOnboardingCountTrackerInstance) {
                        mDialogOnboardingCountTrackerInstance = this.mDialogOnboardingCountTrackerInstance;
                        if (mDialogOnboardingCountTrackerInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                            mDialogOnboardingCountTrackerInstance = new DialogOnboardingCountTracker(cacheInputParamsTracker());
                            this.mDialogOnboardingCountTrackerInstance = mDialogOnboardingCountTrackerInstance;
                        }
                    }
                }
                return (DialogOnboardingCountTracker) mDialogOnboardingCountTrackerInstance;
            }
            case 8:
                return cacheMordaCityIdTracker();
            case 9:
                return cacheContentFiltrationLevelTracker();
            case 10:
                return cacheAppPerformanceStatsManagerImpl();
            // Each call creates a new SearchLibInitRunnable, but the bindings it receives are the
            // cached ones. Looking up this index twice gives two runnables that share one
            // preferences manager, overrides object, executors provider and controller.
            case 11: {
                final AppPreferencesManagerImpl appPreferencesManager = cacheAppPreferencesManager();
                final Yatagan$PilotServiceComponent$ProviderImpl userPreferencesProvider =
                        new PilotStartProviderImpl(this, 2, 29);
                final ChoiceScreenFlagOverrides choiceScreenFlagOverrides = cacheChoiceScreenFlagOverrides();
                final ExecutorsProviderImpl executorsProvider = cacheExecutorsProviderImpl();
                final Yatagan$PilotServiceComponent$ProviderImpl statsProvider =
                        new PilotStartProviderImpl(this, 10, 29);
                final Optional informersUrlProvider;
                // The flag is false for every component, so this branch is never taken and the
                // runnable receives Optional.Empty.
                if (mConfigIsDebugPanelEnabled) {
                    informersUrlProvider = new Optional(new PilotStartProviderImpl(this, 16, 29));
                } else {
                    informersUrlProvider = Optional.Empty;
                }
                // Whether this is the real controller or the stub was fixed when the component was
                // built; see accessSearchLibController.
                final SearchLibController searchLibController = accessSearchLibController();
                return new SearchLibInitRunnable(
                        mApplication,
                        appPreferencesManager,
                        userPreferencesProvider,
                        choiceScreenFlagOverrides,
                        executorsProvider,
                        statsProvider,
                        informersUrlProvider,
                        searchLibController);
            }
            case 12:
                // Fetched from the module on every call and cast; nothing is stored, so each
                // lookup returns whatever that get() returns at the time.
                return (BrowserStartupSuffixHistogramLogStrategy) ((MainRoot$$ExternalSyntheticLambda2) mApplicationStartModule.d).get();
            case 13:
                // A new ExternalOptional wraps the module's Optional on each call, so two lookups
                // give two wrappers even when the Optional inside is the same object.
                return new ExternalOptional((Optional) ((MainRoot$$ExternalSyntheticLambda2) mApplicationStartModule.e).get());
            case 14:
                // Same steps as case 13, reading a different module field.
                return new ExternalOptional((Optional) ((MainRoot$$ExternalSyntheticLambda2) mApplicationStartModule.f).get());
            case 15: {
                // The metrica data provider itself is cached, but each call wraps it in a new
                // MetricaInitializationDataProvider. On a first call, building it also builds
                // WhoCallsPreferences and the clid wrapper, whose chain reaches the search-library
                // initializer and the executors provider.
                Object mMainProcSpecificMetricaDataProviderInstance = this.mMainProcSpecificMetricaDataProviderInstance;
                if (mMainProcSpecificMetricaDataProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    synchronized (mMainProcSpecificMetricaDataProviderInstance) {
                        mMainProcSpecificMetricaDataProviderInstance = this.mMainProcSpecificMetricaDataProviderInstance;
                        if (mMainProcSpecificMetricaDataProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                            mMainProcSpecificMetricaDataProviderInstance = new MainProcSpecificMetricaDataProvider(
                                    mApplication,
                                    cacheWhoCallsPreferences(),
                                    cacheClidManagerWrapper());
                            this.mMainProcSpecificMetricaDataProviderInstance = mMainProcSpecificMetricaDataProviderInstance;
                        }
                    }
                }
                return new MetricaInitializationDataProvider(
                        (MainProcSpecificMetricaDataProvider) mMainProcSpecificMetricaDataProviderInstance);
            }
            case 16: {
                // The informers URL provider is cached here. Its first build also creates a
                // provider object and calls getUriInternal on the StartupManagerImpl that provider
                // yields, all while this lock is held; the cast fails with ClassCastException if
                // it yields another type.
                Object mSearchAppInformersUrlProviderInstance = this.mSearchAppInformersUrlProviderInstance;
                if (mSearchAppInformersUrlProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    synchronized (mSearchAppInformersUrlProviderInstance) {
                        mSearchAppInformersUrlProviderInstance = this.mSearchAppInformersUrlProviderInstance;
                        if (mSearchAppInformersUrlProviderInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                            final Yatagan$PilotServiceComponent$ProviderImpl startupManagerProvider =
                                    new PilotStartProviderImpl(this, 17, 29);
                            mSearchAppInformersUrlProviderInstance = new SearchAppInformersUrlProvider();
                            ((StartupManagerImpl) startupManagerProvider.get()).getUriInternal(BaseHost.HOST_WIDGET_URL, null);
                            this.mSearchAppInformersUrlProviderInstance = mSearchAppInformersUrlProviderInstance;
                        }
                    }
                }
                return (SearchAppInformersUrlProvider) mSearchAppInformersUrlProviderInstance;
            }
            case 17:
                // Fetched from the module and cast on each call, not cached in this component.
                return (StartupManagerImpl) ((MainRoot$$ExternalSyntheticLambda2) mApplicationStartModule.a).get();
            default:
                // Reached by any index outside 0 to 17. If the call here returns normally, the
                // method returns null, which the caller would then use as the binding.
                vc$$ExternalSyntheticLambda0.m$1();
                return null;
        }
    }
}
