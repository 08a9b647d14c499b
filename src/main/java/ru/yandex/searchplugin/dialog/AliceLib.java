/*
 * Holds the process-wide Alice library object and the configuration it passes to the rest of
 * Alice. getInstance creates the single instance under a class lock. The constructor pulls
 * collaborators from the main application component found on the host and packs them into one
 * AliceLibConfiguration. Several of those collaborators are component-scoped singletons, filled in
 * lazily by double-checked locking on a placeholder lock object kept in the component's field.
 * getApplicationComponent, getMusicManager and ioSDK build their objects on the first call and
 * return the stored ones afterwards; ioSDK goes through getApplicationComponent, so the Alice
 * component always exists before the IO SDK is built.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import android.app.Application;
import android.content.Context;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.alice.AliceAccessibilityController;
import com.yandex.alice.AliceAccountInfoProvider;
import com.yandex.alice.AliceOAuthTokenProvider;
import com.yandex.alice.AliceDebugConfigImpl;
import com.yandex.alice.AliceHost;
import com.yandex.alice.AliceUniproxyConfig;
import com.yandex.alice.AppConfig$DefaultAppConfig;
import com.yandex.alice.SpotterConfig;
import com.yandex.alice.ExtendedAlicePreferencesImpl;
import com.yandex.alice.SpeechKitManager;
import com.yandex.alice.SpeechKitManager$1;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.io.IOSdk;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.io.sdk.IOSdkStartStopController;
import com.yandex.alice.io.sdk.IOSdkUseCase;
import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda0;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.alice.AliceIdentityProvider;
import com.yandex.browser.lib.alice.ExperimentConfigImpl;
import com.yandex.browser.lib.alice.auth.AuthActivityLauncherProviderImpl;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.speech.alice.AliceParentActivityStateImpl;
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.browser.standalonecloud.StandaloneCloudVisibilityImpl;
import com.yandex.browser.tabs.nativeui.SwipeTabMap;
import com.yandex.div.state.DivStateStorage;
import com.yandex.div.state.InMemoryDivStateStorage;
import com.yandex.music.StubMusicManager;
import com.yandex.voicereader.StubVoiceReaderManager;
import com.yandex.voicereader.VoiceReaderManager;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.common.util.NullableProvider;
import ru.yandex.searchplugin.alice.AliceCloudGeolocationProvider;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$UninitializedLock;
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarter;
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarterDefault;
import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor;
import ru.yandex.searchplugin.morda.div.DivAutoLoggerImpl;

public final class AliceLib {
    /**
     * Built once in the constructor from the host's component and never replaced; getMusicManager
     * reads its experiment config to decide between the real and the stub music manager.
     */
    public final AliceLibConfiguration mConfiguration;
    public final Context mContext;
    /**
     * Null until the first getApplicationComponent call; volatile so the lock-free first read in
     * that method sees a fully published component.
     */
    public volatile Yatagan$AliceApplicationComponent mApplicationComponent;
    /**
     * Its mAliceDependencies holds the main application component, which the constructor and
     * getMusicManager both cast to the concrete generated component type.
     */
    public final AliceHost mAliceHost;
    /**
     * Null until the first getMusicManager call, which stores either the main component's music
     * manager or a new StubMusicManager and never changes it afterwards.
     */
    public StubMusicManager mMusicManager;
    public final SpeechKitManager$1 mSpeechKitManager;
    /**
     * The monitor that getInstance created; its AliceLib.Initialized section is recorded only
     * after this constructor has returned.
     */
    public final AliceStartupMonitor mStartupMonitor;
    /**
     * The single instance published by getInstance; volatile so the unsynchronized first check
     * there can read it without taking the class lock.
     */
    public static volatile AliceLib sInstance;

    public AliceLib(Context context, AliceHost host, AliceStartupMonitor startupMonitor) {
        this.mContext = context;
        this.mAliceHost = host;
        this.mStartupMonitor = startupMonitor;
        // The host's dependency object is cast down to the concrete generated main component so
        // its cache and access methods can be called directly; a host carrying any other component
        // type fails here with ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) (MainApplicationComponent) host.mAliceDependencies;

        Application application = component.mApplication;
        AliceIdentityProvider identityProvider = component.cacheAliceIdentityProvider();
        AliceOAuthTokenProvider accountInfoProvider = component.accessAliceOAuthTokenProvider();
        ExperimentConfigImpl experimentConfigImpl = component.cacheExperimentConfigImpl();
        // The two providers are created here but not resolved; both are handed unresolved to
        // AliceCloudGeolocationProvider further down.
        Lazy firstGeolocationProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 88, 0);
        Lazy secondGeolocationProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 89, 0);
        ExtendedAlicePreferencesImpl extendedAlicePreferencesImpl = component.cacheExtendedAlicePreferencesImpl();
        Lazy applicationContextProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 397, 0);
        Lazy libraryLoaderProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 90, 0);
        // Combines the application-context and library-loader providers; the result is wrapped
        // once more into requestParamsProviderWrapper before it reaches the configuration.
        b shadowedRequestParamsProviderImpl = new b(19, applicationContextProvider, libraryLoaderProvider);

        // Double-checked lazy initialization of the component-scoped instances.
        Object uninitializedLockObject = component.mDivAutoLoggerImplInstance;
        // The field holds an UninitializedLock placeholder until first use, and that same
        // placeholder is the monitor. The field is re-read inside the lock, so a thread that lost
        // the race takes the instance another thread already stored instead of building and
        // storing a second one.
        if (uninitializedLockObject instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (uninitializedLockObject) {
                Object existingObject = component.mDivAutoLoggerImplInstance;
                if (existingObject instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    uninitializedLockObject = new DivAutoLoggerImpl(new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 291, 0), new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 290, 0));
                    component.mDivAutoLoggerImplInstance = uninitializedLockObject;
                } else {
                    Object replacementObject = uninitializedLockObject;
                    uninitializedLockObject = existingObject;
                }
            }
        }
        // Every path reaches here with the real instance in the local: the field was already set,
        // this thread built it, or another thread built it while this one waited on the lock.
        DivAutoLoggerImpl divAutoLoggerImpl = (DivAutoLoggerImpl) uninitializedLockObject;

        // Same placeholder-lock pattern for the Div2 logger, which is built from the component's
        // cached beacon manager.
        Object uninitializedLockObject2 = component.mDiv2LoggerImplInstance;
        if (uninitializedLockObject2 instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (uninitializedLockObject2) {
                Object existingObject = component.mDiv2LoggerImplInstance;
                if (existingObject instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    uninitializedLockObject2 = new Div2LoggerImpl(component.cacheSendBeaconManager());
                    component.mDiv2LoggerImplInstance = uninitializedLockObject2;
                } else {
                    Object replacementObject = uninitializedLockObject2;
                    uninitializedLockObject2 = existingObject;
                }
            }
        }
        Div2LoggerImpl logger = (Div2LoggerImpl) uninitializedLockObject2;

        SearchAppRequestParamsProvider requestParamsProvider;
        // Same pattern; here the instance is built with no arguments, and the result becomes the
        // request params provider passed to the configuration.
        Object uninitializedLockObject3 = component.mSearchAppRequestParamsProviderInstance;
        if (uninitializedLockObject3 instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (uninitializedLockObject3) {
                Object existingObject = component.mSearchAppRequestParamsProviderInstance;
                if (existingObject instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    uninitializedLockObject3 = new SearchAppRequestParamsProvider();
                    component.mSearchAppRequestParamsProviderInstance = uninitializedLockObject3;
                } else {
                    Object replacementObject = uninitializedLockObject3;
                    uninitializedLockObject3 = existingObject;
                }
            }
        }
        requestParamsProvider = (SearchAppRequestParamsProvider) uninitializedLockObject3;

        // Same pattern once more; the visibility object is built from the component's cached
        // standalone cloud bridge.
        Object uninitializedLockObject4 = component.mStandaloneCloudVisibilityImplInstance;
        if (uninitializedLockObject4 instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (uninitializedLockObject4) {
                Object existingObject = component.mStandaloneCloudVisibilityImplInstance;
                if (existingObject instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    uninitializedLockObject4 = new StandaloneCloudVisibilityImpl(component.cacheStandaloneCloudBridgeImpl());
                    component.mStandaloneCloudVisibilityImplInstance = uninitializedLockObject4;
                } else {
                    Object replacementObject = uninitializedLockObject4;
                    uninitializedLockObject4 = existingObject;
                }
            }
        }
        StandaloneCloudVisibilityImpl standaloneCloudVisibilityImpl = (StandaloneCloudVisibilityImpl) uninitializedLockObject4;

        AliceAppDelegateImpl appDelegateImpl = component.cacheAliceAppDelegateImpl();
        ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider = component.accessImageManagerProvider();
        AliceDebugConfigImpl debugConfigImpl = component.cacheAliceDebugConfigImpl();
        Storage darkThemeStorage = new Storage(component.accessDarkThemeStateController(), 12);
        Optional imageSearchActivityStarterOptional = component.optOfImageSearchActivityStarterImpl();
        // The reader manager is requested from the component only when the reader feature flag is
        // on. Otherwise the Optional is empty, and a StubVoiceReaderManager takes its place when
        // the configuration is built.
        Optional voiceReaderManagerOptional = component.mFeaturesALICE_READER_isEnabled ? new Optional(component.cacheBroVoiceReaderManager()) : Optional.Empty;
        AliceParentActivityStateImpl parentActivityStateImpl = component.cacheAliceParentActivityStateImpl();
        AliceHistogramBridge histogramBridge = component.cacheAliceHistogramBridge();
        MusicBarSwitchFactoryImpl musicBarSwitchFactoryImpl = component.cacheMusicBarSwitchFactoryImpl();
        AliceInternalReportManager internalReportManager = component.cacheAliceInternalReportManager();
        AliceRequestParamsProviderImpl aliceRequestParamsProviderImpl = component.cacheAliceRequestParamsProviderImpl();
        component.cacheCountryProviderImpl();
        AliceDivLottieExtensionHandlerFactory lottieExtensionHandlerFactory = new AliceDivLottieExtensionHandlerFactory(new UpdatedTabFactory(component.mApplication, component.cacheChromiumUrlFetcherFactory(), component.cacheApplicationCoroutineDispatchersImpl()));
        SpotterConfig spotterConfig = component.accessAliceSpotterConfig();
        AppConfig$DefaultAppConfig appConfig = new AppConfig$DefaultAppConfig(component.mApplication);
        AliceUniproxyConfig uniproxyConfig = new AliceUniproxyConfig(component.mApplication, new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 73, 0));
        DivStateStorage divStateStorage = component.cacheDivStateStorage();
        AliceAccountInfoProvider aliceAccountInfoProvider = component.accessAliceAccountInfoProvider();
        AuthActivityLauncherProviderImpl portalLoginFlowActivityLauncher = null;

        // All three conditions must hold to use the profile-login helper; the && chain stops at
        // the first false one, so later feature checks are not evaluated. In every other case the
        // portal login flow launcher is wrapped instead.
        if (component.mCompositeConditionsIsProfileLoginEnabled && component.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled() && component.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isAliceProfileLoginEnabled()) {
            Lazy profileLoginHelperProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 17, 0);
            portalLoginFlowActivityLauncher = new AuthActivityLauncherProviderImpl(profileLoginHelperProvider, 1);
        } else {
            portalLoginFlowActivityLauncher = new AuthActivityLauncherProviderImpl(component.accessPortalLoginFlowActivityLauncherImpl(), 0);
        }

        // A second DefaultAppConfig for the same application is built here and goes into a
        // separate configuration slot from appConfig.
        AppConfig$DefaultAppConfig defaultAppConfig = new AppConfig$DefaultAppConfig(component.mApplication);
        component.cacheSpeechKitInitializerImpl();
        AliceAccessibilityController accessibilityController = new AliceAccessibilityController(0);
        AliceLib$RemindersDeepLinksWrapper configurationHelper = new AliceLib$RemindersDeepLinksWrapper();

        // Both Optional values are unwrapped to nullable references and then replaced by default
        // implementations in the configuration call, so those two configuration slots never
        // receive null.
        Object starterValue = imageSearchActivityStarterOptional.value;
        ImageSearchActivityStarter imageSearchActivityStarter = starterValue != null ? (ImageSearchActivityStarter) starterValue : null;

        Object voiceReaderValue = voiceReaderManagerOptional.value;
        VoiceReaderManager voiceReaderManager = voiceReaderValue != null ? (VoiceReaderManager) voiceReaderValue : null;

        // With the div state storage feature off, the component's storage is dropped here and
        // replaced by a fresh in-memory storage further down.
        if (!Features.ALICE_DIV_STATE_STORAGE.isEnabled()) {
            divStateStorage = null;
        }

        AliceCloudGeolocationProvider cloudGeolocationProvider = new AliceCloudGeolocationProvider(firstGeolocationProvider, secondGeolocationProvider);
        e requestParamsProviderWrapper = new e(shadowedRequestParamsProviderImpl);
        NullableProvider nullableProvider = new NullableProvider(4);
        nullableProvider.mProvider = new ThreadSafeLazy(imageManagerProvider, 1);
        // Null means either the feature is off or the component supplied no storage; both cases
        // fall back to a new InMemoryDivStateStorage.
        DivStateStorage stateStorage = (divStateStorage == null) ? new InMemoryDivStateStorage() : divStateStorage;
        zzfApp extraConfigurationHelper = new zzfApp(7);

        // Collaborators are passed positionally, so their order must match the
        // AliceLibConfiguration constructor. The voice reader and image search starter slots get a
        // stub or default object when the component supplied none.
        mConfiguration = new AliceLibConfiguration(
                nullableProvider, debugConfigImpl, experimentConfigImpl, internalReportManager, extendedAlicePreferencesImpl, accountInfoProvider, aliceRequestParamsProviderImpl, requestParamsProviderWrapper,
                cloudGeolocationProvider, appDelegateImpl, divAutoLoggerImpl, logger,
                identityProvider, new AliceHistogramRecorder(histogramBridge),
                voiceReaderManager == null ? new StubVoiceReaderManager() : voiceReaderManager,
                new ru.rustore.sdk.pushclient.app.b(), stateStorage,
                new SwipeTabMap(2), imageSearchActivityStarter == null ? new ImageSearchActivityStarterDefault() : imageSearchActivityStarter, configurationHelper,
                musicBarSwitchFactoryImpl, darkThemeStorage, accessibilityController,
                spotterConfig, appConfig, uniproxyConfig, standaloneCloudVisibilityImpl,
                parentActivityStateImpl, lottieExtensionHandlerFactory, aliceAccountInfoProvider, portalLoginFlowActivityLauncher,
                defaultAppConfig, extraConfigurationHelper);

        // The speech kit manager is always the shared STUB instance, whatever the host's component
        // provides.
        mSpeechKitManager = SpeechKitManager.STUB;
    }

    public static AliceLib getInstance(Context context) {
        // The application context is taken from whatever context is passed in, so the singleton
        // holds the application context rather than the caller's.
        Context applicationContext = context.getApplicationContext();
        AliceLib libInstance = sInstance;
        // Double-checked locking on the class. The volatile read skips the lock once the instance
        // exists, and the second read inside the lock stops two threads that both saw null from
        // creating two instances.
        if (libInstance == null) {
            synchronized (AliceLib.class) {
                libInstance = sInstance;
                if (libInstance == null) {
                    // The monitor's collections are filled in before startSection is called. The
                    // section opened here is closed by recordSection only after the constructor
                    // returns and sInstance is set, so it spans the component lookup and the whole
                    // construction.
                    AliceStartupMonitor monitor = new AliceStartupMonitor();
                    monitor.sections = new LinkedHashMap<>();
                    monitor.observers = new ObserverList();
                    monitor.measuredMetrics = new ArrayList<>();
                    monitor.cursors = new LinkedHashMap<>();
                    monitor.startSection("AliceLib.Initialized");
                    MainApplicationComponent mainComponent = MainRoot.INSTANCE.getComponent();

                    AliceHost aliceHost = new AliceHost();
                    aliceHost.mAliceDependencies = mainComponent;

                    // The analytics reporter is activated only when logging is enabled. It uses
                    // the static application context held by the chromium Log class, not the
                    // context passed in.
                    if (Log.isEnabled()) {
                        AppMetricaYandex.activateReporter(org.chromium.base.Log.sApplicationContext, ReporterYandexConfig.newBuilder("00000000-0000-0000-0000-000000000000").withLogs().build());
                    }
                    AliceLib newInstance = new AliceLib(applicationContext, aliceHost, monitor);
                    libInstance = newInstance;
                    // sInstance is assigned only after the constructor has finished, so other
                    // threads never see a partly built AliceLib through the volatile field.
                    sInstance = newInstance;
                    monitor.recordSection("AliceLib.Initialized", new AdViewController$$ExternalSyntheticLambda0(14));
                }
            }
        }
        return libInstance;
    }

    /**
     * Same double-checked pattern, using this instance as the monitor. The Alice component is
     * built with a reference to this AliceLib and is created at most once per instance.
     */
    public final Yatagan$AliceApplicationComponent getApplicationComponent() {
        Yatagan$AliceApplicationComponent localRef = mApplicationComponent;
        if (localRef == null) {
            synchronized (this) {
                localRef = mApplicationComponent;
                if (localRef == null) {
                    localRef = new Yatagan$AliceApplicationComponent(this);
                    mApplicationComponent = localRef;
                }
            }
        }
        return localRef;
    }

    /**
     * Chooses once, on the first call, between the main component's music manager and a stub. The
     * stub is used when the MUSIC_ENABLED experiment flag is off or when the component returns
     * null. The choice is cached, so a later flag change has no effect on this instance.
     */
    public final StubMusicManager getMusicManager() {
        StubMusicManager localRef = mMusicManager;
        if (localRef == null) {
            synchronized (this) {
                localRef = mMusicManager;
                if (localRef == null) {
                    AliceHost aliceHost = mAliceHost;
                    boolean musicEnabled = ((ExperimentConfig) mConfiguration.mExperimentConfig).getBooleanValue(AliceFlags.MUSIC_ENABLED);
                    StubMusicManager musicManager = musicEnabled ? ((Yatagan$YazekaAppMainApplicationComponent) (MainApplicationComponent) aliceHost.mAliceDependencies).cacheMusicManager() : null;
                    if (musicManager == null) {
                        musicManager = new StubMusicManager();
                    }
                    localRef = musicManager;
                    mMusicManager = localRef;
                }
            }
        }
        return localRef;
    }

    /**
     * Same placeholder-lock pattern as in the constructor, but on the Alice component's
     * mIOSdkInstance field. The IO SDK is built from the cached use case and a client connection
     * that wraps the start/stop controller.
     */
    public final IOSdk ioSDK() {
        Yatagan$AliceApplicationComponent appComponent = getApplicationComponent();

        Object uninitializedLockObject = appComponent.mIOSdkInstance;
        if (uninitializedLockObject instanceof Yatagan$AliceApplicationComponent$UninitializedLock) {
            synchronized (uninitializedLockObject) {
                Object existingObject = appComponent.mIOSdkInstance;
                if (existingObject instanceof Yatagan$AliceApplicationComponent$UninitializedLock) {
                    IOSdkUseCase useCase = appComponent.cacheIOSdkUseCase();
                    IOSdkStartStopController controller = appComponent.cacheIOSdkStartStopController();
                    IOSdkClientConnection connection = new IOSdkClientConnection(controller);
                    appComponent.cacheAudioBus();
                    appComponent.cacheAllLauncher();
                    IOSdk ioSdk = new IOSdk(useCase, connection);
                    uninitializedLockObject = ioSdk;
                    appComponent.mIOSdkInstance = uninitializedLockObject;
                } else {
                    uninitializedLockObject = existingObject;
                }
            }
        }


        // Every path leaves the stored IOSdk in the local variable, so the cast applies to the
        // real instance and never to the placeholder.
        return (IOSdk) uninitializedLockObject;
    }
}
