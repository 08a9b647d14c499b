/*
 * Builds and caches the objects behind a standalone IoKit Alice setup for one Application, handing
 * them out by integer index through switch$$access. Index 0 gives the shared uniproxy URL
 * provider, 1 assembles a new AliceQuarkCore around a FlavorConfig, and 2 a new QuarkUseCaseImpl
 * on its own main-thread coroutine scope. Longer-lived pieces, such as the experiment config,
 * IOSdkDirs, IOSdkAssetsManager, the spotter models manager and JniLauncher, are created on first
 * use and kept in instance fields, so later calls reuse them. Two byte fields cache the conditions
 * that decide whether a Quarkenstein native initializer goes into the core.
 */
package com.yandex.browser.lib.alice.di;

import android.app.Application;

import androidx.room.RoomDatabase$MigrationContainer;

import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.io.IoKitLauncher;
import com.yandex.alice.io.quarkenstein.QuarkensteinNativeInitializerImpl;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager;
import com.yandex.alice.quark.QuarkLegacySpeechKitLauncher;
import com.yandex.alice.quark.api.quarkenstein.QuarkensteinStarter$Stub;
import com.yandex.alice.quark.impl.AliceQuarkCore;
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl;
import com.yandex.alice.quarkenstein.QuarkensteinUseCase;
import com.yandex.alicekit.core.experiments.LongFlag;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitAliceExperimentConfig;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitIdentityProvider;
import com.yandex.browser.lib.alice.iokit.StandaloneIoKitUniproxyUrlProvider;
import com.yandex.io.JniLauncher;
import com.yandex.io.Launcher;
import com.yandex.io.shared.IOSdkDirs;
import com.yandex.io.shared.assets.IOSdkAssetsManager;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.yatagan.Optional;

import java.io.File;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import ru.yandex.mt.fonts.MtUiFontHelper;

import yads.vc$$ExternalSyntheticLambda0;

public final class Yatagan$StandaloneIoKitComponent {

    /**
     * The application context, passed to IOSdkDirs, the assets manager, the migration container,
     * JniLauncher and FlavorConfig.
     */
    public final Application mContext;

    // Cached conditions: 0 = not computed yet, 1 = enabled, 2 = disabled.
    public byte mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled;
    public byte mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled;

    /**
     * These caches stay null until the first call that needs them and are then reused for the
     * component's lifetime; the constructor builds none of them.
     */
    public IOSdkAssetsManager mIOSdkAssetsManagerInstance;
    public IOSdkDirs mIOSdkDirsInstance;
    public IOSdkSpotterModelsManager mIOSdkSpotterModelsManagerInstance;
    public IoKitLauncher mIoKitLauncherInstance;
    public JniLauncher mLauncherInstance;
    public QuarkLegacySpeechKitLauncher mQuarkLegacySpeechKitLauncherInstance;
    public StandaloneIoKitAliceExperimentConfig mStandaloneIoKitAliceExperimentConfigInstance;

    public Yatagan$StandaloneIoKitComponent(Application context) {
        this.mContext = context;
    }

    /**
     * Returns the cached assets manager, or on the first call builds it from the context and the
     * IOSdkDirs system directory, creating and caching IOSdkDirs as well if no earlier call has
     * made it.
     */
    public final IOSdkAssetsManager cacheIOSdkAssetsManager() {
        IOSdkAssetsManager instance = mIOSdkAssetsManagerInstance;
        if (instance == null) {
            IOSdkDirs iOSdkDirs = mIOSdkDirsInstance;
            Application context = mContext;
            if (iOSdkDirs == null) {
                iOSdkDirs = new IOSdkDirs(context);
                mIOSdkDirsInstance = iOSdkDirs;
            }
            cacheStandaloneIoKitAliceExperimentConfig();
            // The system directory comes from a lazy delegate on IOSdkDirs rather than being
            // computed by this component.
            File systemDir = (File) iOSdkDirs.systemDir$delegate.getValue();
            LongFlag flag = AliceFlags.ALICE_TIMEOUTS;
            boolean booleanValue = Boolean.FALSE;
            IOSdkAssetsManager iOSdkAssetsManager = new IOSdkAssetsManager(
                    context,
                    systemDir,
                    booleanValue
            );
            mIOSdkAssetsManagerInstance = iOSdkAssetsManager;
            instance = iOSdkAssetsManager;
        }
        return instance;
    }

    /**
     * Lazily creates the single experiment config that every binding in this component shares.
     */
    public final StandaloneIoKitAliceExperimentConfig cacheStandaloneIoKitAliceExperimentConfig() {
        StandaloneIoKitAliceExperimentConfig instance = mStandaloneIoKitAliceExperimentConfigInstance;
        if (instance == null) {
            instance = new StandaloneIoKitAliceExperimentConfig();
            mStandaloneIoKitAliceExperimentConfigInstance = instance;
        }
        return instance;
    }

    // Provides the binding with the given index.
    public final Object switch$$access(int index) {
        // Results differ in lifetime: index 0 returns a shared singleton, while 1 and 2 return a
        // new object on each call, built partly from the cached fields.
        Optional optional;

        if (index == 0) {
            return StandaloneIoKitUniproxyUrlProvider.INSTANCE;
        }
        if (index == 1) {
            PopupState popupState = new PopupState(9);
            // Two helpers are built from the same arguments: the second goes into the migration
            // container, and this one goes straight into FlavorConfig.
            MtUiFontHelper fontCacheForThreads = new MtUiFontHelper(
                    StandaloneIoKitIdentityProvider.INSTANCE,
                    new StandaloneIoKitIdentityProvider(),
                    new StandaloneIoKitIdentityProvider(),
                    new IOSdkClientConnection(20)
            );
            MtUiFontHelper optionalFields = new MtUiFontHelper(
                    StandaloneIoKitIdentityProvider.INSTANCE,
                    new StandaloneIoKitIdentityProvider(),
                    new StandaloneIoKitIdentityProvider(),
                    new IOSdkClientConnection(20)
            );
            RoomDatabase$MigrationContainer migrationContainer = new RoomDatabase$MigrationContainer(mContext, optionalFields, cacheStandaloneIoKitAliceExperimentConfig());
            StandaloneIoKitAliceExperimentConfig experimentConfig = cacheStandaloneIoKitAliceExperimentConfig();
            // A flag still at 0 is stored as 2, so with the fields untouched both checks fail and
            // the Optional stays empty; the initializer is built only if this field, and then the
            // core flag, already hold 1.
            if (mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled == 0) {
                cacheStandaloneIoKitAliceExperimentConfig();
                mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled = (byte) 2;
            }
            if (mAliceQuarkConditionProviderIsQuarkensteinUnifiedInitEnabled == 1) {
                if (mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled == 0) {
                    cacheStandaloneIoKitAliceExperimentConfig();
                    mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled = (byte) 2;
                }
                if (mAliceQuarkConditionProviderIsAliceQuarkCoreEnabled == 1) {
                    // The spotter models manager and the launcher are cached, but each initializer
                    // gets a fresh IOSdkClientConnection.
                    IOSdkSpotterModelsManager iOSdkSpotterModelsManager = mIOSdkSpotterModelsManagerInstance;
                    if (iOSdkSpotterModelsManager == null) {
                        iOSdkSpotterModelsManager = new IOSdkSpotterModelsManager(cacheIOSdkAssetsManager());
                        mIOSdkSpotterModelsManagerInstance = iOSdkSpotterModelsManager;
                    }
                    IOSdkClientConnection connection = new IOSdkClientConnection(20);
                    Launcher launcher = mLauncherInstance;
                    if (launcher == null) {
                        // The launcher is created from the application context and cached, so
                        // every core built here shares one launcher.
                        launcher = JniLauncher.create(mContext);
                        mLauncherInstance = (JniLauncher) launcher;
                    }
                    QuarkensteinNativeInitializerImpl quarkensteinNativeInitializerImpl = new QuarkensteinNativeInitializerImpl(
                            iOSdkSpotterModelsManager,
                            connection,
                            launcher);
                    optional = new Optional(quarkensteinNativeInitializerImpl);
                } else {
                    optional = Optional.Empty;
                }
            } else {
                optional = Optional.Empty;
            }
            // The starter Optional always holds a stub, whatever the conditions above decided.
            Optional quarkensteinStarter = new Optional(new QuarkensteinStarter$Stub());
            FlavorConfig flavorConfig = new FlavorConfig(
                    mContext,
                    popupState,
                    fontCacheForThreads,
                    migrationContainer,
                    experimentConfig,
                    optional,
                    quarkensteinStarter);
            // The core receives the same cached config that FlavorConfig and the migration
            // container already hold.
            return new AliceQuarkCore(flavorConfig, cacheStandaloneIoKitAliceExperimentConfig());
        }
        if (index == 2) {
            // A parentless SupervisorJob stops one failing child coroutine from cancelling the
            // others; each call gets its own scope, which runs at once when already on the main
            // thread.
            CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getMain().getImmediate()));
            return new QuarkUseCaseImpl(new QuarkensteinUseCase(scope));
        }
        // Any index other than 0, 1 or 2 reaches this call and then returns null.
        vc$$ExternalSyntheticLambda0.m$1();
        return null;
    }

}
