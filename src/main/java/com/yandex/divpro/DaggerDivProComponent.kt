package com.yandex.divpro

import android.app.Application
import com.yandex.divpro.core.CacheCleaner
import com.yandex.divpro.core.CyclicErrorsCatcher
import com.yandex.divpro.core.ScreenEventNotifier
import com.yandex.divpro.lottie.DivProLottieImpl
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.DivProRequestScheduler
import com.yandex.divpro.repository.ScreensRepository
import com.yandex.divpro.widgets.DivProWidgetsController
import dagger.internal.DelegateFactory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * DivPro's object graph. DivPro's init wires every provider of [DivProComponentImpl] before the
 * first get(); the graph holds nothing else.
 */
class DaggerDivProComponent private constructor() {

    class DivProComponentImpl {
        lateinit var applicationProvider: Provider<Application>
        lateinit var provideApplicationContextProvider: Provider<*>
        lateinit var paramsProvider: Provider<DivProParams>
        lateinit var paramsOverrideProvider: Provider<DivProParamsOverride>
        lateinit var coroutineScopeProvider: Provider<CoroutineScope>
        lateinit var provideHttpClientBuilderProvider: Provider<*>
        lateinit var provideHttpClientProvider: Provider<*>
        lateinit var provideParsingErrorLoggerProvider: Provider<*>
        lateinit var internalUidProvider: Provider<*>
        lateinit var conditionsRepositoryProvider: Provider<ConditionsRepository>
        lateinit var conditionsCheckerProvider: Provider<*>
        lateinit var rTMReporterProvider: Provider<*>
        lateinit var divParserProvider: Provider<*>
        lateinit var additionalFlagsProvider: Provider<*>
        lateinit var divProFlexProvider: Provider<*>
        lateinit var divProLottieProvider: Provider<DivProLottieImpl?>
        lateinit var provideRequestBuilderFactoryProvider: Provider<*>
        lateinit var divProRequestUrlBuilderProvider: Provider<*>
        lateinit var provideCacheHeadersHolderProvider: Provider<*>
        lateinit var screensDownloaderProvider: Provider<*>
        lateinit var provideDivStorageProvider: Provider<*>
        lateinit var provideDivStorageDispatcherProvider: Provider<*>
        internal lateinit var cacheCleanerProvider: Provider<CacheCleaner>
        internal lateinit var cyclicErrorsCatcherProvider: Provider<CyclicErrorsCatcher>
        lateinit var divProImageLoaderProvider: Provider<*>
        lateinit var provideDivExtensionsProvider: Provider<*>
        lateinit var setOfDivExtensionHandlerProvider: Provider<*>
        lateinit var divPlayerFactoryWrapperProvider: Provider<*>
        lateinit var divProScreenSaverProvider: Provider<*>
        lateinit var contentReceivedNotifierProvider: Provider<*>
        lateinit var screensRepositoryProvider: DelegateFactory<ScreensRepository>
        lateinit var divProLoggerProvider: Provider<*>
        lateinit var histogramReporterProvider: Provider<*>
        lateinit var widgetsStatesStorageProvider: Provider<*>
        internal lateinit var divProWidgetsControllerProvider: Provider<DivProWidgetsController>
        lateinit var divProRequestSchedulerProvider: Provider<DivProRequestScheduler>
        lateinit var screenEventNotifierProvider: Provider<ScreenEventNotifier>
        lateinit var divPatchDownloaderProvider: Provider<*>
    }
}
