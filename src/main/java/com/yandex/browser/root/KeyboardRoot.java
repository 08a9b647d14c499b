/*
 * Prepares its process when the eager singleton INSTANCE is built: after common and command-line
 * setup it loads a native library, creates the shared OkHttp client if none exists, and picks the
 * speech initialization delegate that BaseSpeechKit will use. A Yatagan$StandaloneIoKitComponent
 * supplies the pieces and caches them: cached flag bytes decide between a
 * QuarkLegacySpeechKitLauncher and an IoKitLauncher, and each launcher, JniLauncher, IOSdkDirs and
 * spotter manager it builds is stored on the component for reuse. Crash monitoring starts last,
 * only when crash reporting for processes is enabled, using the start component reached through
 * the OtherProcStart's shared provider.
 */
package com.yandex.browser.root;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.galraro.cookies.CommonKt;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.AppConfig$DefaultAppConfig;
import com.yandex.alice.alice2.Alice2Experiments;
import com.yandex.alice.io.IoKitLauncher;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager;
import com.yandex.alice.quark.QuarkLegacySpeechKitLauncher;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl;
import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.alice.di.Yatagan$StandaloneIoKitComponent;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitAliceExperimentConfig;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitIdentityProvider;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitModule$Companion$provideRequestParamsProvider$1;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitUniproxyConfig;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.io.JniLauncher;
import com.yandex.io.Launcher;
import com.yandex.io.all.AllLauncher;
import com.yandex.io.shared.AndroidAudioSink;
import com.yandex.io.shared.IOSdkDirs;
import com.yandex.io.shared.assets.IOSdkAssetsManager;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;


import okhttp3.OkHttpClient;

import ru.yandex.mt.network.provider.SharedOkHttpClientProvider;
import ru.yandex.speechkit.BaseSpeechKit;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;

public final class KeyboardRoot {
    /**
     * Created during class initialization, so the private constructor and all of its setup run
     * once, when the class is first used.
     */
    public static final KeyboardRoot INSTANCE = new KeyboardRoot();
    /**
     * Holds the IoKit component built in the constructor; the launchers and other objects it
     * caches live on it.
     */
    public Yatagan$StandaloneIoKitComponent mStandaloneIoKitComponent;

    private KeyboardRoot() {
        RootLock.lock("Keyboard");

        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();

        Application application = DaggerKt.getApplicationContext();

        LibBroStatics.libBroHostSpec.getClass();

        // Holds the application and the refreshing flag that guards the one-time native and
        // network setup below; its shared provider is read again for crash monitoring.
        KeyboardRoot$OtherProcStart update = new KeyboardRoot$OtherProcStart(application);
        // The block runs only while refreshing is false and sets it to true at its end, so one
        // KeyboardRoot$OtherProcStart does this setup once.
        if (!update.refreshing) {
            try {
                System.loadLibrary("searchapp-arcadia");
            } catch (UnsatisfiedLinkError e) {
                // A missing native library does not stop the initialization.
            }
            SharedOkHttpClientProvider clientProvider = SharedOkHttpClientProvider.instance;
            // Checking before taking the lock skips synchronizing when a client already exists.
            if (!clientProvider.isInitialized()) {
                Context scaffold = (Application) update.scaffold;
                synchronized (clientProvider) {
                    // Checked again under the provider's lock: if another thread stored a client
                    // after the first check, this throws IllegalStateException instead of
                    // replacing it.
                    if (SharedOkHttpClientProvider.sharedOkHttpClient != null) {
                        throw new IllegalStateException("Shared client already initialized and cannot be modified");
                    }
                    scaffold.getApplicationContext();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // A default OkHttpClient, built without any custom settings on the builder.
                    SharedOkHttpClientProvider.sharedOkHttpClient = new OkHttpClient(builder);
                }
            }
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String release = Build.VERSION.RELEASE;
            update.refreshing = true;
        }

        // The field has no initializer and nothing assigns it before this point, so it is null and
        // the component is always created here.
        if (mStandaloneIoKitComponent == null) {
            Application applicationContext = DaggerKt.getApplicationContext();
            mStandaloneIoKitComponent = new Yatagan$StandaloneIoKitComponent(applicationContext);
        }
        Yatagan$StandaloneIoKitComponent component = mStandaloneIoKitComponent;
        // The condition flags are cached lazily: 0 means not computed yet, 1 means enabled.
        if (component.mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled == 0) {
            component.cacheStandaloneIoKitAliceExperimentConfig();
            // After the config is cached the flag becomes 2, which is neither 0 nor 1, so the
            // cache step is not repeated and the check below does not take the Quark path.
            component.mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled = (byte) 2;
        }
        SpeechKitInitializationDelegate initDelegate;
        // The labeled block lets the Quark path break out past the IoKit construction; both paths
        // assign initDelegate, so it is set before the static setter below.
        quarkLauncher: {
            // Quark is used only when both cached flags equal 1; any other value, such as the 2
            // written on first computation, falls through to the IoKit launcher.
            if (component.mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled == 1) {
                if (component.mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled == 0) {
                    component.cacheStandaloneIoKitAliceExperimentConfig();
                    component.mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled = (byte) 2;
                }
                if (component.mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled == 1) {
                    initDelegate = component.mQuarkLegacySpeechKitLauncherInstance;
                    // Reuses the launcher cached on the component; otherwise a new one is built
                    // from two caching providers and stored for later calls.
                    if (initDelegate == null) {
                        Yatagan$WowComponent$CachingProviderImpl cachingProvider = new Yatagan$WowComponent$CachingProviderImpl(component,
                                1, 6);
                        Yatagan$WowComponent$CachingProviderImpl secondaryCachingProvider = new Yatagan$WowComponent$CachingProviderImpl(component,
                                2, 6);
                        AliceQuarkSdkImpl quarkSdk = new AliceQuarkSdkImpl(cachingProvider, secondaryCachingProvider);
                        QuarkLegacySpeechKitLauncher launcher = new QuarkLegacySpeechKitLauncher(quarkSdk);
                        initDelegate = launcher;
                        component.mQuarkLegacySpeechKitLauncherInstance = launcher;
                    }
                    // Exits the labeled block so the IoKit launcher is neither looked up nor
                    // built.
                    break quarkLauncher;
                }
            }
            Application context = component.mContext;
            IoKitLauncher ioKitLauncher = component.mIoKitLauncherInstance;
            // A cached IoKitLauncher is reused as is; otherwise it is assembled below and stored
            // on the component.
            if (ioKitLauncher == null) {
                Launcher jniLauncher = component.mLauncherInstance;
                // The JniLauncher is created once per component and kept in mLauncherInstance.
                if (jniLauncher == null) {
                    jniLauncher = JniLauncher.create(context);
                    component.mLauncherInstance = (JniLauncher) jniLauncher;
                }
                AppConfig$DefaultAppConfig appConfig = new AppConfig$DefaultAppConfig(context);
                StandaloneIoKitIdentityProvider identityProvider = StandaloneIoKitIdentityProvider.INSTANCE;
                zza identitySupplier = new zza(identityProvider, 10);
                DateFormatter dateFormatter = new DateFormatter(appConfig, identitySupplier, context);
                IOSdkDirs sdkDirs = component.mIOSdkDirsInstance;
                // IOSdkDirs is created once per component from its context and cached.
                if (sdkDirs == null) {
                    Application componentContext = component.mContext;
                    sdkDirs = component.mIOSdkDirsInstance = new IOSdkDirs(componentContext);
                }
                IOSdkAssetsManager assetsManager = component.cacheIOSdkAssetsManager();
                AndroidAudioSink audioSink = new AndroidAudioSink();
                AllLauncher allLauncher = new AllLauncher(jniLauncher, dateFormatter, sdkDirs, assetsManager, audioSink);
                AppConfig$DefaultAppConfig uniproxyAppConfig = new AppConfig$DefaultAppConfig(context);
                Yatagan$YazekaFlexNtpComponent$ProviderImpl flexNtpProvider = new Yatagan$YazekaFlexNtpComponent$ProviderImpl(component,
                        6);
                StandaloneIoKitUniproxyConfig uniproxyConfig = new StandaloneIoKitUniproxyConfig(context, flexNtpProvider);
                IOSdkClientConnection clientConnection = new IOSdkClientConnection(20);
                IOSdkSpotterModelsManager spotterModelsManager = component.mIOSdkSpotterModelsManagerInstance;
                // The spotter models manager is likewise built once, from the component's assets
                // manager, and cached.
                if (spotterModelsManager == null) {
                    IOSdkAssetsManager spotterAssetsManager = component.cacheIOSdkAssetsManager();
                    spotterModelsManager = new IOSdkSpotterModelsManager(spotterAssetsManager);
                    component.mIOSdkSpotterModelsManagerInstance = spotterModelsManager;
                }
                StandaloneIoKitIdentityProvider requestIdentityProvider = new StandaloneIoKitIdentityProvider();
                StandaloneIoKitModule$Companion$provideRequestParamsProvider$1 requestParamsProvider = new StandaloneIoKitModule$Companion$provideRequestParamsProvider$1();
                StandaloneIoKitAliceExperimentConfig experimentConfig = component.cacheStandaloneIoKitAliceExperimentConfig();
                StandaloneIoKitAliceExperimentConfig alice2ExperimentConfig = component.cacheStandaloneIoKitAliceExperimentConfig();
                Alice2Experiments alice2Experiments = new Alice2Experiments(alice2ExperimentConfig);
                // The assembled launcher is cached on the component and becomes the delegate in
                // one chained assignment.
                initDelegate = component.mIoKitLauncherInstance = new IoKitLauncher(context,
                        allLauncher, uniproxyAppConfig, uniproxyConfig, clientConnection, spotterModelsManager,
                        requestIdentityProvider, requestParamsProvider, experimentConfig, alice2Experiments);
            } else {
                initDelegate = ioKitLauncher;
            }
        }
        // Installs the chosen delegate through BaseSpeechKit's static setter, after both branches
        // have resolved it.
        BaseSpeechKit.setInitDelegate(initDelegate);

        // Config.init runs only when crash reporting is enabled, right before monitoring starts
        // with a fresh ApplicationRTEnvironment and the start component's Metrica initializer.
        if (ProcessesCrashReporting.isProcessesCrashReportingEnabled(application)) {
            Config.init(application);
            CommonKt.startCrashMonitoring(application, "KEYBOARD", "keyboard", new ApplicationRTEnvironment(application),
                    ((Yatagan$OtherProcApplicationStartComponent) ((LazyProvider) update.shared).get())
                    .getMetricaInitializer());
        }
    }

    /**
     * Empty body; all setup happens in the constructor.
     */
    public void ensureProcessInitialized() {}
}
