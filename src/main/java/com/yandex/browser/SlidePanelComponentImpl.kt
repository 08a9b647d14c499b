/*
 * Builds and holds the slide panel's object graph for one custom tab activity, drawing on the
 * activity subcomponent and the application component it is given. Most bindings are a nullable
 * field plus a cacheX method. That method returns the field, or on the first call builds the
 * object from other cache methods and parent bindings and stores it. switch$$access maps an
 * integer index to one of these bindings, and getInternals and several constructors receive
 * SlidePanelProviderImpl wrappers that carry such an index instead of the object. boot() runs the
 * bootstrapper, which builds the panel's controllers in a fixed order and then stores
 * MergedHelpers(29) as its done marker. Some objects are memoized on the activity subcomponent's
 * fields instead of here, such as the edge-to-edge stub, notification suspender, insets delegate
 * and tooltip restrictor factory, so they are shared beyond the slide panel.
 */
package com.yandex.browser

import com.yandex.browser.base.KeyboardController
import androidx.compose.ui.node.NodeChain

import com.google.mlkit.common.internal.MergedHelpers
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFragmentBasedFlexDocumentView
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.lib.slidepanel.details.confirm.DetailsConfirmationStateController
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.lib.slidepanel.details.web.events.slidepanel.WebSlidePanelEventStream
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.di.`LibBroCustomTabActivityModule$Companion$provideSlidePanelDivTooltipRestrictor$1`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.alice.AliceEnabledStateHolderLambda
import com.yandex.browser.lib.setdefault.state.DefaultStateFetcher
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.details.SovetnikDetailsStateMetricaLogger
import com.yandex.browser.lib.slidepanel.details.flex.CommonVariablesStateExtender
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider
import com.yandex.browser.lib.slidepanel.details.flex.FlexComponentServicesInjector
import com.yandex.browser.lib.slidepanel.details.flex.FlexDetailsCloseHandler
import com.yandex.browser.lib.slidepanel.details.flex.SlidePanelDropFlexCacheActionHandler
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher
import com.yandex.browser.lib.slidepanel.details.view.BackPressHandler
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewController
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewInsetsDelegate
import com.yandex.browser.lib.slidepanel.details.web.fullscreen.WebDetailsFullScreenStateController
import com.yandex.browser.lib.slidepanel.details.web.js.slidepanel.SlidePanelJsInterface
import com.yandex.browser.lib.slidepanel.details.web.view.SlidePanelUrlLoadingDelegate
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.di.SlidePanelInternalServices
import com.yandex.browser.lib.slidepanel.div.DivDownloaderFactory
import com.yandex.browser.lib.slidepanel.div.context.DivActionHandlerDecorators
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider
import com.yandex.browser.lib.slidepanel.div.context.TooltipRestrictorFactory
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.intent.SlidePanelUriHandler
import com.yandex.browser.lib.slidepanel.omnibar.AddressBarMarginsProvider
import com.yandex.browser.lib.slidepanel.sessionness.SlidePanelSessionnessHandler
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.slidepanel.tab.DivSovetnikUriActionHandlerAdapter
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.newfavorites.NewFavoritesReporter
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.tutorial.di.TutorialComponent
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.ExternalOptional
import com.yandex.payment.divkit.DivTypeFace
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import okhttp3.Headers

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.searchlib.InstallManager
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Takes the parent activity subcomponent and the application component, which supply the activity,
 * the application, feature flags and activity-wide objects. It also takes two ExternalOptional
 * values that are passed unchanged to the web details view controller.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`(
    @JvmField val mCustomTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mWebViewFactory: ExternalOptional,
    @JvmField val mWebPagePreloadScheduler: ExternalOptional
) : SlidePanelComponent {
    /**
     * These are memo fields: null means the binding has not been built yet, and the first cache
     * method or switch branch that reaches a field fills it. Several fields are filled from more
     * than one place with the same null check. This one, for example, is filled by both the
     * bootstrapper and index 7, so whichever runs first creates the object that later callers
     * share. A field's name and its declared type can differ; go by the type.
     */
    @JvmField var mBackPressHandlerInstance: BackPressHandler? = null

    @JvmField var mActiveDetailsStateControllerInstance: ActiveDetailsStateController? = null

    @JvmField var mSlidePanelStateProviderInstance: SlidePanelStateProvider? = null

    @JvmField var mCommonVariablesHolderInstance: CommonVariablesHolder? = null

    /**
     * Holds the MapiClientImpl built from the scope alone. The stub details controller field
     * further down holds a separate MapiClientImpl made with the four-argument constructor, so the
     * two are distinct objects of the same type.
     */
    @JvmField var mDocumentViewStateControllerInstance: MapiClientImpl? = null

    @JvmField var mSovetnikWebDetailsViewControllerInstance: SearchV2ModeFacadeFactory? = null

    /**
     * The ValueMapBuilder(1) shared by the details lifecycle events trigger and by the
     * FlexComponentServicesInjector that index 25 builds. Both sites create it only while this
     * field is still null.
     */
    @JvmField var mFlexActionsHandlerInstance: ValueMapBuilder? = null

    /**
     * Set only inside the bootstrapper, from its second WebSearcher construction. The first
     * WebSearcher the bootstrapper builds is not stored here.
     */
    @JvmField var mWebDetailsFullScreenSwitcherInstance: WebSearcher? = null

    @JvmField var mSlidePanelLeaveAnimationControllerInstance: InstallManager? = null

    /**
     * A WebDetailsFullScreenStateController with no constructor arguments. The web details view
     * controller, SovetnikDetailsViewController (wrapped in Optional) and the second WebSearcher
     * all receive this one instance.
     */
    @JvmField var mWebDetailsFullScreenStateControllerInstance: WebDetailsFullScreenStateController? = null

    @JvmField var mSovetnikStubDetailsControllerInstance: MapiClientImpl? = null

    @JvmField var mDetailsConfirmationStateControllerInstance: DetailsConfirmationStateController? = null

    @JvmField var mDetailsViewStateControllerInstance: DetailsViewStateController? = null

    /**
     * The EventEmitter(1) given to TutorialComponent and, in the bootstrapper's full-screen
     * switcher step, to the second WebSearcher. Both read this field, so they get the same
     * emitter.
     */
    @JvmField var mBottomSheetGestureLockControllerInstance: EventEmitter? = null

    @JvmField var mDetailsLifecycleEventsTriggerInstance: NodeChain? = null

    @JvmField var mSovetnikDetailsFlexComponentProviderInstance: SovetnikDetailsFlexComponentProvider? = null

    /**
     * The DivErrorsReporterImpl held by both the lifecycle events trigger and the flex details
     * view controller. Each of them creates it inline if the field is still empty.
     */
    @JvmField var mSovetnikActiveRootDocumentStateControllerInstance: DivErrorsReporterImpl? = null

    /**
     * The OrchestratorStateController that the web details view controller and the bootstrapper's
     * WebView both receive. Whichever of them is built first creates it.
     */
    @JvmField var mSovetnikWebDetailsLoadingStateControllerInstance: OrchestratorStateController? = null

    /**
     * Typed as d. It is built by cacheDocumentStackController and passed to the lifecycle events
     * trigger, TutorialComponent and the FlexComponentServicesInjector of index 25.
     */
    @JvmField var mDocumentStackControllerInstance: d? = null

    @JvmField var mSovetnikFlexDetailsViewControllerInstance: DateFormatter? = null

    /**
     * Built only by the index 13 branch of switch$$access. getInternals and the flex component
     * provider receive it as index 13.
     */
    @JvmField var mSovetnikDivContextProviderInstance: SovetnikDivContextProvider? = null

    /**
     * The MainRoot$3 instance that the flex document view and the bootstrapper's WebView both use
     * as their error view inflater.
     */
    @JvmField var mSovetnikDetailsErrorViewInflaterInstance: `MainRoot$3`? = null

    @JvmField var mDivThemeVariablesUpdaterInstance: DivThemeVariablesUpdater? = null

    @JvmField var mSlidePanelDropFlexCacheActionHandlerInstance: SlidePanelDropFlexCacheActionHandler? = null

    @JvmField var mSovetnikDocumentFetcherInstance: SovetnikDocumentFetcher? = null

    /**
     * Non-null once boot has run to its end. cacheSlidePanelBootstrapper checks it to skip the
     * whole construction sequence on later calls.
     */
    @JvmField var mSlidePanelBootstrapperInstance: MergedHelpers? = null

    /**
     * The SvgConfig(4) that the web details view controller receives inside ActivityHolder and
     * that the bootstrapper adds the SlidePanelJsInterface to. Index 15 returns the same object.
     */
    @JvmField var mJsInterfacesControllerInstance: SvgConfig? = null

    /**
     * The Headers.Builder(3, false) that fills the URI modifiers controller slot. It is created by
     * index 18, or by index 21 for the URI action handler adapter, whichever runs first.
     */
    @JvmField var mUriModifiersControllerInstance: Headers.Builder? = null

    @JvmField var mSovetnikFragmentBasedFlexDocumentViewInstance: SovetnikFragmentBasedFlexDocumentView? = null

    @JvmField var mContentHeightProviderInstance: ContentHeightProvider? = null

    /**
     * The one coroutine scope passed through nearly the whole graph; see
     * cacheSlidePanelCoroutineScope for its two inputs.
     */
    @JvmField var mSlidePanelCoroutineScopeInstance: SlidePanelCoroutineScope? = null

    @JvmField var mSlidePanelInternalServicesInstance: SlidePanelInternalServices? = null

    @JvmField var mSlidePanelUriHandlerInstance: SlidePanelUriHandler? = null

    /**
     * The DataUsageStorage used as the internal actions object. It is created either by the web
     * details view controller or by index 16.
     */
    @JvmField var mSlidePanelInternalActionsInstance: DataUsageStorage? = null

    /**
     * The same overscroll detector object goes to the web details view controller and to the
     * bootstrapper's TutorialComponent.
     */
    @JvmField var mBottomSheetOverscrollDetectorInstance: `SlidePanelComponentImpl$OverscrollDetector`? = null

    @JvmField var mActiveWebDetailsUrlProviderInstance: TabSyncNewTabInfo? = null

    /**
     * Created only in the bootstrapper. It is shared there by the SlidePanelJsInterface and the
     * IOSdkClientConnection.
     */
    @JvmField var mWebSlidePanelEventStreamInstance: WebSlidePanelEventStream? = null

    @JvmField var mDivConfigurationDecoratorsInstance: DivConfigurationDecorators? = null

    @JvmField var mDivActionHandlerDecoratorsInstance: DivActionHandlerDecorators? = null

    @JvmField var mDivSovetnikUriActionHandlerAdapterInstance: DivSovetnikUriActionHandlerAdapter? = null

    /**
     * The Storage(16) shared by the bootstrapper's WebView and by the SlidePanelUriHandler of
     * index 1. Either site creates it if it is absent.
     */
    @JvmField var mFeedRythmCardProductsStubDelegateInstance: Storage? = null

    /**
     * Created only in index 25, around a new ObservableDelegate. Later index 25 calls reuse it
     * even though the injector that receives it is rebuilt on each call.
     */
    @JvmField var mFlexDocumentLifetimeTrackerInstance: SearchNotifier? = null

    /**
     * The first call builds the startup graph described in cacheSlidePanelBootstrapper. Later
     * calls return the stored marker and do no other work.
     */
    override fun boot(): MergedHelpers {
        return this.cacheSlidePanelBootstrapper()
    }

    /**
     * Built once and cached. Each service is a provider over this component's own binding, so it
     * is made on first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getInternals(): SlidePanelInternalServices =
        mSlidePanelInternalServicesInstance ?: SlidePanelInternalServices(
            SlidePanelProviderImpl(this, 5, 12) as Lazy<SlidePanelCoroutineScope>,
            SlidePanelProviderImpl(this, 6, 12) as Lazy<ActiveDetailsStateController>,
            SlidePanelProviderImpl(this, 7, 12) as Lazy<BackPressHandler>,
            SlidePanelProviderImpl(this, 8, 12) as Lazy<SlidePanelStateProvider>,
            SlidePanelProviderImpl(this, 9, 12) as Lazy<CommonVariablesHolder>,
            SlidePanelProviderImpl(this, 3, 12) as Lazy<DetailsViewStateController>,
            SlidePanelProviderImpl(this, 11, 12) as Lazy<DivConfigurationDecorators>,
            SlidePanelProviderImpl(this, 12, 12) as Lazy<DivActionHandlerDecorators>,
            SlidePanelProviderImpl(this, 13, 12) as Lazy<SovetnikDivContextProvider>,
        ).also { mSlidePanelInternalServicesInstance = it }

    /**
     * Makes a new index 1 wrapper on each call and does not store it. The SlidePanelUriHandler
     * behind index 1 is memoized in mSlidePanelUriHandlerInstance, so repeated calls lead to the
     * same handler.
     */
    override fun getSlidePanelUriHandler(): Lazy<SlidePanelUriHandler> {
        return SlidePanelProviderImpl(this, 1, 12) as Lazy<SlidePanelUriHandler>
    }

    /**
     * Needs the details view state controller, the scope, the leave animation controller and the
     * parent's active screen provider. The leave animation controller calls
     * cacheDetailsViewStateController and cacheSlidePanelStateProvider but not this method. That
     * matters because the field is set only after construction: a dependency that called back in
     * here would find it null and recurse without end.
     */
    fun cacheActiveDetailsStateController(): ActiveDetailsStateController {
        var localActiveDetailsStateControllerInstance: ActiveDetailsStateController? = this.mActiveDetailsStateControllerInstance
        if (localActiveDetailsStateControllerInstance == null) {
            localActiveDetailsStateControllerInstance = ActiveDetailsStateController(
                this.cacheDetailsViewStateController(),
                this.cacheSlidePanelCoroutineScope(),
                this.cacheSlidePanelLeaveAnimationController(),
                this.mCustomTabActivitySubcomponent.cacheActiveScreenProvider()
            )
            // Storing the instance only after the constructor returns means that if a dependency
            // throws, the field stays null and the next call tries again from the start.
            this.mActiveDetailsStateControllerInstance = localActiveDetailsStateControllerInstance
        }
        return localActiveDetailsStateControllerInstance
    }

    /**
     * Only the active details state controller and the scope go into the TabSyncNewTabInfo. The
     * two calls between them make sure the web details view controller and the parent's active web
     * contents are built and cached before the provider is.
     */
    fun cacheActiveWebDetailsUrlProvider(): TabSyncNewTabInfo {
        var localActiveWebDetailsUrlProviderInstance: TabSyncNewTabInfo? = this.mActiveWebDetailsUrlProviderInstance
        if (localActiveWebDetailsUrlProviderInstance == null) {
            val activeDetailsStateController = this.cacheActiveDetailsStateController()
            this.cacheSovetnikWebDetailsViewController()
            this.mCustomTabActivitySubcomponent.cacheActiveWebContents()
            val scope = this.cacheSlidePanelCoroutineScope()
            localActiveWebDetailsUrlProviderInstance = TabSyncNewTabInfo(activeDetailsStateController, scope)
            this.mActiveWebDetailsUrlProviderInstance = localActiveWebDetailsUrlProviderInstance
        }
        return localActiveWebDetailsUrlProviderInstance
    }

    /**
     * Has no dependencies. The one holder is shared by the theme variables updater, the flex
     * component provider (through CommonVariablesStateExtender), the bootstrapper's first
     * WebSearcher and the div context provider of index 13.
     */
    fun cacheCommonVariablesHolder(): CommonVariablesHolder {
        var localCommonVariablesHolderInstance: CommonVariablesHolder? = this.mCommonVariablesHolderInstance
        if (localCommonVariablesHolderInstance == null) {
            localCommonVariablesHolderInstance = CommonVariablesHolder()
            this.mCommonVariablesHolderInstance = localCommonVariablesHolderInstance
        }
        return localCommonVariablesHolderInstance
    }

    /**
     * Built from the scope and the activity's Resources, so it belongs to the activity of this
     * subcomponent. Index 10 returns the same instance.
     */
    fun cacheDetailsConfirmationStateController(): DetailsConfirmationStateController {
        var localDetailsConfirmationStateControllerInstance: DetailsConfirmationStateController? = this.mDetailsConfirmationStateControllerInstance
        if (localDetailsConfirmationStateControllerInstance == null) {
            localDetailsConfirmationStateControllerInstance = DetailsConfirmationStateController(
                this.cacheSlidePanelCoroutineScope(),
                this.mCustomTabActivitySubcomponent.mActivity.getResources()
            )
            this.mDetailsConfirmationStateControllerInstance = localDetailsConfirmationStateControllerInstance
        }
        return localDetailsConfirmationStateControllerInstance
    }

    /**
     * Resolves the scope, the active details state controller and the document stack controller
     * first. It then fills the shared DivErrorsReporterImpl and ValueMapBuilder fields if they are
     * still empty. The last argument is a CustomTabProviderImpl over the activity subcomponent
     * with index 17, passed as a wrapper, not a resolved object.
     */
    fun cacheDetailsLifecycleEventsTrigger(): NodeChain {
        var localDetailsLifecycleEventsTriggerInstance: NodeChain? = this.mDetailsLifecycleEventsTriggerInstance
        if (localDetailsLifecycleEventsTriggerInstance == null) {
            val slidePanelCoroutineScope = this.cacheSlidePanelCoroutineScope()
            val activeDetailsStateController = this.cacheActiveDetailsStateController()
            val documentStackController = this.cacheDocumentStackController()
            var sovetnikActiveRootDocumentStateController: DivErrorsReporterImpl? = this.mSovetnikActiveRootDocumentStateControllerInstance
            if (sovetnikActiveRootDocumentStateController == null) {
                sovetnikActiveRootDocumentStateController = DivErrorsReporterImpl()
                this.mSovetnikActiveRootDocumentStateControllerInstance = sovetnikActiveRootDocumentStateController
            }
            var flexActionsHandler: ValueMapBuilder? = this.mFlexActionsHandlerInstance
            if (flexActionsHandler == null) {
                flexActionsHandler = ValueMapBuilder(1)
                this.mFlexActionsHandlerInstance = flexActionsHandler
            }
            localDetailsLifecycleEventsTriggerInstance = NodeChain(
                slidePanelCoroutineScope,
                activeDetailsStateController,
                documentStackController,
                sovetnikActiveRootDocumentStateController,
                flexActionsHandler,
                CustomTabProviderImpl(this.mCustomTabActivitySubcomponent, 17, 11)
            )
            this.mDetailsLifecycleEventsTriggerInstance = localDetailsLifecycleEventsTriggerInstance
        }
        return localDetailsLifecycleEventsTriggerInstance
    }

    /**
     * Whether a metrics logger is passed depends on the application component's ECOM_BROWSER flag.
     * When the flag is on, a new SovetnikDetailsStateMetricaLogger is wrapped in Optional;
     * otherwise Optional.Empty is passed. The document fetcher is resolved first and takes the
     * flex component provider only as index 20. That provider calls back into this method, so a
     * direct call there would find this field still null and recurse.
     */
    fun cacheDetailsViewStateController(): DetailsViewStateController {
        var localDetailsViewStateControllerInstance: DetailsViewStateController? = this.mDetailsViewStateControllerInstance
        if (localDetailsViewStateControllerInstance == null) {
            localDetailsViewStateControllerInstance = DetailsViewStateController(
                this.cacheSovetnikDocumentFetcher(),
                this.cacheDetailsConfirmationStateController(),
                this.cacheSlidePanelCoroutineScope(),
                if (mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                    // The web details view controller makes its own logger with the same check, so
                    // with the flag on the two controllers hold different logger objects.
                    Optional(SovetnikDetailsStateMetricaLogger())
                } else {
                    Optional.Empty
                },
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                this.mCustomTabActivitySubcomponent.cacheActiveScreenProvider()
            )
            this.mDetailsViewStateControllerInstance = localDetailsViewStateControllerInstance
        }
        return localDetailsViewStateControllerInstance
    }

    /**
     * Combines the shared variables holder and the scope with three application-wide palette and
     * dark-theme objects. Index 4 returns this instance, and the div context provider receives it
     * through that index.
     */
    fun cacheDivThemeVariablesUpdater(): DivThemeVariablesUpdater {
        var localDivThemeVariablesUpdaterInstance: DivThemeVariablesUpdater? = this.mDivThemeVariablesUpdaterInstance
        if (localDivThemeVariablesUpdaterInstance == null) {
            localDivThemeVariablesUpdaterInstance = DivThemeVariablesUpdater(
                this.cacheCommonVariablesHolder(),
                this.cacheSlidePanelCoroutineScope(),
                this.mYazekaAppMainApplicationComponent.cacheDivPaletteDataProvider(),
                this.mYazekaAppMainApplicationComponent.cachePaletteUsageController(),
                this.mYazekaAppMainApplicationComponent.accessDarkThemeStateController()
            )
            this.mDivThemeVariablesUpdaterInstance = localDivThemeVariablesUpdaterInstance
        }
        return localDivThemeVariablesUpdaterInstance
    }

    /**
     * Needs the active details state controller, so building it also builds that controller's
     * chain (details view state, leave animation controller, state provider) if it is not yet
     * present.
     */
    fun cacheDocumentStackController(): d {
        var localDocumentStackControllerInstance: d? = this.mDocumentStackControllerInstance
        if (localDocumentStackControllerInstance == null) {
            localDocumentStackControllerInstance = d(
                this.cacheActiveDetailsStateController(),
                this.cacheSlidePanelCoroutineScope()
            )
            this.mDocumentStackControllerInstance = localDocumentStackControllerInstance
        }
        return localDocumentStackControllerInstance
    }

    /**
     * Depends only on the scope. Index 14 returns it, and the flex document view, the drop-cache
     * handler of index 19 and the close handler of index 24 all receive this instance.
     */
    fun cacheDocumentViewStateController(): MapiClientImpl {
        var localDocumentViewStateControllerInstance: MapiClientImpl? = this.mDocumentViewStateControllerInstance
        if (localDocumentViewStateControllerInstance == null) {
            localDocumentViewStateControllerInstance = MapiClientImpl(
                this.cacheSlidePanelCoroutineScope()
            )
            this.mDocumentViewStateControllerInstance = localDocumentViewStateControllerInstance
        }
        return localDocumentViewStateControllerInstance
    }

    /**
     * Runs the startup sequence once: it resolves or constructs each slide panel controller in
     * turn and then stores MergedHelpers(29) as the done marker. Many objects made here are
     * neither stored nor returned, so this method is the only place in the component where they
     * are created. These include FeaturesCommon, the first WebSearcher, TutorialComponent,
     * DefaultStateFetcher, SovetnikDetailsViewController, SlidePanelSessionnessHandler,
     * IOSdkClientConnection, WebView and the DetailsViewState. The activity is read before the
     * memo check, so even a repeat call reads mActivity.
     */
    fun cacheSlidePanelBootstrapper(): MergedHelpers {
        val mainRoot: CustomTabActivity = this.mCustomTabActivitySubcomponent.mActivity
        var localSlidePanelBootstrapperInstance: MergedHelpers? = this.mSlidePanelBootstrapperInstance
        if (localSlidePanelBootstrapperInstance == null) {

            // Инициализация зависимостей
            mCustomTabActivitySubcomponent.cacheActiveScreenProvider()
            // Building the URL provider first pulls in the web details view controller. That
            // creates the shared SvgConfig, loading state controller, overscroll detector,
            // full-screen state controller and internal actions, so the later null checks for
            // those fields find them already set.
            this.cacheActiveWebDetailsUrlProvider()
            val detailsConfirmationStateController = this.cacheDetailsConfirmationStateController()
            val slidePanelCoroutineScope = this.cacheSlidePanelCoroutineScope()
            // FeaturesCommon receives the confirmation controller, the scope and the activity, and
            // the instance is not kept.
            FeaturesCommon(detailsConfirmationStateController, slidePanelCoroutineScope, mainRoot)
            val addressBarViewProvider: AddressBarMarginsProvider
            // The activity subcomponent's COMPOSE_CUSTOM_TAB_OMNIBAR flag picks the address bar
            // provider. With the flag on, it is a bare TabSyncNewTabInfo whose syncId is the
            // activity and whose state is filled lazily. With the flag off, it is a DatasetBuilder
            // over the parent's address bar view provider and the activity.
            if (mCustomTabActivitySubcomponent.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                val tabSyncNewTabInfo = TabSyncNewTabInfo()
                addressBarViewProvider = tabSyncNewTabInfo
                tabSyncNewTabInfo.syncId = mainRoot
                // LazyThreadSafetyMode.NONE runs the initializer on first access without locking.
                // The lambda receives the provider object itself, so state can only be assigned
                // once that object exists, which is why it is set after construction instead of
                // being passed in.
                tabSyncNewTabInfo.state = lazy(
                    LazyThreadSafetyMode.NONE,
                    AliceEnabledStateHolderLambda(addressBarViewProvider, 26)
                )
            } else {
                addressBarViewProvider = DatasetBuilder(
                    mCustomTabActivitySubcomponent.accessAddressBarViewProvider(),
                    mainRoot
                )
            }
            val commonVariablesHolder = this.cacheCommonVariablesHolder()
            val omniboxStateProvider = mCustomTabActivitySubcomponent.cacheOmniboxStateProvider()
            val applicationCoroutineDispatchers = mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val activityCallbackDispatcher = mCustomTabActivitySubcomponent.cacheActivityCallbackDispatcher()
            val slidePanelScope = this.cacheSlidePanelCoroutineScope()
            // The first of two WebSearcher constructions in this method. It gets the activity, the
            // address bar provider, the variables holder, omnibox state, dispatchers, activity
            // callbacks and the scope. Its result is not kept, unlike the second one, which is
            // stored in mWebDetailsFullScreenSwitcherInstance.
            WebSearcher(mainRoot, addressBarViewProvider, commonVariablesHolder, omniboxStateProvider, applicationCoroutineDispatchers, activityCallbackDispatcher, slidePanelScope)
            val sovetnikDetailsViewProvider = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            val activeDetailsStateController = this.cacheActiveDetailsStateController()
            val detailsViewStateController = this.cacheDetailsViewStateController()
            val slidePanelScope2 = this.cacheSlidePanelCoroutineScope()
            val errorReporterResolver = mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            val documentStackController = this.cacheDocumentStackController()
            val detailsConfirmationStateController2 = this.cacheDetailsConfirmationStateController()
            var bottomSheetOverscrollDetector: `SlidePanelComponentImpl$OverscrollDetector`? = this.mBottomSheetOverscrollDetectorInstance
            if (bottomSheetOverscrollDetector == null) {
                bottomSheetOverscrollDetector = `SlidePanelComponentImpl$OverscrollDetector`()
                this.mBottomSheetOverscrollDetectorInstance = bottomSheetOverscrollDetector
            }
            val animationController = this.cacheSlidePanelLeaveAnimationController()
            val displayInfo: DisplayInfo = mCustomTabActivitySubcomponent.cacheDisplayInfo()
            // Index 23 in switch$$access is the memoized ContentHeightProvider. The flex component
            // provider receives the same index, so both refer to one ContentHeightProvider.
            val minBottomMargin = SlidePanelProviderImpl(this, 23, 12)
            var bottomSheetGestureLockController: EventEmitter? = this.mBottomSheetGestureLockControllerInstance
            if (bottomSheetGestureLockController == null) {
                bottomSheetGestureLockController = EventEmitter(1)
                this.mBottomSheetGestureLockControllerInstance = bottomSheetGestureLockController
            }
            val sovetnikDetailsViewProvider2 = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            val slidePanelStateProvider = this.cacheSlidePanelStateProvider()
            // This stub is memoized on the activity subcomponent's field, not on this component,
            // so any other reader of that field shares it. The insets delegate step below repeats
            // the same check and finds it already set.
            var bottomSheetEdge2EdgeStateProvider: PhoneRootLayoutEdge2EdgeStateProviderStub? = mCustomTabActivitySubcomponent.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
            if (bottomSheetEdge2EdgeStateProvider == null) {
                bottomSheetEdge2EdgeStateProvider = PhoneRootLayoutEdge2EdgeStateProviderStub()
                mCustomTabActivitySubcomponent.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance = bottomSheetEdge2EdgeStateProvider
            }
            // A third TabSyncNewTabInfo constructor, here taking the activity and the edge-to-edge
            // stub wrapped in Optional. The result goes only into TutorialComponent.
            val activityBasedVersioningRuleProvider = TabSyncNewTabInfo(mainRoot, Optional(bottomSheetEdge2EdgeStateProvider))
            // Of the fifteen arguments, the gesture lock EventEmitter is the only one first
            // created in this step. The overscroll detector already exists from the web details
            // view controller, and the rest come from cache methods.
            TutorialComponent(sovetnikDetailsViewProvider, activeDetailsStateController, detailsViewStateController, slidePanelScope2, errorReporterResolver, documentStackController, detailsConfirmationStateController2, bottomSheetOverscrollDetector, animationController, displayInfo, minBottomMargin, bottomSheetGestureLockController, sovetnikDetailsViewProvider2, slidePanelStateProvider, activityBasedVersioningRuleProvider)
            // These two calls build and cache the lifecycle events trigger and re-read the details
            // view state controller; after their first run both return stored objects.
            this.cacheDetailsLifecycleEventsTrigger()
            this.cacheDetailsViewStateController()
            val sovetnikDetailsViewProvider3 = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            val switchThemeController = mCustomTabActivitySubcomponent.cacheSwitchThemeController()
            val darkThemeStub = DarkThemeStub()
            val darkThemeStateCallbackDispatcher = mCustomTabActivitySubcomponent.cacheActivityCallbackDispatcher()
            // Gets a new DarkThemeStub of its own, while the theme switch controller and activity
            // callback dispatcher come from the activity subcomponent.
            DefaultStateFetcher(sovetnikDetailsViewProvider3, switchThemeController, darkThemeStub, darkThemeStateCallbackDispatcher)
            val activeDetailsStateController2 = this.cacheActiveDetailsStateController()
            val detailsViewStateController2 = this.cacheDetailsViewStateController()
            val sovetnikDetailsViewProvider4 = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            // Uses the same memo as index 7, so the back press handler given to
            // SovetnikDetailsViewController is the one getInternals later hands out.
            var backPressHandler: BackPressHandler? = this.mBackPressHandlerInstance
            if (backPressHandler == null) {
                backPressHandler = BackPressHandler(mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider())
                this.mBackPressHandlerInstance = backPressHandler
            }
            val flexDetailsViewController = this.cacheSovetnikFlexDetailsViewController()
            val webDetailsViewController = this.cacheSovetnikWebDetailsViewController()
            val totalSyncRuntimeConditions = mYazekaAppMainApplicationComponent.cacheTotalSyncRuntimeConditions()
            // Wraps the activity subcomponent's optional accessibility manager controller in a new
            // ExternalOptional, separate from the two ExternalOptional values the constructor
            // receives.
            val accessibilityManagerController = ExternalOptional(mCustomTabActivitySubcomponent.optOfAccessibilityManagerController())
            // CustomTabProviderImpl index 19 on the activity subcomponent is cast, unchecked, to
            // Lazy<KeyboardController> when SovetnikDetailsViewController is built.
            val detailsViewBasedOnSelfNotifier = CustomTabProviderImpl(mCustomTabActivitySubcomponent, 19, 11)
            // Memoized on the activity subcomponent, so this notification suspender is shared with
            // any other reader of that field.
            var notificationsSuspender: NotificationsSuspender? = mCustomTabActivitySubcomponent.mNotificationsSuspenderInstance
            if (notificationsSuspender == null) {
                notificationsSuspender = NotificationsSuspender()
                mCustomTabActivitySubcomponent.mNotificationsSuspenderInstance = notificationsSuspender
            }
            val orientationController = mCustomTabActivitySubcomponent.cacheOrientationController()
            var webDetailsFullScreenStateController: WebDetailsFullScreenStateController? = this.mWebDetailsFullScreenStateControllerInstance
            if (webDetailsFullScreenStateController == null) {
                webDetailsFullScreenStateController = WebDetailsFullScreenStateController()
                this.mWebDetailsFullScreenStateControllerInstance = webDetailsFullScreenStateController
            }
            // Receives the full-screen state controller wrapped in Optional. It is the same
            // instance the web details view controller already holds.
            SovetnikDetailsViewController(activeDetailsStateController2, detailsViewStateController2, sovetnikDetailsViewProvider4, backPressHandler, flexDetailsViewController, webDetailsViewController, totalSyncRuntimeConditions, accessibilityManagerController, detailsViewBasedOnSelfNotifier as Lazy<KeyboardController>, notificationsSuspender, orientationController, Optional(webDetailsFullScreenStateController))
            // The insets delegate is stored only on the activity subcomponent and only when that
            // field is empty. If the field is already set, this step builds nothing.
            if (mCustomTabActivitySubcomponent.mSovetnikDetailsViewInsetsDelegateInstance == null) {
                val insetsViewProvider = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
                var edge2EdgeStateProviderStub: PhoneRootLayoutEdge2EdgeStateProviderStub? = mCustomTabActivitySubcomponent.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
                if (edge2EdgeStateProviderStub == null) {
                    edge2EdgeStateProviderStub = PhoneRootLayoutEdge2EdgeStateProviderStub()
                    mCustomTabActivitySubcomponent.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance = edge2EdgeStateProviderStub
                }
                val activityCoroutineScope = mCustomTabActivitySubcomponent.cacheActivityCoroutineScope()
                val rootLayoutDimensions = mCustomTabActivitySubcomponent.cacheRootLayoutDimensions()
                mCustomTabActivitySubcomponent.mSovetnikDetailsViewInsetsDelegateInstance = SovetnikDetailsViewInsetsDelegate(insetsViewProvider, edge2EdgeStateProviderStub, activityCoroutineScope, rootLayoutDimensions)
            }
            // Builds the theme variables updater now; otherwise index 4 would build it when the
            // div context provider first needs it.
            this.cacheDivThemeVariablesUpdater()
            var webSlidePanelEventStream: WebSlidePanelEventStream? = this.mWebSlidePanelEventStreamInstance
            if (webSlidePanelEventStream == null) {
                webSlidePanelEventStream = WebSlidePanelEventStream(this.cacheSlidePanelCoroutineScope())
                this.mWebSlidePanelEventStreamInstance = webSlidePanelEventStream
            }
            // The JS interface wraps the shared event stream. Adding it to the SvgConfig's defs
            // changes the same object the web details view controller received inside
            // ActivityHolder, because that controller was built earlier in this method. Once the
            // marker is stored, later boots skip this add.
            val slidePanelJsInterface = SlidePanelJsInterface(webSlidePanelEventStream)
            var jsInterfacesController: SvgConfig? = this.mJsInterfacesControllerInstance
            if (jsInterfacesController == null) {
                jsInterfacesController = SvgConfig(4)
                this.mJsInterfacesControllerInstance = jsInterfacesController
            }
            jsInterfacesController.defs.add(slidePanelJsInterface)
            val activator = mCustomTabActivitySubcomponent.cacheActivator()
            val detailsViewStateController3 = this.cacheDetailsViewStateController()
            SlidePanelSessionnessHandler(activator, detailsViewStateController3)
            // The field was filled just above, so this yields the same stream the JS interface
            // wraps. Here it is paired with the details view state controller and the scope in
            // IOSdkClientConnection.
            var slidePanelEventStream: WebSlidePanelEventStream? = this.mWebSlidePanelEventStreamInstance
            if (slidePanelEventStream == null) {
                slidePanelEventStream = WebSlidePanelEventStream(this.cacheSlidePanelCoroutineScope())
                this.mWebSlidePanelEventStreamInstance = slidePanelEventStream
            }
            val detailsViewStateController4 = this.cacheDetailsViewStateController()
            val slidePanelScope3 = this.cacheSlidePanelCoroutineScope()
            IOSdkClientConnection(slidePanelEventStream, detailsViewStateController4, slidePanelScope3)
            // Builds the second WebSearcher only if none is stored. The full-screen state
            // controller and gesture lock emitter it checks were both set earlier in this method,
            // so it shares them with the web details view controller and TutorialComponent.
            if (this.mWebDetailsFullScreenSwitcherInstance == null) {
                val sovetnikDetailsViewProvider5 = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
                var webDetailsFullScreenStateController2: WebDetailsFullScreenStateController? = this.mWebDetailsFullScreenStateControllerInstance
                if (webDetailsFullScreenStateController2 == null) {
                    webDetailsFullScreenStateController2 = WebDetailsFullScreenStateController()
                    this.mWebDetailsFullScreenStateControllerInstance = webDetailsFullScreenStateController2
                }
                var fullScreenAndDarkStateProvider: EventEmitter? = this.mBottomSheetGestureLockControllerInstance
                if (fullScreenAndDarkStateProvider == null) {
                    fullScreenAndDarkStateProvider = EventEmitter(1)
                    this.mBottomSheetGestureLockControllerInstance = fullScreenAndDarkStateProvider
                }
                val bottomSheetBackgroundColorAlphaController = this.cacheDetailsViewStateController()
                val shortAddressBarCollapsedVisibilityProvider = mCustomTabActivitySubcomponent.cacheActiveScreenProvider()
                val switcherScope = this.cacheSlidePanelCoroutineScope()
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
                this.mWebDetailsFullScreenSwitcherInstance = WebSearcher(sovetnikDetailsViewProvider5, webDetailsFullScreenStateController2, fullScreenAndDarkStateProvider, bottomSheetBackgroundColorAlphaController, shortAddressBarCollapsedVisibilityProvider, switcherScope)
            }
            // Reuses the loading state controller created with the web details view controller, so
            // WebView and that controller share one OrchestratorStateController.
            var loadingStateController: OrchestratorStateController? = this.mSovetnikWebDetailsLoadingStateControllerInstance
            if (loadingStateController == null) {
                loadingStateController = OrchestratorStateController()
                this.mSovetnikWebDetailsLoadingStateControllerInstance = loadingStateController
            }
            val activeDetailsStateController3 = this.cacheActiveDetailsStateController()
            // Index 20 in switch$$access is the flex component provider, the same index the
            // document fetcher and stub details controller receive.
            val sovetnikDetailsLoadingMaxWaitPeriod = SlidePanelProviderImpl(this, 20, 12)
            val sovetnikStubDetailsController = this.cacheSovetnikStubDetailsController()
            val provider = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            var mainRoot2: `MainRoot$3`? = this.mSovetnikDetailsErrorViewInflaterInstance
            if (mainRoot2 == null) {
                mainRoot2 = `MainRoot$3`()
                this.mSovetnikDetailsErrorViewInflaterInstance = mainRoot2
            }
            val themeStateProvider = mCustomTabActivitySubcomponent.cacheThemeStateProvider()
            var storage: Storage? = this.mFeedRythmCardProductsStubDelegateInstance
            if (storage == null) {
                storage = Storage(16)
                this.mFeedRythmCardProductsStubDelegateInstance = storage
            }
            val slidePanelScope4 = this.cacheSlidePanelCoroutineScope()
            // WebView takes its nine arguments in this order: the loading state controller, active
            // details state controller, index 20, stub details controller, view provider, error
            // view inflater, theme state, Storage(16) and scope.
            WebView(loadingStateController, activeDetailsStateController3, sovetnikDetailsLoadingMaxWaitPeriod, sovetnikStubDetailsController, provider,
                mainRoot2, themeStateProvider, storage, slidePanelScope4)
            val detailsViewScope = mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val sovetnikCoroutineScope = this.cacheSlidePanelCoroutineScope()
            val settingsDslCustomColorsSelectorState = this.cacheActiveDetailsStateController()
            // The last construction before the marker. It gets the details view provider, the
            // scope and the active details state controller.
            `SlidePanelComponentImpl$DetailsViewState`(detailsViewScope, sovetnikCoroutineScope, settingsDslCustomColorsSelectorState)
            // Stored only after every step above has returned. If a step throws, the field stays
            // null and the next boot starts the sequence again, repeating the steps that are not
            // memoized.
            localSlidePanelBootstrapperInstance = MergedHelpers(29)
            this.mSlidePanelBootstrapperInstance = localSlidePanelBootstrapperInstance
        }
        return localSlidePanelBootstrapperInstance
    }
    /**
     * The root of the graph. It depends only on the activity subcomponent's coroutine scope and
     * slide panel error reporter, and nearly every other binding here takes this one instance.
     */
    fun cacheSlidePanelCoroutineScope(): SlidePanelCoroutineScope {
        var localSlidePanelCoroutineScopeInstance: SlidePanelCoroutineScope? = this.mSlidePanelCoroutineScopeInstance
        if (localSlidePanelCoroutineScopeInstance == null) {
            localSlidePanelCoroutineScopeInstance = SlidePanelCoroutineScope(
                this.mCustomTabActivitySubcomponent.cacheActivityCoroutineScope(),
                this.mCustomTabActivitySubcomponent.cacheSlidePanelErrorReporter()
            )
            this.mSlidePanelCoroutineScopeInstance = localSlidePanelCoroutineScopeInstance
        }
        return localSlidePanelCoroutineScopeInstance
    }

    /**
     * Needs the state provider, the scope, the error reporter resolver and the details view state
     * controller. cacheActiveDetailsStateController calls this method, so this method must not
     * depend on the active details state controller.
     */
    fun cacheSlidePanelLeaveAnimationController(): InstallManager {
        var localSlidePanelLeaveAnimationControllerInstance: InstallManager? = this.mSlidePanelLeaveAnimationControllerInstance
        if (localSlidePanelLeaveAnimationControllerInstance == null) {
            localSlidePanelLeaveAnimationControllerInstance = InstallManager(
                this.cacheSlidePanelStateProvider(),
                this.cacheSlidePanelCoroutineScope(),
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                this.cacheDetailsViewStateController()
            )
            this.mSlidePanelLeaveAnimationControllerInstance = localSlidePanelLeaveAnimationControllerInstance
        }
        return localSlidePanelLeaveAnimationControllerInstance
    }

    /**
     * Has no dependencies. It is shared by the leave animation controller, TutorialComponent,
     * index 8 and the AssertionDialog built in index 25.
     */
    fun cacheSlidePanelStateProvider(): SlidePanelStateProvider {
        var localSlidePanelStateProviderInstance: SlidePanelStateProvider? = this.mSlidePanelStateProviderInstance
        if (localSlidePanelStateProviderInstance == null) {
            localSlidePanelStateProviderInstance = SlidePanelStateProvider()
            this.mSlidePanelStateProviderInstance = localSlidePanelStateProviderInstance
        }
        return localSlidePanelStateProviderInstance
    }

    /**
     * Most heavy dependencies arrive as index wrappers, not objects. Indexes 13, 17, 21, 19 and 23
     * come through SlidePanelProviderImpl, and 24 and 25 through the CachingProviderImpl type.
     * Index 24 builds a FlexDetailsCloseHandler that needs the flex document view, and that view
     * calls this method. A direct call there would re-enter this method before its field is set.
     * The second argument is an application-component provider with index 104, and two slots get
     * Optional.Empty.
     */
    fun cacheSovetnikDetailsFlexComponentProvider(): SovetnikDetailsFlexComponentProvider {
        var localSovetnikDetailsFlexComponentProviderInstance: SovetnikDetailsFlexComponentProvider? = this.mSovetnikDetailsFlexComponentProviderInstance
        if (localSovetnikDetailsFlexComponentProviderInstance == null) {
            localSovetnikDetailsFlexComponentProviderInstance = SovetnikDetailsFlexComponentProvider(
                this.mYazekaAppMainApplicationComponent.mApplication,
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 104, 0),
                this.cacheDetailsViewStateController(),
                SlidePanelProviderImpl(this, 13, 12),
                SlidePanelProviderImpl(this, 17, 12),
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                SlidePanelProviderImpl(this, 21, 12),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 24, 8),
                this.mCustomTabActivitySubcomponent.mActivity,
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 25, 8) as Lazy<FlexComponentServicesInjector>,
                this.cacheSlidePanelLeaveAnimationController(),
                Optional.Empty,
                NewFavoritesReporter(this.mYazekaAppMainApplicationComponent.cacheRecordHistogramProxyImpl(), 1),
                this.mYazekaAppMainApplicationComponent.cacheEncodedExperimentsHeaderProvider(),
                CommonVariablesStateExtender(this.cacheCommonVariablesHolder()),
                SlidePanelProviderImpl(this, 19, 12),
                SlidePanelProviderImpl(this, 23, 12),
                this.cacheSlidePanelCoroutineScope(),
                this.mYazekaAppMainApplicationComponent.cacheChromiumUrlFetcherFactory(),
                Optional.Empty,
                this.mYazekaAppMainApplicationComponent.cacheHttpRequestPerformer(),
                this.mYazekaAppMainApplicationComponent.`optOfComYandexBrowserProfileLoginImplInternalAuthProfileLoginAuthFlowControllerImpl`()
            )
            this.mSovetnikDetailsFlexComponentProviderInstance = localSovetnikDetailsFlexComponentProviderInstance
        }
        return localSovetnikDetailsFlexComponentProviderInstance
    }

    /**
     * Takes the application, the flex component provider as index 20, the system clock, the scope
     * and the error reporter resolver. It is the first dependency cacheDetailsViewStateController
     * resolves.
     */
    fun cacheSovetnikDocumentFetcher(): SovetnikDocumentFetcher {
        var localSovetnikDocumentFetcherInstance: SovetnikDocumentFetcher? = this.mSovetnikDocumentFetcherInstance
        if (localSovetnikDocumentFetcherInstance == null) {
            localSovetnikDocumentFetcherInstance = SovetnikDocumentFetcher(
                this.mYazekaAppMainApplicationComponent.mApplication,
                SlidePanelProviderImpl(this, 20, 12),
                this.mYazekaAppMainApplicationComponent.cacheSystemClock(),
                this.cacheSlidePanelCoroutineScope(),
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            )
            this.mSovetnikDocumentFetcherInstance = localSovetnikDocumentFetcherInstance
        }
        return localSovetnikDocumentFetcherInstance
    }

    /**
     * Typed DateFormatter. It resolves the document fetcher, stub details controller, scope and
     * flex document view, then the shared DivErrorsReporterImpl. It therefore holds the same
     * DivErrorsReporterImpl as the lifecycle events trigger.
     */
    fun cacheSovetnikFlexDetailsViewController(): DateFormatter {
        var localSovetnikFlexDetailsViewControllerInstance: DateFormatter? = this.mSovetnikFlexDetailsViewControllerInstance
        if (localSovetnikFlexDetailsViewControllerInstance == null) {
            val documentFetcher = this.cacheSovetnikDocumentFetcher()
            val stubDetailsController = this.cacheSovetnikStubDetailsController()
            val scope = this.cacheSlidePanelCoroutineScope()
            val flexDocumentView = this.cacheSovetnikFragmentBasedFlexDocumentView()
            var sovetnikActiveRootDocumentStateController: DivErrorsReporterImpl? = this.mSovetnikActiveRootDocumentStateControllerInstance
            if (sovetnikActiveRootDocumentStateController == null) {
                sovetnikActiveRootDocumentStateController = DivErrorsReporterImpl()
                this.mSovetnikActiveRootDocumentStateControllerInstance = sovetnikActiveRootDocumentStateController
            }
            localSovetnikFlexDetailsViewControllerInstance = DateFormatter(
                documentFetcher,
                stubDetailsController,
                scope,
                flexDocumentView,
                sovetnikActiveRootDocumentStateController,
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            )
            this.mSovetnikFlexDetailsViewControllerInstance = localSovetnikFlexDetailsViewControllerInstance
        }
        return localSovetnikFlexDetailsViewControllerInstance
    }

    /**
     * Calls cacheSovetnikDetailsFlexComponentProvider directly. This works because that provider
     * reaches this view only through index 24, not by a direct call. The view also shares the
     * MainRoot$3 error view inflater with the bootstrapper's WebView.
     */
    fun cacheSovetnikFragmentBasedFlexDocumentView(): SovetnikFragmentBasedFlexDocumentView {
        var localSovetnikFragmentBasedFlexDocumentViewInstance: SovetnikFragmentBasedFlexDocumentView? = this.mSovetnikFragmentBasedFlexDocumentViewInstance
        if (localSovetnikFragmentBasedFlexDocumentViewInstance == null) {
            val coroutineScope = this.cacheSlidePanelCoroutineScope()
            val sovetnikDetailsFlexComponentProvider = this.cacheSovetnikDetailsFlexComponentProvider()
            val activity = this.mCustomTabActivitySubcomponent.mActivity
            val container = this.mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            val errorReporterResolver = this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            val detailsViewStateController = this.cacheDetailsViewStateController()
            val documentViewStateController = this.cacheDocumentViewStateController()
            var errorViewInflater: `MainRoot$3`? = this.mSovetnikDetailsErrorViewInflaterInstance
            if (errorViewInflater == null) {
                errorViewInflater = `MainRoot$3`()
                this.mSovetnikDetailsErrorViewInflaterInstance = errorViewInflater
            }
            localSovetnikFragmentBasedFlexDocumentViewInstance = SovetnikFragmentBasedFlexDocumentView(
                coroutineScope,
                sovetnikDetailsFlexComponentProvider,
                activity,
                container,
                errorReporterResolver,
                detailsViewStateController,
                documentViewStateController,
                errorViewInflater,
                this.mCustomTabActivitySubcomponent.cacheThemeStateProvider(),
                this.mYazekaAppMainApplicationComponent.cacheSystemClock()
            )
            this.mSovetnikFragmentBasedFlexDocumentViewInstance = localSovetnikFragmentBasedFlexDocumentViewInstance
        }
        return localSovetnikFragmentBasedFlexDocumentViewInstance
    }

    /**
     * The second MapiClientImpl in this component, built with the application, index 20, the error
     * reporter resolver and the scope. It is a different object from the document view state
     * controller.
     */
    fun cacheSovetnikStubDetailsController(): MapiClientImpl {
        var localSovetnikStubDetailsControllerInstance: MapiClientImpl? = this.mSovetnikStubDetailsControllerInstance
        if (localSovetnikStubDetailsControllerInstance == null) {
            localSovetnikStubDetailsControllerInstance = MapiClientImpl(
                this.mYazekaAppMainApplicationComponent.mApplication,
                SlidePanelProviderImpl(this, 20, 12),
                this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver(),
                this.cacheSlidePanelCoroutineScope()
            )
            this.mSovetnikStubDetailsControllerInstance = localSovetnikStubDetailsControllerInstance
        }
        return localSovetnikStubDetailsControllerInstance
    }

    /**
     * Fills several shared memo fields inline, so later users get the same objects: SvgConfig, the
     * loading state controller, the overscroll detector, the full-screen state controller and
     * internal actions. The SvgConfig goes in wrapped as ActivityHolder(jsInterfacesController,
     * 14). The same empty Optional is passed as the logger when ECOM_BROWSER is off and as a later
     * argument. Features.ECOM_BROWSER and ECOM_ORCHESTRATOR go in as the Features entries
     * themselves, while the logger choice reads the application component's boolean.
     */
    fun cacheSovetnikWebDetailsViewController(): SearchV2ModeFacadeFactory {
        var localSovetnikWebDetailsViewControllerInstance: SearchV2ModeFacadeFactory? = this.mSovetnikWebDetailsViewControllerInstance
        if (localSovetnikWebDetailsViewControllerInstance == null) {
            val rootView = this.mCustomTabActivitySubcomponent.cacheSovetnikDetailsViewProvider()
            val errorReporterResolver = this.mCustomTabActivitySubcomponent.cacheErrorReporterResolver()
            var jsInterfacesController: SvgConfig? = this.mJsInterfacesControllerInstance
            if (jsInterfacesController == null) {
                jsInterfacesController = SvgConfig(4)
                this.mJsInterfacesControllerInstance = jsInterfacesController
            }
            val activityLifecycleListener = ActivityHolder(jsInterfacesController, 14)
            var loadingStateController: OrchestratorStateController? = this.mSovetnikWebDetailsLoadingStateControllerInstance
            if (loadingStateController == null) {
                loadingStateController = OrchestratorStateController()
                this.mSovetnikWebDetailsLoadingStateControllerInstance = loadingStateController
            }
            val empty: Optional<*> = Optional.Empty
            val detailsStateLogger: Optional<*> = if (this.mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                Optional(SovetnikDetailsStateMetricaLogger())
            } else {
                empty
            }
            var bottomSheetOverscrollDetector: `SlidePanelComponentImpl$OverscrollDetector`? = this.mBottomSheetOverscrollDetectorInstance
            if (bottomSheetOverscrollDetector == null) {
                bottomSheetOverscrollDetector = `SlidePanelComponentImpl$OverscrollDetector`()
                this.mBottomSheetOverscrollDetectorInstance = bottomSheetOverscrollDetector
            }
            val detailsViewStateController = this.cacheDetailsViewStateController()
            val sessionScope = this.cacheSlidePanelCoroutineScope()
            var webDetailsFullScreenStateController: WebDetailsFullScreenStateController? = this.mWebDetailsFullScreenStateControllerInstance
            if (webDetailsFullScreenStateController == null) {
                webDetailsFullScreenStateController = WebDetailsFullScreenStateController()
                this.mWebDetailsFullScreenStateControllerInstance = webDetailsFullScreenStateController
            }
            val navigationStateController = Optional(webDetailsFullScreenStateController)
            val humanFriendlyBaseUserAgentProvider = this.mYazekaAppMainApplicationComponent.cacheEncodedExperimentsHeaderProvider()
            // The URL loading delegate wraps CustomTabProviderImpl index 9 of the activity
            // subcomponent.
            val webViewListener = SlidePanelUrlLoadingDelegate(
                CustomTabProviderImpl(this.mCustomTabActivitySubcomponent, 9, 11)
            )
            var slidePanelInternalActions: DataUsageStorage? = this.mSlidePanelInternalActionsInstance
            if (slidePanelInternalActions == null) {
                slidePanelInternalActions = DataUsageStorage()
                this.mSlidePanelInternalActionsInstance = slidePanelInternalActions
            }
            val activityCallbackDispatcher = this.mCustomTabActivitySubcomponent.cacheActivityCallbackDispatcher()
            localSovetnikWebDetailsViewControllerInstance = SearchV2ModeFacadeFactory(
                rootView,
                this.mWebViewFactory,
                errorReporterResolver,
                activityLifecycleListener,
                loadingStateController,
                detailsStateLogger,
                bottomSheetOverscrollDetector,
                detailsViewStateController,
                sessionScope,
                Features.ECOM_BROWSER,
                Features.ECOM_ORCHESTRATOR,
                navigationStateController,
                humanFriendlyBaseUserAgentProvider,
                this.mWebPagePreloadScheduler,
                empty,
                webViewListener,
                slidePanelInternalActions,
                activityCallbackDispatcher
            )
            this.mSovetnikWebDetailsViewControllerInstance = localSovetnikWebDetailsViewControllerInstance
        }
        return localSovetnikWebDetailsViewControllerInstance
    }

    // Resolves the dependency with the given index for the provider wrappers of this component.
    fun `switch$$access`(index: Int): Any? {
        // Starts empty on each call. Index 1 passes it unchanged, and index 13 passes it twice to
        // TooltipRestrictorFactory before it may be replaced. That factory therefore gets
        // Optional.Empty even with DIVKIT_RUNTIME_ERRORS_REPORTING on, and only
        // SovetnikDivContextProvider can receive the errors reporter factory.
        var optional: Optional<*> = Optional.Empty
        val applicationComponent = this.mYazekaAppMainApplicationComponent
        val customTabActivitySubcomponent = this.mCustomTabActivitySubcomponent
        // Indexes 0 to 21 and 23 return memoized objects, through a cache method or an inline
        // field check. Indexes 22, 24 and 25 construct a new object on each call.
        return when (index) {
            0 -> cacheSlidePanelBootstrapper()
            // Passes the bootstrapper as index 0 and the drop-cache handler as index 19, so
            // neither is constructed in this step. It does need the flex details view controller,
            // which brings in the flex document view and the flex component provider if they are
            // not yet built.
            1 -> {
                var slidePanelUriHandler: SlidePanelUriHandler? = this.mSlidePanelUriHandlerInstance
                if (slidePanelUriHandler == null) {
                    val activeWebContents = customTabActivitySubcomponent.cacheActiveWebContents()
                    val activeTabIdProvider = customTabActivitySubcomponent.accessActiveTabIdProvider()
                    val errorReporterResolver = customTabActivitySubcomponent.cacheErrorReporterResolver()
                    val detailsViewStateController = cacheDetailsViewStateController()
                    val flexDetailsViewController = cacheSovetnikFlexDetailsViewController()
                    val documentFetcher = cacheSovetnikDocumentFetcher()
                    val scope = cacheSlidePanelCoroutineScope()
                    val activeScreenProvider = customTabActivitySubcomponent.cacheActiveScreenProvider()
                    val bootstrapperProvider = SlidePanelProviderImpl(this, 0, 12)
                    val dropFlexCacheActionHandlerProvider = SlidePanelProviderImpl(this, 19, 12)
                    // The div sovetnik component provider comes from the activity subcomponent
                    // wrapped in Optional. The storage falls back to creating Storage(16) if the
                    // bootstrapper has not made it yet.
                    val divSovetnikComponentProvider = Optional(customTabActivitySubcomponent.cacheCustomTabDivSovetnikComponentProvider())
                    var storage: Storage? = this.mFeedRythmCardProductsStubDelegateInstance
                    if (storage == null) {
                        storage = Storage(16)
                        this.mFeedRythmCardProductsStubDelegateInstance = storage
                    }
                    slidePanelUriHandler = SlidePanelUriHandler(activeWebContents, activeTabIdProvider, errorReporterResolver,
                        detailsViewStateController, flexDetailsViewController, documentFetcher, scope, activeScreenProvider,
                        bootstrapperProvider, optional, dropFlexCacheActionHandlerProvider as Lazy<SlidePanelDropFlexCacheActionHandler>, divSovetnikComponentProvider, storage)
                    this.mSlidePanelUriHandlerInstance = slidePanelUriHandler
                }
                slidePanelUriHandler
            }
            2 -> cacheActiveWebDetailsUrlProvider()
            3 -> cacheDetailsViewStateController()
            4 -> cacheDivThemeVariablesUpdater()
            5 -> cacheSlidePanelCoroutineScope()
            6 -> cacheActiveDetailsStateController()
            // Uses the same memo as the bootstrapper's back press handler step, built over the
            // activity's details view provider.
            7 -> {
                var backPressHandler: BackPressHandler? = this.mBackPressHandlerInstance
                if (backPressHandler == null) {
                    backPressHandler = BackPressHandler(customTabActivitySubcomponent.cacheSovetnikDetailsViewProvider())
                    this.mBackPressHandlerInstance = backPressHandler
                }
                backPressHandler
            }
            8 -> cacheSlidePanelStateProvider()
            9 -> cacheCommonVariablesHolder()
            10 -> cacheDetailsConfirmationStateController()
            11 -> {
                var divConfigurationDecorators: DivConfigurationDecorators? = this.mDivConfigurationDecoratorsInstance
                if (divConfigurationDecorators == null) {
                    divConfigurationDecorators = DivConfigurationDecorators()
                    this.mDivConfigurationDecoratorsInstance = divConfigurationDecorators
                }
                divConfigurationDecorators
            }
            12 -> {
                var divActionHandlerDecorators: DivActionHandlerDecorators? = this.mDivActionHandlerDecoratorsInstance
                if (divActionHandlerDecorators == null) {
                    divActionHandlerDecorators = DivActionHandlerDecorators()
                    this.mDivActionHandlerDecoratorsInstance = divActionHandlerDecorators
                }
                divActionHandlerDecorators
            }
            13 -> {
                var sovetnikDivContextProvider: SovetnikDivContextProvider? = this.mSovetnikDivContextProviderInstance
                if (sovetnikDivContextProvider == null) {
                    val activity = customTabActivitySubcomponent.mActivity
                    val imageLoader = applicationComponent.cacheDivCardImageLoader()
                    val application = applicationComponent.mApplication
                    // Two DivTypeFace objects over the application, with arguments 2 and 1, passed
                    // in that order.
                    val typeFace = DivTypeFace(application, 2)
                    val typeFace1 = DivTypeFace(application, 1)
                    // Indexes 21 and 4 go in as wrappers, so the URI action handler adapter and
                    // the theme variables updater are not built in this step.
                    val uriActionHandlerAdapterProvider = SlidePanelProviderImpl(this, 21, 12)
                    val commonVariablesHolder = cacheCommonVariablesHolder()
                    val themeVariablesUpdaterProvider = SlidePanelProviderImpl(this, 4, 12)
                    // Memoized on the activity subcomponent. The factory is built from its
                    // activator, component providers and omnibox state plus a new tooltip
                    // restrictor. Its two optional slots get the method's local optional, which is
                    // still empty at this point.
                    var tooltipRestrictorFactory: TooltipRestrictorFactory? = customTabActivitySubcomponent.mTooltipRestrictorFactoryInstance
                    if (tooltipRestrictorFactory == null) {
                        val activator = customTabActivitySubcomponent.cacheActivator()
                        val divSovetnikComponentProvider = Optional(customTabActivitySubcomponent.cacheCustomTabDivSovetnikComponentProvider())
                        val slidePanelComponentProvider = customTabActivitySubcomponent.cacheCustomTabSlidePanelComponentProvider()
                        val omniboxStateProvider = customTabActivitySubcomponent.cacheOmniboxStateProvider()
                        val tooltipRestrictor = `LibBroCustomTabActivityModule$Companion$provideSlidePanelDivTooltipRestrictor$1`()
                        tooltipRestrictorFactory = TooltipRestrictorFactory(activator, divSovetnikComponentProvider,
                            slidePanelComponentProvider, omniboxStateProvider, optional, tooltipRestrictor, optional)
                        customTabActivitySubcomponent.mTooltipRestrictorFactoryInstance = tooltipRestrictorFactory
                    }
                    // Index 22 is wrapped here in the CachingProviderImpl type; the index 22
                    // branch below makes a new DivDownloaderFactory each time it runs.
                    val divDownloaderFactoryProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 22, 8)
                    val errorReporterResolver = customTabActivitySubcomponent.cacheErrorReporterResolver()
                    val uriModifiersControllerProvider = zza(this, 18)
                    var divConfigurationDecorators: DivConfigurationDecorators? = this.mDivConfigurationDecoratorsInstance
                    if (divConfigurationDecorators == null) {
                        divConfigurationDecorators = DivConfigurationDecorators()
                        this.mDivConfigurationDecoratorsInstance = divConfigurationDecorators
                    }
                    var divActionHandlerDecorators: DivActionHandlerDecorators? = this.mDivActionHandlerDecoratorsInstance
                    if (divActionHandlerDecorators == null) {
                        divActionHandlerDecorators = DivActionHandlerDecorators()
                        this.mDivActionHandlerDecoratorsInstance = divActionHandlerDecorators
                    }
                    // DIVKIT_RUNTIME_ERRORS_REPORTING affects only this provider's last argument.
                    // With the flag on, the local optional becomes an application-level
                    // DivErrorsReporterFactoryImpl with index 0; otherwise Empty is passed.
                    if (applicationComponent.mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled) {
                        optional = Optional(`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`(applicationComponent, 0))
                    }
                    sovetnikDivContextProvider = SovetnikDivContextProvider(activity, imageLoader, typeFace, typeFace1,
                        uriActionHandlerAdapterProvider, commonVariablesHolder, themeVariablesUpdaterProvider as Lazy<DivThemeVariablesUpdater>,
                        tooltipRestrictorFactory, divDownloaderFactoryProvider as Lazy<DivDownloaderFactory>, errorReporterResolver,
                        uriModifiersControllerProvider, divConfigurationDecorators, divActionHandlerDecorators,
                        optional as Optional<`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`>)
                    this.mSovetnikDivContextProviderInstance = sovetnikDivContextProvider
                }
                sovetnikDivContextProvider
            }
            14 -> cacheDocumentViewStateController()
            15 -> {
                var jsInterfacesController: SvgConfig? = this.mJsInterfacesControllerInstance
                if (jsInterfacesController == null) {
                    jsInterfacesController = SvgConfig(4)
                    this.mJsInterfacesControllerInstance = jsInterfacesController
                }
                jsInterfacesController
            }
            16 -> {
                var slidePanelInternalActions: DataUsageStorage? = this.mSlidePanelInternalActionsInstance
                if (slidePanelInternalActions == null) {
                    slidePanelInternalActions = DataUsageStorage()
                    this.mSlidePanelInternalActionsInstance = slidePanelInternalActions
                }
                slidePanelInternalActions
            }
            17 -> cacheSovetnikDocumentFetcher()
            18 -> {
                var uriModifiersController: Headers.Builder? = this.mUriModifiersControllerInstance
                if (uriModifiersController == null) {
                    // Index 21 constructs this with the same arguments, and whichever of the two
                    // runs first sets the field.
                    uriModifiersController = Headers.Builder(3, false)
                    this.mUriModifiersControllerInstance = uriModifiersController
                }
                uriModifiersController
            }
            // Built from the document fetcher, document view state controller, details view state
            // controller, scope and error reporter resolver. It is memoized, unlike the index 24
            // close handler, which takes similar arguments.
            19 -> {
                var dropFlexCacheActionHandler: SlidePanelDropFlexCacheActionHandler? = this.mSlidePanelDropFlexCacheActionHandlerInstance
                if (dropFlexCacheActionHandler == null) {
                    val documentFetcher = cacheSovetnikDocumentFetcher()
                    val documentViewStateController = cacheDocumentViewStateController()
                    val detailsViewStateController = cacheDetailsViewStateController()
                    val scope = cacheSlidePanelCoroutineScope()
                    val errorReporterResolver = customTabActivitySubcomponent.cacheErrorReporterResolver()
                    dropFlexCacheActionHandler = SlidePanelDropFlexCacheActionHandler(documentFetcher,
                        documentViewStateController, detailsViewStateController, scope, errorReporterResolver)
                    this.mSlidePanelDropFlexCacheActionHandlerInstance = dropFlexCacheActionHandler
                }
                dropFlexCacheActionHandler
            }
            20 -> cacheSovetnikDetailsFlexComponentProvider()
            21 -> {
                var uriActionHandlerAdapter: DivSovetnikUriActionHandlerAdapter? = this.mDivSovetnikUriActionHandlerAdapterInstance
                if (uriActionHandlerAdapter == null) {
                    val cachingProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(customTabActivitySubcomponent, 9, 5)
                    val urlLoader = customTabActivitySubcomponent.cacheCustomTabUrlLoader()
                    var uriModifiersController: Headers.Builder? = this.mUriModifiersControllerInstance
                    if (uriModifiersController == null) {
                        uriModifiersController = Headers.Builder(3, false)
                        this.mUriModifiersControllerInstance = uriModifiersController
                    }
                    val scope = cacheSlidePanelCoroutineScope()
                    val dispatchers = applicationComponent.cacheApplicationCoroutineDispatchersImpl()
                    val activator = customTabActivitySubcomponent.cacheActivator()
                    uriActionHandlerAdapter = DivSovetnikUriActionHandlerAdapter(cachingProvider, urlLoader,
                        uriModifiersController, scope, dispatchers, activator)
                    this.mDivSovetnikUriActionHandlerAdapterInstance = uriActionHandlerAdapter
                }
                uriActionHandlerAdapter
            }
            // Not memoized: each resolution makes a new DivDownloaderFactory over
            // CustomTabProviderImpl index 21 of the activity subcomponent, with the shared scope
            // and error reporter resolver.
            22 -> {
                val providerImpl = CustomTabProviderImpl(customTabActivitySubcomponent, 21, 11)
                val scope = cacheSlidePanelCoroutineScope()
                val errorReporterResolver = customTabActivitySubcomponent.cacheErrorReporterResolver()
                DivDownloaderFactory(providerImpl, scope, errorReporterResolver)
            }
            23 -> {
                var contentHeightProvider: ContentHeightProvider? = this.mContentHeightProviderInstance
                if (contentHeightProvider == null) {
                    contentHeightProvider = ContentHeightProvider()
                    this.mContentHeightProviderInstance = contentHeightProvider
                }
                contentHeightProvider
            }
            // Makes a new FlexDetailsCloseHandler per call. Its arguments are the memoized
            // controllers, flex document view and lifecycle events trigger, so all handlers from
            // this branch share those objects.
            24 -> {
                val detailsViewStateController = cacheDetailsViewStateController()
                val documentViewStateController = cacheDocumentViewStateController()
                val flexDocumentView = cacheSovetnikFragmentBasedFlexDocumentView()
                val lifecycleEventsTrigger = cacheDetailsLifecycleEventsTrigger()
                val scope = cacheSlidePanelCoroutineScope()
                FlexDetailsCloseHandler(detailsViewStateController, documentViewStateController, flexDocumentView,
                    lifecycleEventsTrigger, scope)
            }
            // The injector and its AssertionDialog are new on each call, while the document stack
            // controller, ValueMapBuilder and SearchNotifier are memoized. scope and scope1 are
            // the same cached scope.
            25 -> {
                val themeStateProvider = customTabActivitySubcomponent.cacheThemeStateProvider()
                val scope = cacheSlidePanelCoroutineScope()
                val documentStackController = cacheDocumentStackController()
                var flexActionsHandler: ValueMapBuilder? = this.mFlexActionsHandlerInstance
                if (flexActionsHandler == null) {
                    flexActionsHandler = ValueMapBuilder(1)
                    this.mFlexActionsHandlerInstance = flexActionsHandler
                }
                var flexDocumentLifetimeTracker: SearchNotifier? = this.mFlexDocumentLifetimeTrackerInstance
                if (flexDocumentLifetimeTracker == null) {
                    flexDocumentLifetimeTracker = SearchNotifier(ObservableDelegate())
                    this.mFlexDocumentLifetimeTrackerInstance = flexDocumentLifetimeTracker
                }
                val slidePanelStateProvider = cacheSlidePanelStateProvider()
                val scope1 = cacheSlidePanelCoroutineScope()
                val activeDetailsStateController = cacheActiveDetailsStateController()
                val dialog = AssertionDialog(slidePanelStateProvider, scope1, activeDetailsStateController)
                val activity = customTabActivitySubcomponent.mActivity
                FlexComponentServicesInjector(themeStateProvider, scope, documentStackController, flexActionsHandler,
                    flexDocumentLifetimeTracker, dialog, activity)
            }
            else -> {
                // Any index other than 0 to 25 lands here. It calls m$1 on that lambda class and
                // then yields null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }

}
