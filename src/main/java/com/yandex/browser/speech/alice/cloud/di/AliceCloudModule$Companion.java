/*
 * Builds the two div rendering contexts for the Alice cloud UI: a Div2Context for the newer
 * renderer and a DivContext for the legacy one. Both wrap the same themed context and receive the
 * same providerImpl, which the newer path gives to its image loader and the legacy path to its
 * ScaffoldUpdate. The optional pieces, the Lottie extension and the error reporter, are attached
 * only when their Optional holds a value. Each call builds a fresh context.
 */
package com.yandex.browser.speech.alice.cloud.di;

import android.app.Application;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.crypto.tink.Registry$1;
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler;
import com.yandex.alice.ui.cloud2.div.AliceCloud2LegacyDivActionHandler;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl;
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.lottie.DivLottieNetworkLruCache;
import com.yandex.browser.tabs.nativeui.SwipeTabMap;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.state.DivPathUtils;
import com.yandex.div.imageloader.DefaultDivImageLoader;
import com.yandex.div.legacy.DivAutoLogger;
import com.yandex.div.legacy.DivContext;
import com.yandex.div.lottie.DivLottieExtensionHandler;
import com.yandex.div.lottie.DivLottieLogger;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.util.Icons;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import flex.engine.ui.scaffold.ScaffoldUpdate;

import java.io.File;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.log.AliceDivLogger;

public final class AliceCloudModule$Companion {
    /**
     * Fills a DivConfiguration.Builder from the injected loggers, handlers and reporters, then
     * wraps the built configuration in a Div2Context; lifecycleOwner matters only for the Lottie
     * cache's coroutine scope.
     */
    public static Div2Context provideDiv2Context(LifecycleOwner lifecycleOwner, Application application, ContextThemeWrapper context, AliceCloudModule$ViewPoolReporter metrica, AliceCloud2DivActionHandler aliceCloud2DivActionHandler, DivPathUtils divPathUtils, AliceDivLogger aliceDivLogger, Lazy<DivLottieLogger> lottieLoggerLazy, Optional<AliceDivLottieExtensionHandlerFactory> lottieHandlerFactoryOptional, Optional errorsReporterFactoryOptional, Lazy providerImpl) {
        DivConfiguration.Builder builder = new DivConfiguration.Builder(new DefaultDivImageLoader(providerImpl, null, 14));
        builder.mDiv2Logger = aliceDivLogger;
        builder.mActionHandler = aliceCloud2DivActionHandler;
        builder.mDivStateChangeListener = divPathUtils;
        builder.mViewPoolReporter = metrica;
        builder.mTypefaceProvider = new DivTypeFace(application, 2);
        // The "display" key registers a second typeface provider beside the default; both come
        // from the application but take different numeric arguments.
        builder.mAdditionalTypefaceProviders = MapsKt.mapOf(new Pair("display", new DivTypeFace(application, 1)));
        // The feature flag and Icons.isEnabled are read once per call, so a context already built
        // keeps the values from its build time.
        builder.mAccessibilityEnabled = Features.DIV_ACCESSIBILITY.isEnabled();
        builder.mSupportHyphenation = true;
        builder.mPermanentDebugPanelEnabled = Icons.isEnabled;
        AliceDivLottieExtensionHandlerFactory aliceDivLottieExtensionHandlerFactory = (AliceDivLottieExtensionHandlerFactory) lottieHandlerFactoryOptional.value;
        // With an empty factory Optional no Lottie extension is added, and lottieLoggerLazy is
        // never resolved.
        if (aliceDivLottieExtensionHandlerFactory != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            DivLottieLogger divLottieLogger = lottieLoggerLazy.get();
            UpdatedTabFactory updatedTabFactory = aliceDivLottieExtensionHandlerFactory.cacheFactory;
            // The Lottie network cache lives in "alice_lottie_cache_dir" under the external cache
            // directory of the Application held in the factory's tabFactory field. Its coroutine
            // scope comes from lifecycleOwner's Lifecycle, which ties cache work to that owner.
            builder.extension(new DivLottieExtensionHandler(null, divLottieLogger, new DivLottieNetworkLruCache(new File(((Application) updatedTabFactory.tabFactory).getExternalCacheDir(), "alice_lottie_cache_dir"), 20, new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(updatedTabFactory, 8), FlowExtAppKt.getCoroutineScope(lifecycle), (ApplicationCoroutineDispatchers) updatedTabFactory.tabStatesFactory)));
        }
        Object divErrorReporterFactory = errorsReporterFactoryOptional.value;
        if (divErrorReporterFactory != null) {
            // The reporter is created under the tag "alice cloud"; without a factory the builder
            // keeps its own default.
            builder.mDivErrorsReporter = ((Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl) divErrorReporterFactory).create("alice cloud");
        }
        return new Div2Context(context, builder.build(), null, 12);
    }

    /**
     * Builds the legacy DivContext from the AliceLib singleton's configuration plus the injected
     * action handler and logger.
     */
    public static DivContext provideDivContext(Application application, ContextThemeWrapper context, AliceCloud2LegacyDivActionHandler aliceCloud2LegacyDivActionHandler, AliceDivLogger aliceDivLogger, Lazy providerImpl) {
        AliceLib aliceLib = AliceLib.getInstance(application);
        // Null configuration fields fall back to DivAutoLogger.DEFAULT and to a newly created
        // Registry$1, so neither argument is passed as null.
        return new DivContext(context, new FlavorConfig((DivAutoLogger) aliceLib.mConfiguration.mDivAutoLogger != null ? (DivAutoLogger) aliceLib.mConfiguration.mDivAutoLogger : DivAutoLogger.DEFAULT, new ScaffoldUpdate(providerImpl, null, false, 11), aliceCloud2LegacyDivActionHandler, (Registry$1) aliceLib.mConfiguration.mExperimentConfig != null ? (Registry$1) aliceLib.mConfiguration.mExperimentConfig : new Registry$1(), aliceDivLogger, new SwipeTabMap(2)));
    }
}
