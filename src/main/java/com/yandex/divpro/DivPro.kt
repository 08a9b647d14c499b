/*
 * Builds two Dagger provider graphs by hand and exposes a small API over them. The constructor
 * first fills an application-level component with memoized providers. It then uses that component
 * to reconcile the stored test-environment flag, start the first screen download, check a leftover
 * show-attempt flag and warm up the screens repository. Next it builds a per-activity dependency
 * set on top of the component, applies a theme and stores the set in viewComponent. The public
 * methods pull singletons from these graphs; those that need the Activity return null, return
 * early or report a failure when viewComponent is null.
 */
package com.yandex.divpro

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.div.core.Div2Context
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.player.DivPlayerFactory
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.divpro.core.CacheCleaner
import com.yandex.divpro.core.CacheCleaner_Factory
import com.yandex.divpro.core.CyclicErrorsCatcher
import com.yandex.divpro.core.DivKitTheme
import com.yandex.divpro.core.RTMReporter_Factory
import com.yandex.divpro.core.ScreenController
import com.yandex.divpro.core.ScreenEventNotifier
import com.yandex.divpro.core.ScreenController_Factory
import com.yandex.divpro.core.ScreenEventNotifier_Factory
import com.yandex.divpro.core.`ScreenEventNotifier_Factory$InstanceHolder`
import com.yandex.divpro.core.ScreenViewController_Factory
import com.yandex.divpro.core.ThemeController
import com.yandex.divpro.di.NetworkModule
import com.yandex.divpro.di.ViewModule
import com.yandex.divpro.di.ViewModule_ProvideDivConfigurationFactory
import com.yandex.divpro.divkit.DivParser_Factory
import com.yandex.divpro.divkit.DivPlayerFactoryBridge
import com.yandex.divpro.divkit.`DivPlayerFactoryWrapper_Factory$InstanceHolder`
import com.yandex.divpro.divkit.DivProActionHandler_Factory
import com.yandex.divpro.lottie.DivProLottieImpl
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.DivProRequestScheduler
import com.yandex.divpro.repository.ScreensDownloader_Factory
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory
import com.yandex.divpro.widgets.DivProWidgetsController
import com.yandex.images.EmptyImageCache
import com.yandex.iot.alice.di.AliceModule
import com.yandex.iot.assets.StringAssetReader_Factory
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory
import com.yandex.iot.qr.ui.model.QrModel_Factory
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory
import com.yandex.iot.ui.presentation.bottomsheet.IotBottomsheetUi_Factory
import com.yandex.passport.sloth.ui.SlothSlab_Factory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each new instance builds its own component and repeats the start-up work of init against it.
 * That work goes beyond wiring: it may write preferences, clear caches, launch a download and
 * schedule a later request.
 */
class DivPro(
    activity: ComponentActivity,
    scope: ActivityScopeParams,
    params: DivProParams,
    divProLottie: DivProLottieImpl?,
    lifecycleOwner: LifecycleOwner,
) {

    /**
     * Theme to apply at construction instead of scope.theme; 0 means no override. This initializer
     * runs before the init block, so at the setTheme call in init the value is still 0 and
     * scope.theme is used.
     */
    var currentTheme = 0

    /**
     * Application-level graph, assigned once after every provider has been set, including the
     * delegate of screensRepositoryProvider. Everything that reads it from then on sees a complete
     * graph.
     */
    val component: DaggerDivProComponent.DivProComponentImpl

    /**
     * Per-activity providers, set near the end of init. Each Activity-dependent method treats null
     * as no Activity attached.
     */
    var viewComponent: IotSdkDependencies? = null

    /**
     * Возвращает [Div2Context] текущей Activity или null, если Activity не задана.
     */
    val div2Context: Div2Context?
        get() {
            val viewComponent = viewComponent
            if (viewComponent == null) {
                // Printing is guarded by Log.isAtLeast, so nothing is logged when the logger's
                // level excludes it.
                if (Log.isAtLeast(1)) {
                    KLog.print(6, "DivPro", "Activity is not set.")
                }
                return null
            }
            // idProvider holds the memoized div2ContextProvider built in init, so every call
            // returns the same Div2Context for this activity graph.
            return (viewComponent.idProvider as Provider<*>).get() as Div2Context
        }

    init {
        val application = activity.application
        val lifecycleScope = lifecycleOwner.lifecycleScope
        val paramsOverride = DivProParamsOverride()
        val divProModule = AliceModule(0)
        val networkModule = NetworkModule()
        val cachesModule = EmptyImageCache(17)

        // Providers are filled in dependency order. Each factory receives the field values as they
        // are at call time, so passing a field before it is assigned would hand the factory null.
        // DoubleCheck.provider memoizes, giving one instance per component, while InstanceFactory
        // wraps an object that already exists.
        val impl = DaggerDivProComponent.DivProComponentImpl()
        impl.applicationProvider = InstanceFactory.create(application)
        impl.provideApplicationContextProvider =
            UiModule_ProvideActivityFactory(divProModule, impl.applicationProvider, 7)
        impl.paramsProvider = InstanceFactory.create(params)
        impl.provideHttpClientBuilderProvider = DoubleCheck.provider(
            StoryProgressBarProvider_Factory(networkModule, impl.provideApplicationContextProvider, impl.paramsProvider)
        )
        impl.provideParsingErrorLoggerProvider = DoubleCheck.provider(ScreenEventNotifier_Factory(divProModule, 2))
        impl.internalUidProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.provideApplicationContextProvider, 15))
        impl.conditionsRepositoryProvider = DoubleCheck.provider(
            DivParser_Factory(impl.provideApplicationContextProvider, impl.paramsProvider, 5)
        ) as Provider<ConditionsRepository>
        impl.rTMReporterProvider = DoubleCheck.provider(
            RTMReporter_Factory(impl.paramsProvider, impl.internalUidProvider, impl.conditionsRepositoryProvider, 0)
        )
        impl.divParserProvider = DoubleCheck.provider(
            DivParser_Factory(impl.provideParsingErrorLoggerProvider, impl.rTMReporterProvider, 0)
        )
        impl.provideHttpClientProvider = DoubleCheck.provider(
            StringAssetReader_Factory(networkModule, impl.provideHttpClientBuilderProvider, 6)
        )
        // lifecycleScope is cancelled when lifecycleOwner is destroyed, so work launched through
        // coroutineScopeProvider stops with it.
        impl.coroutineScopeProvider = InstanceFactory.create(lifecycleScope)
        impl.paramsOverrideProvider = InstanceFactory.create(paramsOverride)
        val applicationDataProvider = DoubleCheck.provider(
            QrModel_Factory(StringAssetReader_Factory(divProModule, impl.applicationProvider, 5), 1)
        )
        impl.additionalFlagsProvider = DoubleCheck.provider(
            DivParser_Factory(impl.paramsProvider, applicationDataProvider, 4)
        )
        // Always null in this wiring. createNullable lets get() return null instead of failing, so
        // every consumer of divProFlexProvider receives null.
        impl.divProFlexProvider = InstanceFactory.createNullable(null)
        // divProLottie may also be null, which is why this provider is nullable too.
        impl.divProLottieProvider = InstanceFactory.createNullable(divProLottie)
        impl.provideRequestBuilderFactoryProvider = DoubleCheck.provider(
            IotBottomsheetUi_Factory(
                cachesModule,
                impl.paramsProvider,
                impl.paramsOverrideProvider,
                impl.additionalFlagsProvider,
                impl.divProFlexProvider,
                impl.divProLottieProvider,
            )
        )
        val urlParamsProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.provideApplicationContextProvider, 14))
        impl.divProRequestUrlBuilderProvider = DoubleCheck.provider(
            QrActivityRenderer_Factory(
                impl.provideApplicationContextProvider,
                impl.paramsProvider,
                impl.internalUidProvider,
                urlParamsProvider,
                impl.divProFlexProvider,
                2,
            )
        )
        val cacheHeadersStorageProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.provideApplicationContextProvider, 11))
        impl.provideCacheHeadersHolderProvider = DoubleCheck.provider(
            StringAssetReader_Factory(cachesModule, cacheHeadersStorageProvider, 7)
        )
        impl.screensDownloaderProvider = DoubleCheck.provider(
            ScreensDownloader_Factory(
                impl.divParserProvider,
                impl.provideHttpClientProvider,
                impl.coroutineScopeProvider,
                impl.provideRequestBuilderFactoryProvider,
                impl.divProRequestUrlBuilderProvider,
                impl.provideCacheHeadersHolderProvider,
                impl.rTMReporterProvider,
                0,
            )
        )
        impl.provideDivStorageProvider = DoubleCheck.provider(
            RTMReporter_Factory(
                divProModule,
                impl.provideApplicationContextProvider,
                impl.provideParsingErrorLoggerProvider,
                impl.paramsProvider,
                3,
            )
        )
        impl.conditionsCheckerProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.conditionsRepositoryProvider, 12))
        impl.provideDivStorageDispatcherProvider = DoubleCheck.provider(ScreenEventNotifier_Factory(divProModule, 1))
        // Receives the same memoized storage and cache-headers providers as the rest of the
        // component, so the cleaner and the screens repository share one storage instance.
        impl.cacheCleanerProvider = DoubleCheck.provider(
            CacheCleaner_Factory(
                impl.coroutineScopeProvider,
                impl.provideDivStorageDispatcherProvider,
                impl.provideDivStorageProvider,
                impl.provideCacheHeadersHolderProvider,
                0,
            )
        ) as Provider<CacheCleaner>
        impl.cyclicErrorsCatcherProvider = DoubleCheck.provider(
            QrActivityRenderer_Factory(
                impl.coroutineScopeProvider,
                impl.conditionsRepositoryProvider,
                impl.paramsProvider,
                impl.rTMReporterProvider,
                impl.cacheCleanerProvider,
                1,
            )
        ) as Provider<CyclicErrorsCatcher>
        val imageHttpClientProvider = DoubleCheck.provider(
            DivParser_Factory(divProModule, impl.provideApplicationContextProvider, impl.provideHttpClientProvider, 2)
        )
        impl.divProImageLoaderProvider = DoubleCheck.provider(
            RTMReporter_Factory(imageHttpClientProvider, impl.provideHttpClientProvider, impl.coroutineScopeProvider, 6)
        )
        impl.provideDivExtensionsProvider = DoubleCheck.provider(
            RTMReporter_Factory(
                divProModule,
                impl.divProLottieProvider,
                impl.provideHttpClientBuilderProvider,
                impl.coroutineScopeProvider,
                2,
            )
        )
        // No individual providers and one collection provider: the extension-handler set is
        // exactly the collection returned by provideDivExtensionsProvider.
        impl.setOfDivExtensionHandlerProvider = SetFactory.builder<DivExtensionHandler>(0, 1)
            .addCollectionProvider(impl.provideDivExtensionsProvider)
            .build()
        impl.divPlayerFactoryWrapperProvider =
            DoubleCheck.provider(`DivPlayerFactoryWrapper_Factory$InstanceHolder`.INSTANCE)
        val screenDivConfigurationProvider = DoubleCheck.provider(
            CacheCleaner_Factory(
                divProModule,
                impl.provideApplicationContextProvider,
                impl.divProImageLoaderProvider,
                impl.setOfDivExtensionHandlerProvider,
                impl.divPlayerFactoryWrapperProvider,
                1,
            )
        )
        impl.divProScreenSaverProvider = DoubleCheck.provider(
            RTMReporter_Factory(impl.divParserProvider, impl.provideDivStorageProvider, screenDivConfigurationProvider, 8)
        )
        impl.contentReceivedNotifierProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.conditionsCheckerProvider, 3))
        // Placeholder that breaks a cycle: the widgets controller below takes the screens
        // repository, and the repository takes the widgets controller. Calling get() on it before
        // setDelegate runs fails.
        impl.screensRepositoryProvider = DelegateFactory()
        impl.divProLoggerProvider = DoubleCheck.provider(
            RTMReporter_Factory(impl.provideHttpClientProvider, impl.paramsProvider, impl.coroutineScopeProvider, 7)
        )
        impl.histogramReporterProvider = DoubleCheck.provider(StringAssetReader_Factory(impl.paramsProvider, 4))
        impl.widgetsStatesStorageProvider =
            DoubleCheck.provider(StringAssetReader_Factory(impl.conditionsRepositoryProvider, 17))
        impl.divProWidgetsControllerProvider = DoubleCheck.provider(
            ScreenViewController_Factory(
                impl.screensRepositoryProvider,
                impl.conditionsRepositoryProvider,
                impl.divProLoggerProvider,
                impl.histogramReporterProvider,
                impl.coroutineScopeProvider,
                impl.widgetsStatesStorageProvider,
                1,
            )
        ) as Provider<DivProWidgetsController>
        // Closes the cycle. The wiring above only passes the placeholder along and never calls
        // get() on it, so setting the delegate here is early enough.
        DelegateFactory.setDelegate(
            impl.screensRepositoryProvider,
            DoubleCheck.provider(
                SlothSlab_Factory(
                    impl.screensDownloaderProvider,
                    impl.divParserProvider,
                    impl.provideDivStorageProvider,
                    impl.coroutineScopeProvider,
                    impl.conditionsCheckerProvider,
                    impl.conditionsRepositoryProvider,
                    impl.cyclicErrorsCatcherProvider,
                    impl.divProScreenSaverProvider,
                    impl.paramsProvider,
                    impl.provideDivStorageDispatcherProvider,
                    impl.contentReceivedNotifierProvider,
                    impl.divProWidgetsControllerProvider,
                )
            )
        )
        impl.divProRequestSchedulerProvider = DoubleCheck.provider(
            DivParser_Factory(impl.paramsProvider, impl.screensRepositoryProvider, 6)
        ) as Provider<DivProRequestScheduler>
        impl.screenEventNotifierProvider = DoubleCheck.provider(`ScreenEventNotifier_Factory$InstanceHolder`.INSTANCE) as Provider<ScreenEventNotifier>
        impl.divPatchDownloaderProvider = DoubleCheck.provider(
            CacheCleaner_Factory(
                impl.provideHttpClientProvider,
                impl.coroutineScopeProvider,
                impl.divParserProvider,
                impl.provideRequestBuilderFactoryProvider,
                2,
            )
        )
        // Published only after the whole graph is wired; the start-up steps below all read from
        // it.
        component = impl

        // При смене окружения сохраняем новое значение и очищаем закешированные экраны.
        if (params.testEnvironment !=
            component.conditionsRepositoryProvider.get().configPrefs.getBoolean("testing_environment", false)
        ) {
            // Example: the stored flag is false and params.testEnvironment is true, so the flag is
            // rewritten to true and the cache is cleaned. On the next start both values are true
            // and this block is skipped. A missing key reads as false. apply() writes to disk
            // asynchronously, but the in-memory preferences change at once.
            val conditionsRepository = component.conditionsRepositoryProvider.get()
            conditionsRepository.configPrefs.edit()
                .putBoolean("testing_environment", params.testEnvironment)
                .apply()
            val cacheCleaner = component.cacheCleanerProvider.get()
            cacheCleaner.clean()
        }

        // The flag limits the start-up download and the delayed request to one run per scheduler.
        // The scheduler is memoized in this component, so later reads through the provider see the
        // flag already set.
        val requestScheduler = component.divProRequestSchedulerProvider.get()
        if (!requestScheduler.requestsIsAllowed) {
            requestScheduler.requestsIsAllowed = true
            val screensRepository = requestScheduler.repository
            val downloader = screensRepository.downloader
            // Same request callback shape as requestData, but with DivProRequestDataCallback.STUB
            // instead of a caller's callback.
            val requestCallback = AdvanceViewPool(1, screensRepository, DivProRequestDataCallback.STUB)
            // The download runs in the downloader's own coroutine scope, so init returns without
            // waiting for it.
            downloader.coroutineScope.launch {
                downloader.download(requestCallback)
            }
            // The posted action holds only a weak reference, so the Handler queue does not keep
            // the scheduler alive; if the scheduler has been collected when the delay ends,
            // nothing happens. 300 * 1000L is 300,000 ms, that is five minutes.
            val weakScheduler = WeakReference(requestScheduler)
            requestScheduler.handler.postDelayed(
                { weakScheduler.get()?.requestScreens() },
                300 * 1000L,
            )
        }

        // Флаг остаётся установленным, если предыдущая попытка показа экрана не завершилась.
        val cyclicErrorsCatcher = component.cyclicErrorsCatcherProvider.get()
        // A leftover true flag is reported through onFail before any new show attempt in this run.
        // A missing key reads as false.
        if (cyclicErrorsCatcher.conditionsRepository.configPrefs.getBoolean("attempt_to_show_screen", false)) {
            cyclicErrorsCatcher.onFail()
        }

        // Runs after the environment check and after the start-up download has been launched.
        component.screensRepositoryProvider.get().warmUp()

        // Отключает внутренние логи DivKit.
        Log.sEnabled = false

        // Second, per-activity graph. Its fields reuse the component's singletons, while activity,
        // scope and lifecycleOwner are wrapped here, so each new Activity gets its own set of
        // these objects.
        val viewModule = ViewModule(0)
        val dependencies = IotSdkDependencies()
        val activityProvider = InstanceFactory.create(activity)
        dependencies.coroutineDispatchers = activityProvider
        val activityScopeParamsProvider = InstanceFactory.create(scope)
        dependencies.coroutineScope = activityScopeParamsProvider
        val activityResourcesFactory = StringAssetReader_Factory(activityProvider, 16)
        val activityThemeFactory = TipSlab_Factory(activityProvider, activityResourcesFactory, 4)
        val webInterfaceFacadeProvider =
            DoubleCheck.provider(TipSlab_Factory(viewModule, activityScopeParamsProvider, activityThemeFactory, 2))
        dependencies.webInterfaceFacade = webInterfaceFacadeProvider
        val lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwner)
        dependencies.authorizationApi = lifecycleOwnerProvider
        val actionContextProvider = DoubleCheck.provider(StringAssetReader_Factory(activityProvider, 13))
        // Another cycle: the action handler and sdkSettingsProvider take the screen controller,
        // the screen controller takes onReportEventProvider, and onReportEventProvider takes
        // sdkSettingsProvider. The placeholder is stored in dependencies.analytics and resolved by
        // setDelegate below.
        val screenControllerProvider = DelegateFactory<ScreenController>()
        dependencies.analytics = screenControllerProvider
        val actionHandlerProvider = DoubleCheck.provider(
            DivProActionHandler_Factory(
                activityProvider,
                activityScopeParamsProvider,
                actionContextProvider,
                screenControllerProvider,
                component.divProWidgetsControllerProvider,
                0,
            )
        )
        val divConfigurationProvider = DoubleCheck.provider(
            ViewModule_ProvideDivConfigurationFactory(
                viewModule,
                component.provideApplicationContextProvider,
                component.divPatchDownloaderProvider,
                component.divProImageLoaderProvider,
                actionHandlerProvider,
                component.divProLoggerProvider,
                component.setOfDivExtensionHandlerProvider,
                activityScopeParamsProvider,
                component.paramsProvider,
            )
        )
        // Memoized, so one Div2Context built from this Activity and lifecycleOwner is shared by
        // the sdk settings, panel settings, report-event and theme-controller providers and by the
        // div2Context getter.
        val div2ContextProvider = DoubleCheck.provider(
            RTMReporter_Factory(viewModule, activityProvider, divConfigurationProvider, lifecycleOwnerProvider, 4)
        )
        dependencies.idProvider = div2ContextProvider
        val sdkSettingsProvider = DoubleCheck.provider(
            QrActivityRenderer_Factory(
                activityProvider,
                webInterfaceFacadeProvider,
                lifecycleOwnerProvider,
                div2ContextProvider,
                screenControllerProvider,
                3,
            )
        )
        dependencies.sdkSettings = sdkSettingsProvider
        val panelSettingsProvider = DoubleCheck.provider(DivParser_Factory(activityProvider, div2ContextProvider, 1))
        dependencies.panelSettings = panelSettingsProvider
        val urlsProvider = DoubleCheck.provider(
            DivParser_Factory(viewModule, activityScopeParamsProvider, panelSettingsProvider, 3)
        )
        dependencies.urlsProvider = urlsProvider
        val onReportEventProvider = DoubleCheck.provider(
            ScreenViewController_Factory(
                component.divProFlexProvider,
                sdkSettingsProvider,
                div2ContextProvider,
                urlsProvider,
                lifecycleOwnerProvider,
                panelSettingsProvider,
                0,
            )
        )
        dependencies.onReportEvent = onReportEventProvider
        val remindersSynchronizerProvider =
            DoubleCheck.provider(StringAssetReader_Factory(viewModule, lifecycleOwnerProvider, 8))
        dependencies.remindersSynchronizer = remindersSynchronizerProvider
        val divProFlexViewProvider =
            DoubleCheck.provider(StringAssetReader_Factory(viewModule, component.divProFlexProvider, 9))
        // Must run before any get() on dependencies.analytics; showScreen reads it only after
        // construction has finished.
        DelegateFactory.setDelegate(
            screenControllerProvider,
            DoubleCheck.provider(
                ScreenController_Factory(
                    component.histogramReporterProvider,
                    component.cyclicErrorsCatcherProvider,
                    component.screensRepositoryProvider,
                    onReportEventProvider,
                    component.conditionsRepositoryProvider,
                    component.screenEventNotifierProvider,
                    component.divProLoggerProvider,
                    remindersSynchronizerProvider,
                    component.widgetsStatesStorageProvider,
                    divProFlexViewProvider,
                    urlsProvider,
                )
            )
        )
        val themeControllerProvider = DoubleCheck.provider(
            RTMReporter_Factory(activityScopeParamsProvider, div2ContextProvider, activityProvider, 1)
        )
        dependencies.systemBarColorRequestHandler = themeControllerProvider
        DoubleCheck.provider(
            CacheCleaner_Factory(
                activityProvider,
                div2ContextProvider,
                component.divProWidgetsControllerProvider,
                remindersSynchronizerProvider,
                4,
            )
        )
        dependencies.aliceLanguage = DoubleCheck.provider(
            RTMReporter_Factory(
                lifecycleOwnerProvider,
                component.divPlayerFactoryWrapperProvider,
                activityScopeParamsProvider,
                5,
            )
        )

        // systemBarColorRequestHandler holds themeControllerProvider, so this is the same memoized
        // ThemeController that onThemeChanged uses later.
        val themeController = (dependencies.systemBarColorRequestHandler as Provider<*>).get() as ThemeController
        // Currently this passes scope.theme, because currentTheme is 0; any non-zero value would
        // be passed instead.
        themeController.setTheme(if (currentTheme == 0) scope.theme else currentTheme)
        // Set only after the theme is applied, so methods that find viewComponent non-null get a
        // graph whose theme is already set.
        viewComponent = dependencies

        // The observer holds only a weak reference, so the lifecycle's observer list does not keep
        // this object alive.
        lifecycleOwner.lifecycle.addObserver(SetNewActivityObserver(WeakReference(this)))

        val viewComponent = viewComponent
        if (viewComponent != null) {
            // aliceLanguage holds a memoized provider built with divPlayerFactoryWrapperProvider.
            // The nullable cast lets a null result skip the player setup.
            val bridge = (viewComponent.aliceLanguage as Provider<*>).get() as DivPlayerFactoryBridge?
            if (bridge != null) {
                val wrapper = bridge.wrapper
                // The wrapper starts on DivPlayerFactory.STUB and is reset to it when the bridge's
                // lifecycle owner is destroyed, so any delegate set while the Activity is alive is
                // dropped at onDestroy.
                wrapper.delegate = DivPlayerFactory.STUB
                bridge.lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        wrapper.delegate = DivPlayerFactory.STUB
                    }
                })
            }
        }
    }

    /**
     * 화면의 위젯 목록을 방출하는 [StateFlow]를 반환합니다.
     *
     * 처음에는 빈 목록을 방출합니다.
     *
     * @param screenId 위젯을 필터링할 화면의 ID
     */
    fun getWidgets(screenId: String): StateFlow<List<DivProWidgetData>> {
        // The controller is memoized in the component, so every call shares its coroutine scope.
        val controller = component.divProWidgetsControllerProvider.get()
        // A new flow is returned at once holding an empty list, and it is updated when the
        // coroutine finishes, so collectors see the empty list first. If the controller's scope is
        // cancelled before that, the value stays empty.
        val widgets = MutableStateFlow<List<DivProWidgetData>>(emptyList())
        controller.coroutineScope.launch {
            widgets.value = controller.getWidgets(screenId)
        }
        return widgets
    }

    /** Downloads the screens again; the callback hears whether the download succeeded. */
    fun requestData(callback: DivProRequestDataCallback) {
        // Reached through the memoized scheduler, so this is the same repository and downloader
        // that init used.
        val screensRepository = component.divProRequestSchedulerProvider.get().repository
        val downloader = screensRepository.downloader
        // The same download as the one started at construction, reported to the caller's callback.
        val requestCallback = AdvanceViewPool(1, screensRepository, callback)
        // Returns before the download finishes; the callback is told the result later.
        downloader.coroutineScope.launch {
            downloader.download(requestCallback)
        }
    }

    /** Applies the host's dark or light theme to the screens of the current activity, if any. */
    fun onThemeChanged(darkTheme: Boolean) {
        // Without an Activity graph the call does nothing, and the requested theme is not
        // remembered for later.
        val viewComponent = viewComponent ?: return
        val themeController = (viewComponent.systemBarColorRequestHandler as Provider<*>).get() as ThemeController
        // Unlike init, which passes scope.theme, this call always passes one of the two
        // DivKitTheme values.
        themeController.setTheme(if (darkTheme) DivKitTheme.DARK else DivKitTheme.LIGHT)
    }

    /**
     * Попытаться показать экран DivPro.
     *
     * @param source Источник, по которому пользователь пришёл на экран.
     * @param callback Получает причину, если экран не удалось показать.
     */
    fun showScreen(source: ShowSource, callback: ExtensionScanQr?) {
        val viewComponent = viewComponent
        if (viewComponent == null) {
            if (Log.isAtLeast(1)) {
                KLog.print(6, "DivPro", "Unable to show DivPro screen when Activity is not set.")
            }
            // Failure is reported to the shared screen event notifier and, if a callback was
            // given, to the caller with FailReason.NoScreen.
            val notifier = component.screenEventNotifierProvider.get()
            notifier.onFailShow()
            callback?.onFail(FailReason.NoScreen)
            return
        }
        // analytics holds the DelegateFactory resolved in init, so this returns the memoized
        // ScreenController of the current activity graph.
        val controller = (viewComponent.analytics as DelegateFactory<*>).get() as ScreenController
        controller.show(source, callback)
    }
}
