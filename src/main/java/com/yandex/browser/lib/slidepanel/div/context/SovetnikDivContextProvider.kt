/*
 * Builds DivKit Div2Context instances for the slide panel, each bound to the host activity, a
 * fixed theme style and a DivConfiguration made for a given ContentContext and UseCase. create
 * checks whether the activity is a LifecycleOwner and then builds the configuration that
 * prepareDivConfiguration assembles. That method wires error reporting, image and typeface
 * providers, variables, a downloader, tooltip restriction, shine extensions and custom action
 * handlers, then passes the builder through each registered decorator. Three lazily created
 * contexts cover the default, teaser and omnibar cases. Their lazy delegates use no locking, so a
 * first read from two threads at once could build a context twice.
 */
package com.yandex.browser.lib.slidepanel.div.context

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl` as CustomTabSlidePanelComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl` as DivErrorsReporterFactoryImpl
import com.yandex.browser.Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl.SlidePanelComponentImpl as YazekaSlidePanelComponentImpl
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Config
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikFlexHealthFacade
import com.yandex.browser.lib.slidepanel.div.CustomDivActionHandler
import com.yandex.browser.lib.slidepanel.div.DivDownloaderFactory
import com.yandex.browser.lib.slidepanel.div.SetContentHeightActionHandler
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.extention.shine.DivShineExtensionHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.morda.div.DivCardImageLoader
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.tabs.books.div.BooksDivActionHandler
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivConfiguration
import com.yandex.pay.base.api.YPay
import com.yandex.payment.divkit.DivTypeFace
import com.yandex.util.Icons
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.ArrayList

/**
 * Holds only dependencies. The Lazy ones are resolved with get() each time prepareDivConfiguration
 * runs, so their construction waits until a configuration is first needed.
 */
class SovetnikDivContextProvider(
    context: BaseBrowserActivity,
    private val imageLoader: DivCardImageLoader,
    private val typefaceProvider: DivTypeFace,
    private val displayTypefaceProvider: DivTypeFace,
    private val uriActionHandler: Lazy<UriActionHandler>,
    private val commonVariablesHolder: CommonVariablesHolder,
    private val divThemeVariablesUpdater: Lazy<DivThemeVariablesUpdater>,
    private val divTooltipRestrictorFactory: TooltipRestrictorFactory,
    private val divDownloaderFactory: Lazy<DivDownloaderFactory>,
    private val errorReporterResolver: ErrorReporterResolver,
    private val setContentHeightActionHandlerFactory: zza,
    private val divConfigurationDecorators: DivConfigurationDecorators,
    private val divActionHandlerDecorators: DivActionHandlerDecorators,
    private val divErrorsReporterFactory: Optional<DivErrorsReporterFactoryImpl>,
) {

    /**
     * Stored as a plain Activity, so nothing guarantees it is a LifecycleOwner; create checks this
     * at run time.
     */
    private val context: Activity = context

    /**
     * Default context with an empty content context and UNDEFINED use case, built on first read
     * and cached for the life of this provider.
     */
    val divContext: Div2Context by lazy(LazyThreadSafetyMode.NONE) {
        create(ContentContext.Empty, UseCase.UNDEFINED)
    }

    /**
     * Teaser and omnibar share CommonEcom but differ in UseCase. The use case reaches the tooltip
     * restrictor, the errors reporter name and the decorators, so each needs its own
     * configuration.
     */
    val teaserDivContext: Div2Context by lazy(LazyThreadSafetyMode.NONE) {
        create(ContentContext.CommonEcom, UseCase.TEASER)
    }

    val omnibarDivContext: Div2Context by lazy(LazyThreadSafetyMode.NONE) {
        create(ContentContext.CommonEcom, UseCase.OMNIBAR)
    }

    /**
     * The parameter named context shadows the field, so the activity is read through this.context.
     * A non-LifecycleOwner activity is only reported, and the Div2Context is still built with a
     * null lifecycleOwner.
     */
    fun create(context: ContentContext, uc: UseCase): Div2Context {
        val activity = this.context
        val lifecycleOwner = activity as? LifecycleOwner
        if (lifecycleOwner == null) {
            errorReporterResolver.resolve(context).reportError("This activity is not a LifecycleOwner!")
        }
        val configuration = prepareDivConfiguration(context, uc).build()
        return Div2Context(
            baseContext = activity,
            configuration = configuration,
            themeId = R.style.Component_DivTheme,
            lifecycleOwner = lifecycleOwner
        )
    }

    /**
     * Returns the builder unbuilt. Every call makes new action handlers, a new flex health facade
     * and a new downloader, while objects cached on the slide panel components are reused.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun prepareDivConfiguration(context: ContentContext, uc: UseCase): DivConfiguration.Builder {
        // This reporter feeds only the flex health facade. The logger and the downloader resolve
        // their own reporters for the same content context.
        val errorReporter = errorReporterResolver.resolve(context)
        val flexHealthFacade = SovetnikFlexHealthFacade(errorReporter)
        // The handler's context is cast unchecked to a list of custom handlers, which the Suppress
        // annotation covers. The cast makes no copy, so handlers added below land in that
        // handler's own collection.
        val booksDivActionHandler = BooksDivActionHandler(this)
        val customDivActionHandlers = booksDivActionHandler.context as ArrayList<CustomDivActionHandler>
        // The factory wraps either the custom tab or the main activity slide panel component.
        val setContentHeightActionHandler = when (setContentHeightActionHandlerFactory.`$r8$classId`) {
            // Any value other than 18 is taken as the main activity component. If the held object
            // is of a different type, the cast throws ClassCastException.
            18 -> {
                // In this branch the activity and the error reporter come from the custom tab
                // activity subcomponent.
                val component = setContentHeightActionHandlerFactory.zza as CustomTabSlidePanelComponentImpl
                val activitySubcomponent = component.mCustomTabActivitySubcomponent
                val activity = activitySubcomponent.mActivity
                val slidePanelErrorReporter = activitySubcomponent.cacheSlidePanelErrorReporter()
                val documentStackController = component.cacheDocumentStackController()
                val activeDetailsStateController = component.cacheActiveDetailsStateController()
                // The height provider and the document lifetime tracker are created on first need
                // and stored back on the component, so later configurations for the same component
                // share them.
                val contentHeightProvider = component.mContentHeightProviderInstance
                    ?: ContentHeightProvider().also { component.mContentHeightProviderInstance = it }
                val flexDocumentLifetimeTracker = component.mFlexDocumentLifetimeTrackerInstance
                    ?: SearchNotifier(ObservableDelegate()).also { component.mFlexDocumentLifetimeTrackerInstance = it }
                val slidePanelCoroutineScope = component.cacheSlidePanelCoroutineScope()
                SetContentHeightActionHandler(
                    activity,
                    slidePanelErrorReporter,
                    DatasetBuilder(
                        documentStackController,
                        activeDetailsStateController,
                        contentHeightProvider,
                        flexDocumentLifetimeTracker,
                        slidePanelCoroutineScope
                    ),
                    component.cacheActiveDetailsStateController()
                )
            }
            else -> {
                // Mirrors the custom tab branch, but takes the activity and error reporter from
                // mYazekaBrowserMainActivityComponent.
                val component = setContentHeightActionHandlerFactory.zza as YazekaSlidePanelComponentImpl
                val activity = component.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                val slidePanelErrorReporter = component.mYazekaBrowserMainActivityComponent.cacheSlidePanelErrorReporter()
                val documentStackController = component.cacheDocumentStackController()
                val activeDetailsStateController = component.cacheActiveDetailsStateController()
                // Created once and cached on the component, as in the custom tab branch.
                val contentHeightProvider = component.mContentHeightProviderInstance
                    ?: ContentHeightProvider().also { component.mContentHeightProviderInstance = it }
                val flexDocumentLifetimeTracker = component.mFlexDocumentLifetimeTrackerInstance
                    ?: SearchNotifier(ObservableDelegate()).also { component.mFlexDocumentLifetimeTrackerInstance = it }
                val slidePanelCoroutineScope = component.cacheSlidePanelCoroutineScope()
                SetContentHeightActionHandler(
                    activity,
                    slidePanelErrorReporter,
                    DatasetBuilder(
                        documentStackController,
                        activeDetailsStateController,
                        contentHeightProvider,
                        flexDocumentLifetimeTracker,
                        slidePanelCoroutineScope
                    ),
                    component.cacheActiveDetailsStateController()
                )
            }
        }
        // The height handler goes in first, then one handler from each decorator factory in list
        // order. Each factory is invoked per call, so every configuration gets fresh instances.
        customDivActionHandlers.add(setContentHeightActionHandler)
        divActionHandlerDecorators.factories.forEach { factory ->
            customDivActionHandlers.add(factory())
        }
        // Visual errors follow the debug panel setting, and the "display" key maps to the second
        // typeface. Both shine extensions share one flex health facade and differ only in their
        // second argument.
        return DivConfiguration.Builder(imageLoader)
            .visualErrorsEnabled(Config.isDebugPanelEnabled())
            .actionHandler(booksDivActionHandler)
            .typefaceProvider(typefaceProvider)
            .div2Logger(DivEventsLogger(errorReporterResolver.resolve(context)))
            .additionalTypefaceProviders(mapOf("display" to displayTypefaceProvider))
            .divVariableController(commonVariablesHolder.variablesController)
            .divDownloader(
                divDownloaderFactory.get().let { factory ->
                    UpdatedTabFactory(
                        factory.okHttpClientFactory,
                        factory.scope,
                        factory.errorReporterResolver.resolve(context)
                    )
                }
            )
            .tooltipRestrictor(`TooltipRestrictorFactory$Restrictor`(divTooltipRestrictorFactory, uc))
            .extension(DivShineExtensionHandler(flexHealthFacade, 0))
            .extension(DivShineExtensionHandler(flexHealthFacade, 1))
            .apply {
                // Runs as a side step while the builder is prepared and changes no builder
                // setting. The current theme is applied to the theme variables through
                // YPay.runOnUiThread.
                divThemeVariablesUpdater.get().apply {
                    YPay.runOnUiThread({ mutateThemeVariables(getCurrentTheme()) }, 7)
                }
            }
            .permanentDebugPanelEnabled(Icons.isEnabled)
            .apply {
                // Set only when the Optional holds a factory. Its name is the use case's string
                // form followed by " sovetnik". Next, each decorator gets the content context, the
                // use case and the builder returned by the one before it; with no decorators, the
                // builder comes back unchanged.
                divErrorsReporterFactory.value?.let { factory ->
                    divErrorsReporter(factory.create("$uc sovetnik"))
                }
            }
            .let { builder ->
                divConfigurationDecorators.decorators.fold(builder) { current, decorator ->
                    decorator(context, uc, current)
                }
            }
    }
}
