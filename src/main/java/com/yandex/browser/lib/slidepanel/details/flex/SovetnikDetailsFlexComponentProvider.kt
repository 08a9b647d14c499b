/*
 * Builds the feed SDK components used by the slide panel details view. createComponent passes a
 * route handler, the caller's scope and an Initiator into createApplicationFeedSdkDependencies.
 * That method assembles error reporters, a network client, a fixed configuration, fifteen named
 * action descriptors, two shared-data parsers and one state extender into a FeedSdkDependencies
 * object. The provider's single componentFactory then creates the component, and servicesInjector
 * is notified of it before it is returned. Error reporters are resolved from the initiator, so
 * each component reports against the initiator it was built for.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.NodeChain

import com.yandex.android.websearch.net.EncodedExperimentsHeaderProvider
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.`CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`
import com.yandex.browser.crashreports.`MainReporterInstance$$ExternalSyntheticLambda0`
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.flex.common.DisabledTypedDivKitSnippetFeatureKt.disabledTypedDivKitSnippetFeature
import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapperLambda
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.flex.actions.CloseDetailsAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.DropCacheOnHideAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.EcomLogAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.EcomPreloadTabAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.ExpandSlidePanelAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.LocalDocumentForwardAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.LogInUserAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.NetworkRequestAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.OpenSiteReviewsAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.SlidePanelPreloadTabAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikActiveTabDeepLinkNavigationAction
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikDeeplinkNavigationAction
import com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik.SovetnikSharedDataParser
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.net.HttpRequestPerformer
import com.yandex.browser.newfavorites.NewFavoritesReporter
import com.yandex.feedsdk.FeedSdkComponentFactory
import com.yandex.feedsdk.FeedSdkConfiguration
import com.yandex.feedsdk.FeedSdkDependencies
import com.yandex.feedsdk.actions.ActionDescriptor
import com.yandex.feedsdk.di.`FlexModule$$ExternalSyntheticLambda0`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$FlexVelocityLogger`
import com.yandex.feedsdk.internal.analytics.realtimesignal.RealtimeSignalTransportConfig
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import flex.feature.navigation.RouteHandlerProvider
import flex.feature.timed.action.DebounceAction
import flex.feature.timed.action.DelayedAction
import flex.feature.timed.action.ThrottleAction
import flex.parser.shared.SharedDataSliceParser
import flex.section.divkit.TypedDivKitSnippetFeature

import io.noties.markwon.MarkwonVisitorImpl

import java.util.Collections

import kotlinx.coroutines.CoroutineScope

import ru.yandex.json.Home
import ru.yandex.searchlib.InstallManager

/**
 * Most constructor collaborators are kept as fields and only passed onward. componentProvider and
 * networkClientFactory are used once, to build sovetnikOkHttpClientFactory, and are not stored.
 */
class SovetnikDetailsFlexComponentProvider(
    @JvmField val application: Application,
    componentProvider: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    @JvmField val detailsState: DetailsViewStateController,
    @JvmField val divContextProvider: Lazy<*>,
    @JvmField val documentFetcher: Lazy<*>,
    @JvmField val errorReporterResolver: ErrorReporterResolver,
    @JvmField val uriActionHandler: Lazy<*>,
    @JvmField val detailsCloseHandler: Lazy<*>,
    activity: BaseBrowserActivity,
    @JvmField val servicesInjector: Lazy<FlexComponentServicesInjector>,
    @JvmField val slidePanelLeaveAnimationController: InstallManager,
    @JvmField val divSovetnikPreloader: Optional<*>,
    @JvmField val velocityMonitoringFactory: NewFavoritesReporter,
    @JvmField val experimentsHeaderProvider: EncodedExperimentsHeaderProvider,
    @JvmField val commonVariablesStateExtender: CommonVariablesStateExtender,
    @JvmField val dropFlexCacheActionHandler: Lazy<*>,
    @JvmField val contentHeightProvider: Lazy<*>,
    @JvmField val componentScope: SlidePanelCoroutineScope,
    networkClientFactory: ChromiumUrlFetcherFactory,
    @JvmField val webSiteReviewsController: Optional<*>,
    @JvmField val httpRequestPerformer: HttpRequestPerformer,
    @JvmField val profileLoginAuthFlowController: Optional<*>
) {
    /**
     * Keeps the BaseBrowserActivity argument under the wider AppCompatActivity type, so code
     * reading this field sees only AppCompatActivity members.
     */
    @JvmField
    val activity: AppCompatActivity = activity

    /**
     * One factory per provider instance, built with a NodeChain whose slots are all null. Every
     * createComponent call reuses it, so all components from this provider share it.
     */
    @JvmField
    val componentFactory = FeedSdkComponentFactory(
        NodeChain(null, null, null, null, null, 255)
    )

    /**
     * The only place the constructor-only componentProvider and networkClientFactory are kept
     * after construction.
     */
    @JvmField
    val sovetnikOkHttpClientFactory = SovetnikOkHttpClientFactory(
        networkClientFactory, componentProvider
    )

    /**
     * The same initiator is captured twice: by the route-handler lambda and by the constant
     * provider { initiator }. Every later read of the initiator therefore sees this call's value.
     * componentScope is always passed as the coroutine scope here.
     */
    fun createComponent(
        scope: () -> Any?,
        initiator: Initiator
    ): `Yatagan$FeedSdkComponent` {
        // The steps run in a fixed order: build the dependencies, create the component, then call
        // notifyComponentCreated in also. The injector gets the finished component before the
        // caller does. If the injector throws, the component is built but never returned.
        return componentFactory.create(
            createApplicationFeedSdkDependencies(
                `CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`(17, this, initiator),
                scope,
                { initiator },
                componentScope
            )
        ).also { component ->
            servicesInjector.get().notifyComponentCreated(component)
        }
    }

    /**
     * initiatorProvider is called twice in this method and is also handed to sharedDataCache and
     * actionHandlers, which keep it. Each call must return an Initiator, or the casts below fail
     * before any dependency is returned.
     */
    fun createApplicationFeedSdkDependencies(
        routeHandlerProvider: RouteHandlerProvider,
        scope: () -> Any?,
        initiatorProvider: () -> Any?,
        coroutineScope: CoroutineScope
    ): FeedSdkDependencies {
        // An unchecked cast: a provider returning null or a different type throws here, before
        // anything is built.
        val initiator = initiatorProvider.invoke() as Initiator
        // This reporter is shared by the shared-data parsers and both health facades further down.
        val errorReporter: ErrorReporter = errorReporterResolver.resolve(initiator)
        // Receives the provider itself rather than the resolved initiator, so it can read the
        // initiator again whenever it needs it.
        val sharedDataCache = `SovetnikDetailsFlexComponentProvider$DivkitConfigurationProvider`(divContextProvider, initiatorProvider)
        val experimentsHeader = ExperimentsHeader(experimentsHeaderProvider)
        // Data usage storage is created per call from the caller's scope, so components built with
        // different scopes do not share it.
        val dataUsageStorage = DataUsageStorage(scope)
        // The client gets the per-call storage, a one-element header list holding the experiments
        // header, and a callback bound to this provider.
        val mapiClient = MarkwonVisitorImpl(
            dataUsageStorage,
            Collections.singletonList(experimentsHeader),
            `MainReporterInstance$$ExternalSyntheticLambda0`(this, 21)
        )
        // The same literal configuration is used for every component, so changing a value here
        // affects all of them.
        val configuration = FeedSdkConfiguration(0, 460, false, false, true)

        // Resolved from a second provider call instead of reusing errorReporter. If the provider
        // returns different initiators on successive calls, action errors and parse errors go to
        // different reporters.
        val actionErrorReporter: ErrorReporter =
            errorReporterResolver.resolve(initiatorProvider.invoke() as Initiator)
        // actionHandlers gathers the collaborators for the panel actions. Twelve descriptors below
        // pass it to HomeLookupLambda with distinct indices, covering 0 through 11 once each.
        // Adding an action that uses it means choosing an index accordingly.
        val actionHandlers = Home(
            componentScope,
            documentFetcher,
            actionErrorReporter,
            uriActionHandler,
            initiatorProvider,
            detailsCloseHandler,
            slidePanelLeaveAnimationController,
            divSovetnikPreloader,
            dropFlexCacheActionHandler,
            contentHeightProvider,
            routeHandlerProvider,
            webSiteReviewsController,
            httpRequestPerformer,
            profileLoginAuthFlowController
        )
        // One shared empty list, passed as the last argument of every descriptor.
        val noDependencies: List<Nothing> = emptyList()

        // Each action is registered by name; its handler is created lazily on first use.
        val ecomLogAction = ActionDescriptor(
            "EcomLogAction",
            EcomLogAction::class,
            DarkThemeWrapperLambda(21),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 4)),
            noDependencies
        )
        // With LazyThreadSafetyMode.NONE the initializer is not synchronized. If two threads
        // trigger a descriptor's first use at the same moment, the initializer can run twice.
        val deeplinkNavigationAction = ActionDescriptor(
            "DeeplinkNavigationAction",
            SovetnikDeeplinkNavigationAction::class,
            DarkThemeWrapperLambda(16),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 7)),
            noDependencies
        )
        val activeTabDeeplinkNavigationAction = ActionDescriptor(
            "ActiveTabDeeplinkNavigationAction",
            SovetnikActiveTabDeepLinkNavigationAction::class,
            DarkThemeWrapperLambda(17),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 8)),
            noDependencies
        )
        val closeDetailsAction = ActionDescriptor(
            "CloseDetailsAction",
            CloseDetailsAction::class,
            DarkThemeWrapperLambda(18),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 9)),
            noDependencies
        )
        val expandSlidePanelAction = ActionDescriptor(
            "ExpandSlidePanelAction",
            ExpandSlidePanelAction::class,
            DarkThemeWrapperLambda(19),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 10)),
            noDependencies
        )
        val openSiteReviewsAction = ActionDescriptor(
            "OpenSiteReviewsAction",
            OpenSiteReviewsAction::class,
            DarkThemeWrapperLambda(22),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 0)),
            noDependencies
        )
        val localDocumentForwardAction = ActionDescriptor(
            "LocalDocumentForwardAction",
            LocalDocumentForwardAction::class,
            DarkThemeWrapperLambda(23),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 11)),
            noDependencies
        )
        val networkRequestAction = ActionDescriptor(
            "NetworkRequestAction",
            NetworkRequestAction::class,
            DarkThemeWrapperLambda(7),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 1)),
            noDependencies
        )
        val logInUserAction = ActionDescriptor(
            "LogInUserAction",
            LogInUserAction::class,
            DarkThemeWrapperLambda(8),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 2)),
            noDependencies
        )
        val ecomPreloadTabAction = ActionDescriptor(
            "EcomPreloadTabAction",
            EcomPreloadTabAction::class,
            DarkThemeWrapperLambda(9),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 3)),
            noDependencies
        )
        val slidePanelPreloadTabAction = ActionDescriptor(
            "SlidePanelPreloadTabAction",
            SlidePanelPreloadTabAction::class,
            DarkThemeWrapperLambda(10),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 5)),
            noDependencies
        )
        val dropCacheOnHideAction = ActionDescriptor(
            "DropCacheOnHideAction",
            DropCacheOnHideAction::class,
            DarkThemeWrapperLambda(11),
            lazy(LazyThreadSafetyMode.NONE, HomeLookupLambda(actionHandlers, 6)),
            noDependencies
        )
        // DelayedAction and DebounceAction build their handlers from the coroutineScope parameter
        // rather than from actionHandlers. Through createComponent that parameter is the same
        // object as componentScope.
        val delayedAction = ActionDescriptor(
            "DelayedAction",
            DelayedAction::class,
            DarkThemeWrapperLambda(12),
            lazy(LazyThreadSafetyMode.NONE, ScopedHandlerLambda(coroutineScope, 0)),
            noDependencies
        )
        val debounceAction = ActionDescriptor(
            "DebounceAction",
            DebounceAction::class,
            DarkThemeWrapperLambda(13),
            lazy(LazyThreadSafetyMode.NONE, ScopedHandlerLambda(coroutineScope, 1)),
            noDependencies
        )
        // ThrottleAction is the only descriptor whose lazy initializer uses neither actionHandlers
        // nor the coroutine scope.
        val throttleAction = ActionDescriptor(
            "ThrottleAction",
            ThrottleAction::class,
            DarkThemeWrapperLambda(14),
            lazy(LazyThreadSafetyMode.NONE, DarkThemeWrapperLambda(15)),
            noDependencies
        )
        // Fifteen descriptors in total. Each is registered under the string name given as its
        // first argument, and the list follows the declaration order above.
        val moduleActions = listOf(
            ecomLogAction,
            deeplinkNavigationAction,
            activeTabDeeplinkNavigationAction,
            closeDetailsAction,
            expandSlidePanelAction,
            openSiteReviewsAction,
            localDocumentForwardAction,
            networkRequestAction,
            logInUserAction,
            ecomPreloadTabAction,
            slidePanelPreloadTabAction,
            dropCacheOnHideAction,
            delayedAction,
            debounceAction,
            throttleAction
        )
        // Two parsers of the same class, differing only in their second argument (0 and 1). Both
        // report through the errorReporter resolved from the first provider call.
        val sharedDataParsers = listOf<SharedDataSliceParser>(
            SovetnikSharedDataParser(errorReporter, 0),
            SovetnikSharedDataParser(errorReporter, 1)
        )
        // Collections.singletonList returns an immutable list, so nothing can add extenders to it
        // later.
        val stateExtenders = Collections.singletonList(commonVariablesStateExtender)
        // Bundles this call's actions, shared-data parsers and state extenders; the remaining
        // slots are left null.
        val flexModule = NodeChain(null, moduleActions, null, sharedDataParsers, stateExtenders, 151)

        // Both health facades share errorReporter, so flex health and div parse problems go to the
        // same reporter.
        val healthFacade = SovetnikFlexHealthFacade(errorReporter)
        val divParseHealthFacade = DivParseHealthFacade(errorReporter)
        val appMetricaFacadeFactory = AppMetricaFacadeFactoryImpl()
        val realtimeSignalTransportConfig = RealtimeSignalTransportConfig()
        // Velocity metrics are tagged with the fixed label "Sovetnik" and written to the
        // histograms exposed by velocityMonitoringFactory.
        val velocityMonitoring =
            `Yatagan$FeedSdkComponent$FlexVelocityLogger`("Sovetnik", velocityMonitoringFactory.histograms)
        // Holds a reference to this provider, so the provider stays reachable from every
        // component's dependencies.
        val flexModuleLambda = `FlexModule$$ExternalSyntheticLambda0`(this, 1)
        // Every component built here gets the disabled typed DivKit snippet feature, whatever the
        // caller passes in.
        val typedDivKitSnippetFeature: TypedDivKitSnippetFeature = disabledTypedDivKitSnippetFeature

        // Arguments are positional, and several slots are deliberately null. Reordering or
        // inserting an argument shifts every later slot, including the trailing integer, which
        // must stay last.
        return FeedSdkDependencies(
            application,
            sharedDataCache,
            mapiClient,
            appMetricaFacadeFactory,
            realtimeSignalTransportConfig,
            configuration,
            healthFacade,
            divParseHealthFacade,
            flexModule,
            routeHandlerProvider,
            flexModuleLambda,
            null,
            null,
            null,
            velocityMonitoring,
            null,
            null,
            typedDivKitSnippetFeature,
            1610346498
        )
    }
}

// Holds the experiments header source handed to the MAPI client.
internal class ExperimentsHeader(
    @JvmField val experimentsHeaderProvider: EncodedExperimentsHeaderProvider
)
