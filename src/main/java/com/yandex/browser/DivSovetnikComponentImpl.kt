/*
 * Builds and caches the ecom ("sovetnik") objects that DivSovetnikComponent exposes for one
 * custom-tab activity, wiring them from the activity subcomponent, the application component and
 * the slide-panel component. Each cache method checks its nullable field, constructs the object on
 * the first call and stores it, so later calls return the same instance. Nearly every object
 * receives the single TabCoroutineScope from cacheDivSovetnikCoroutineScope, so they all share one
 * scope. The ECOM_BROWSER and ECOM_ALICE_CHEAPER flags decide whether getters return a value or
 * Optional.empty, and boot builds the ecom object graph at most once. getInternals hands out
 * providers built from this component with indexes 0 and 1, which match the cases that
 * switch$$access resolves.
 */
package com.yandex.browser

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.alice.AliceFeatureCore
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.lib.alice.cheaper.CheaperAliceComponent
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.slidepanel.bootstrappers.EcomDivConfigurationDecoration
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.details.view.BackPressHandler
import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent
import com.yandex.browser.lib.slidepanel.di.EcomInternalServices
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.lib.slidepanel.div.DivDataParser
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.divpopup.ActiveDivPopupStateController
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewProvider
import com.yandex.browser.lib.slidepanel.intent.IntentHandler
import com.yandex.browser.lib.slidepanel.omnibar.OmnibarCustomIconsController
import com.yandex.browser.lib.slidepanel.sessionness.EcomSessionnessHandler
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.slidepanel.tab.JsMessageHandler
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.slidepanel.teaser.SovetnikActiveTabTeaserStateController
import com.yandex.browser.lib.slidepanel.teaser.view.CustomTabOmniTeaser
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.utils.ExternalOptional
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import yads.AliceV2ChatListViewController
import yads.AudioFocusListener

/**
 * Constructor arguments are kept as public fields; the ExternalOptional values are never unwrapped
 * here and are passed unchanged into the objects built below.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl`(
    @JvmField val mCustomTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mCustomTabViewportOffsetController: ExternalOptional,
    @JvmField val mTabListVisibilityProvider: ExternalOptional,
    @JvmField val mShowMenuAccess: ExternalOptional,
    @JvmField val mSlidePanelComponent: SlidePanelComponent,
    @JvmField val mExternalTooltipsComponent: ExternalOptional,
) : DivSovetnikComponent {
    /**
     * Null until cacheDivSovetnikCoroutineScope first runs; after that the same scope is reused by
     * every object this component creates.
     */
    @JvmField var mDivSovetnikCoroutineScopeInstance: TabCoroutineScope? = null
    @JvmField var mJsMessageHandlerInstance: JsMessageHandler? = null
    /**
     * Filled by cacheActiveTabVariablesUpdater, which boot and getCheaperAlice both call, so both
     * share one instance.
     */
    @JvmField var mActiveTabVariablesUpdaterInstance: SplitInstallReporter? = null
    @JvmField var mEcomJsEventStreamInstance: EcomJsEventStream? = null
    @JvmField var mEcomInternalServicesInstance: EcomInternalServices? = null
    /**
     * Filled by the first of the two DataUsageStorage expressions in getCheaperAlice; the second
     * one reads it back.
     */
    @JvmField var mCheaperAliceReporterInstance: DataUsageStorage? = null
    @JvmField var mCheaperAliceComponentInstance: CheaperAliceComponent? = null
    /**
     * Assigned only at the end of boot's ecom branch; while it is null that branch may still run.
     */
    @JvmField var mEcomBootstrapperInstance: zzf? = null
    @JvmField var mTabUiElementsStateControllerInstance: TabUiElementsStateController? = null
    @JvmField var mEcomJsDetailsEventControllerInstance: ActivityHolder? = null
    @JvmField var mOrchestratorTooltipRequestsHandlerInstance: FlavorConfig? = null
    /**
     * Once boot has stored an AliceFeatureCore here, boot returns it directly and never
     * re-evaluates the flags.
     */
    @JvmField var mComponentRootBootstrapperInstance: AliceFeatureCore? = null
    @JvmField var mSovetnikTeaserViewControllerInstance: AliceV2ChatListViewController? = null
    @JvmField var mOmnibarCustomIconsControllerInstance: OmnibarCustomIconsController? = null
    @JvmField var mWebDetailsViewLoadingControllerInstance: DateFormatter? = null
    @JvmField var mActiveDivPopupStateControllerInstance: ActiveDivPopupStateController? = null
    @JvmField var mCustomTabOmniTeaserInstance: CustomTabOmniTeaser? = null
    /**
     * Always non-empty; the slide panel's lazy is resolved again on every call rather than cached
     * in this component.
     */
    public override fun getBackPressHandler(): Optional<BackPressHandler> = Optional((mSlidePanelComponent.getInternals().backPressHandler as Lazy<*>).get() as BackPressHandler)

    /**
     * Wraps the activity subcomponent's cached intent handler, so every call yields an Optional
     * around the same handler.
     */
    public override fun getIntentHandler(): Optional<IntentHandler> = Optional(mCustomTabActivitySubcomponent.cacheIntentHandler())

    /**
     * The scope combines the activity coroutine scope with the error reporter resolver. Calling
     * any cache method that depends on it creates it as a side effect.
     */
    fun cacheDivSovetnikCoroutineScope(): TabCoroutineScope {
        return mDivSovetnikCoroutineScopeInstance ?: TabCoroutineScope(mCustomTabActivitySubcomponent.cacheActivityCoroutineScope(),
                mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            ).also { mDivSovetnikCoroutineScopeInstance = it }
    }

    /**
     * Built on the active web contents and active tab id provider; calling this also initializes
     * the shared scope if needed.
     */
    fun cacheEcomJsEventStream(): EcomJsEventStream {
        return mEcomJsEventStreamInstance ?: EcomJsEventStream(mCustomTabActivitySubcomponent.cacheActiveWebContents(),
                mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                cacheDivSovetnikCoroutineScope()
            ).also { mEcomJsEventStreamInstance = it }
    }

    /**
     * Creating this controller also creates the event stream and the scope. DivDataParser and
     * DivActionHandlerFactory are new objects built only here; CustomTabProviderImpl gets the same
     * arguments (17, 11) that getCheaperAlice passes.
     */
    fun cacheTabUiElementsStateController(): TabUiElementsStateController {
        return this.mTabUiElementsStateControllerInstance ?: TabUiElementsStateController(cacheEcomJsEventStream(),
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                cacheDivSovetnikCoroutineScope(),
                DivDataParser(mCustomTabActivitySubcomponent.cacheErrorReporterResolver()),
                DivActionHandlerFactory(CustomTabProviderImpl(mCustomTabActivitySubcomponent, 17, 11)),
                mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            ).also { mTabUiElementsStateControllerInstance = it }
    }

    /**
     * Joins the tab UI elements controller and tab id provider with the slide panel's
     * CommonVariablesHolder, so building it pulls in the controller, event stream and scope.
     */
    fun cacheActiveTabVariablesUpdater(): SplitInstallReporter {
        return this.mActiveTabVariablesUpdaterInstance ?: SplitInstallReporter(cacheTabUiElementsStateController(),
                mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                (mSlidePanelComponent.getInternals().commonVariablesHolder as Lazy<*>).get() as CommonVariablesHolder,
                cacheDivSovetnikCoroutineScope()
            ).also { mActiveTabVariablesUpdaterInstance = it }
    }

    /**
     * When ECOM_BROWSER is on, the gating below is skipped. When it is off, a controller is
     * returned only if ECOM_REVIEWS resolves to 1 or ALICE_CHEAPER is on. For example, with
     * browser off, reviews resolved to 2 and cheaper off, the result is empty. The reviews byte is
     * only queried from Features here while it is 0.
     */
    override fun getTrayIconsController(): Optional<OmnibarCustomIconsController> {
        if (!mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
            // ECOM_REVIEWS is resolved once and cached: 0 = not resolved yet, 1 = enabled, 2 = disabled
            if (mCustomTabActivitySubcomponent.mFeaturesECOM_REVIEWS_isEnabled.toInt() == 0) {
                mCustomTabActivitySubcomponent.mFeaturesECOM_REVIEWS_isEnabled = (if (Features.ECOM_REVIEWS.isEnabled()) 1 else 2).toByte()
            }
            if (mCustomTabActivitySubcomponent.mFeaturesECOM_REVIEWS_isEnabled.toInt() != 1 && !mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                return Optional.empty()
            }
        }
        // DatasetBuilder receives the tab UI elements controller only when ECOM_BROWSER or
        // ALICE_CHEAPER is on. With only ECOM_REVIEWS enabled it gets Optional.Empty, and that
        // controller is not built by this path. The icons controller is cached, and a fresh
        // Optional is wrapped around it on each call.
        return (mOmnibarCustomIconsControllerInstance ?: OmnibarCustomIconsController(DatasetBuilder(mCustomTabActivitySubcomponent.accessActiveTabIdProvider(), cacheDivSovetnikCoroutineScope(), Optional.Empty, if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) Optional(cacheTabUiElementsStateController()) else Optional.Empty
                ),
                mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                (mSlidePanelComponent.getInternals().sovetnikDivContextProvider as Lazy<*>).get() as SovetnikDivContextProvider,
                mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                cacheDivSovetnikCoroutineScope(),
                mCustomTabActivitySubcomponent.cacheOrientationController(),
                Optional.empty()
            ).also { mOmnibarCustomIconsControllerInstance = it }).let(::Optional)
    }

    /**
     * Always empty, for any flag state.
     */
    override fun getInsideWrapUrlFetcherFactory(): Optional<*> {
        return Optional.Empty
    }

    /**
     * The flags are read only on the first call. The cached EcomInternalServices keeps whichever
     * two providers were chosen then, even if a flag changes later.
     */
    override fun getInternals(): EcomInternalServices {
        mEcomInternalServicesInstance?.let { return it }
        val ecomEnabled = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()
        // Index 0 is cast to a lazy ActiveDivPopupStateController and index 1 to a lazy
        // JsMessageHandler, matching the first two cases of switch$$access. The other five
        // services are always empty.
        return EcomInternalServices(
                if (ecomEnabled) Optional(DivSovetnikProviderImpl(this, 0, 7) as Lazy<ActiveDivPopupStateController>) else Optional.empty(),
                if (ecomEnabled) Optional(DivSovetnikProviderImpl(this, 1, 7) as Lazy<JsMessageHandler>) else Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty()
            ).also { mEcomInternalServicesInstance = it }
    }

    /**
     * The ALICE_CHEAPER flag is checked on every call, even after the component is cached, so
     * turning it off later makes this return empty.
     */
    public override fun getCheaperAlice(): Optional<CheaperAliceComponent> {
        if (!mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
            return Optional.empty()
        }
        // The outer WebSearcher combines the DataUsageStorage, a custom tab provider, an inner
        // WebSearcher and the shared scope. The inner WebSearcher takes the activity, the
        // variables updater, an activity-state wrapper, the ecom error reporter and the scope.
        return (this.mCheaperAliceComponentInstance ?: CheaperAliceComponent(WebSearcher(this.mCheaperAliceReporterInstance ?: DataUsageStorage(mCustomTabActivitySubcomponent.cacheActiveWebContents()).also { mCheaperAliceReporterInstance = it },
                    CustomTabProviderImpl(mCustomTabActivitySubcomponent, 17, 11),
                    WebSearcher(mCustomTabActivitySubcomponent.mActivity,
                        cacheActiveTabVariablesUpdater(),
                        `DivSovetnikComponentImpl$ActivityState`(mCustomTabActivitySubcomponent.mActivity),
                        mYazekaAppMainApplicationComponent.cacheEcomErrorReporter(),
                        cacheDivSovetnikCoroutineScope()
                    ),
                    cacheDivSovetnikCoroutineScope()
                ),
                this.mCheaperAliceReporterInstance ?: DataUsageStorage(mCustomTabActivitySubcomponent.cacheActiveWebContents()).also { mCheaperAliceReporterInstance = it }
            ).also { mCheaperAliceComponentInstance = it }).let(::Optional)
    }

    /**
     * Idempotent: the first call stores an AliceFeatureCore and later calls return it. If both
     * flags are off on that first call, the ecom graph is skipped, and it is not built later even
     * if a flag turns on.
     */
    override fun boot(): Optional<AliceFeatureCore> {
        return (mComponentRootBootstrapperInstance ?: run {
            if ((mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) && this.mEcomBootstrapperInstance == null) {
                // Forces the variables updater, tab UI elements controller, event stream and scope
                // to exist before the other ecom objects are constructed.
                cacheActiveTabVariablesUpdater()
                if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                    if (this.mOrchestratorTooltipRequestsHandlerInstance == null) {
                        // The tooltip requests handler is built only when its field is null. It
                        // receives the active screen provider, the tab controller and the external
                        // tooltips component.
                        mOrchestratorTooltipRequestsHandlerInstance = FlavorConfig(mCustomTabActivitySubcomponent.cacheActiveScreenProvider(),
                            cacheDivSovetnikCoroutineScope(),
                            mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                            cacheTabUiElementsStateController(),
                            mExternalTooltipsComponent,
                            mYazekaAppMainApplicationComponent.cacheEcomErrorReporter(),
                            Optional.Empty
                        )
                    }
                }
                // The object built here is not stored; constructing it is the only effect at this
                // point. It combines the slide panel's div configuration decorators with a
                // CacheRequestsQueue wrapping an ActivityHolder fed by slide panel state, omnibox
                // state, menu access and the activity.
                EcomDivConfigurationDecoration((mSlidePanelComponent.getInternals().divConfigurationDecorators as Lazy<*>).get() as DivConfigurationDecorators,
                    CacheRequestsQueue(cacheDivSovetnikCoroutineScope(),
                        mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                        ActivityHolder(cacheDivSovetnikCoroutineScope(),
                            (mSlidePanelComponent.getInternals().slidePanelStateProvider as Lazy<*>).get() as SlidePanelStateProvider,
                            mCustomTabActivitySubcomponent.cacheOmniboxStateProvider(),
                            mShowMenuAccess,
                            mCustomTabActivitySubcomponent.mActivity
                        )
                    ),
                    mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
                )
                // Also built without being stored; it links the activator to the tab UI elements
                // controller within the shared scope.
                EcomSessionnessHandler(mCustomTabActivitySubcomponent.cacheActivator(),
                    cacheTabUiElementsStateController(),
                    cacheDivSovetnikCoroutineScope()
                )
                if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                    if (this.mEcomJsDetailsEventControllerInstance == null) {
                        // A second ActivityHolder with a different argument list from the one
                        // above. It ties the slide panel's details view state to the JS event
                        // stream.
                        mEcomJsDetailsEventControllerInstance = ActivityHolder((mSlidePanelComponent.getInternals().detailsViewStateController as Lazy<*>).get() as DetailsViewStateController,
                            cacheDivSovetnikCoroutineScope(),
                            cacheEcomJsEventStream(),
                            mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
                        )
                    }
                }
                cacheEcomJsEventStream()
                // DivErrorsReporterImpl and the AudioFocusListener below are constructed for their
                // effect only; neither is kept in a field.
                DivErrorsReporterImpl(mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                    mCustomTabActivitySubcomponent.accessIntentHandler(),
                    cacheDivSovetnikCoroutineScope(),
                    cacheEcomJsEventStream()
                )
                // The PromoStateController is cached on the activity subcomponent's field, not on
                // this component, so any other code reading that field gets the same instance.
                AudioFocusListener(mCustomTabActivitySubcomponent.mPromoStateControllerInstance ?: PromoStateController(CommonPreferencesWrapperImpl(), Features.PROMO_LIMITER).also { mCustomTabActivitySubcomponent.mPromoStateControllerInstance = it },
                    mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                    mExternalTooltipsComponent,
                    cacheEcomJsEventStream(),
                    cacheDivSovetnikCoroutineScope(),
                    mYazekaAppMainApplicationComponent.cacheEcomErrorReporter()
                )
                // The teaser view controller needs ECOM_BROWSER itself; ALICE_CHEAPER alone is not
                // enough here.
                if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                    if (this.mSovetnikTeaserViewControllerInstance == null) {
                        mSovetnikTeaserViewControllerInstance = AliceV2ChatListViewController(SovetnikActiveTabTeaserStateController(cacheTabUiElementsStateController(),
                                mCustomTabActivitySubcomponent.accessActiveTabIdProvider()
                            ),
                            Optional.Empty,
                            Optional.Empty,
                            Optional.Empty,
                            Optional.Empty,
                            if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                                if (this.mCustomTabOmniTeaserInstance == null) {
                                    // The omni teaser's popup view provider uses the phone root
                                    // layout and a lazy div context provider over this component.
                                    // The viewport offset controller is passed through unchanged.
                                    mCustomTabOmniTeaserInstance = CustomTabOmniTeaser(DivPopupViewProvider(mCustomTabActivitySubcomponent.cachePhoneRootLayout(), `DivSovetnikComponentImpl$DivContextProviderLazy`(this)),
                                        mCustomTabActivitySubcomponent.cacheOrientationController(),
                                        cacheDivSovetnikCoroutineScope(),
                                        mCustomTabViewportOffsetController
                                    )
                                }
                                Optional(mCustomTabOmniTeaserInstance)
                            } else Optional.Empty,
                            cacheTabUiElementsStateController(),
                            mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                            Optional.Empty,
                            cacheDivSovetnikCoroutineScope(),
                            mCustomTabActivitySubcomponent.cacheOmniboxStateProvider(),
                            Optional.Empty,
                            Optional.Empty
                        )
                    }
                }
                if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                    if (this.mWebDetailsViewLoadingControllerInstance == null) {
                        // Needs both the active details state and the details view state from the
                        // slide panel, plus the application's browser loading controller.
                        mWebDetailsViewLoadingControllerInstance = DateFormatter(mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                            (mSlidePanelComponent.getInternals().activeDetailsStateController as Lazy<*>).get() as ActiveDetailsStateController,
                            cacheDivSovetnikCoroutineScope(),
                            (mSlidePanelComponent.getInternals().detailsViewStateController as Lazy<*>).get() as DetailsViewStateController,
                            cacheEcomJsEventStream(),
                            mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                            mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
                        )
                    }
                }
                // Setting this field marks the ecom graph as built, so the outer condition fails
                // on any later pass.
                mEcomBootstrapperInstance = zzf(29)
            }
            // Created whatever the flags are; the stored value is what makes boot run its body
            // only once.
            AliceFeatureCore().also { mComponentRootBootstrapperInstance = it }
        }).let(::Optional)
    }

    /**
     * Maps an index to an object: 0 gives the cached ActiveDivPopupStateController, 1 gives the
     * cached JsMessageHandler, 2 resolves the slide panel's SovetnikDivContextProvider on every
     * call, and any other value throws AssertionError.
     */
    fun `switch$$access`(i: Int): Any {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return (mSlidePanelComponent.getInternals().sovetnikDivContextProvider as Lazy<*>).get() as SovetnikDivContextProvider
                }
                throw AssertionError()
            }
            return mJsMessageHandlerInstance ?: JsMessageHandler(cacheDivSovetnikCoroutineScope(),
                    mYazekaAppMainApplicationComponent.cacheEcomErrorReporter()
                ).also { mJsMessageHandlerInstance = it }
        }
        // The popup state controller gets a WebSearcher built from the activator wrapped in an
        // Optional, the tab list visibility provider and the shared scope.
        return mActiveDivPopupStateControllerInstance ?: ActiveDivPopupStateController(cacheTabUiElementsStateController(),
                mCustomTabActivitySubcomponent.accessActiveTabIdProvider(),
                cacheDivSovetnikCoroutineScope(),
                WebSearcher(Optional(mCustomTabActivitySubcomponent.cacheActivator()),
                    mTabListVisibilityProvider,
                    cacheDivSovetnikCoroutineScope()
                )
            ).also { mActiveDivPopupStateControllerInstance = it }
    }

}
