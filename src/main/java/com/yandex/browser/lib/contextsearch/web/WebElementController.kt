/*
 * Manages one search-results view shown inside a bottom sheet for a text query. prepare builds a
 * SerpViewHolder from a search URL and from dependencies taken from the activity component. The
 * slide-offset observer set up in init attaches that holder to the sheet's placeholder when the
 * sheet opens, then creates or reuses its web view, and hides it again when the sheet closes.
 * destroy releases the holder's views and web contents and forgets the query. Because the observer
 * returns early while holder is null, prepare must run before opening the sheet has any effect.
 */
package com.yandex.browser.lib.contextsearch.web

import android.view.ContextThemeWrapper
import android.view.View
import com.yandex.alice.io.TtsTracker
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock` as UninitializedLock
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.content.WebViewCreateParams
import com.yandex.browser.contextsearch.R
import com.yandex.browser.contextsearch.`R$styleable`
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.search.WebSearchSourceProvider
import com.yandex.browser.sovetnik.`SovetnikScopeActionsPerformer$1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import java.util.UUID

/**
 * dispatcher, activity and state are used only in init; factory is used in prepare, where its
 * observers value is cast to the activity component that supplies most dependencies.
 */
class WebElementController(
    dispatcher: ActivityCallbackDispatcher,
    activity: YandexBrowserMainActivity,
    state: ContextSearchBottomSheetState,
    val factory: TtsTracker,
    val searchEnginesInfo: SearchEnginesManagerWrapper,
    val incognitoStateHelper: Optional<IncognitoStateHelperImpl>,
    val serpUrlDecorator: SerpUrlDecorator,
    val searchSourceProvider: WebSearchSourceProvider,
) {

    /**
     * Null until prepare gets past the URL lookup, and again after destroy; both observers read it
     * on every change.
     */
    var holder: SerpViewHolder? = null
    /**
     * Assigned before the URL lookup, so a query whose URL cannot be built is still remembered and
     * a repeat call returns early instead of retrying.
     */
    var currentQuery: String? = null

    init {
        // Any positive offset counts as the sheet being open; zero or below counts as closed.
        state.slideOffset.observe(activity) { slideOffset ->
            val holder = holder ?: return@observe
            if (slideOffset > 0f) {
                val viewProvider = holder.viewProvider
                // The shown flag makes the opening work run once per opening rather than on every
                // offset change during a drag.
                if (!holder.shown) {
                    holder.shown = true
                    if (holder.containerLayout == null) {
                        val contentPlaceholder = viewProvider.contentPlaceholder
                        if (holder.containerLayout != contentPlaceholder) {
                            holder.containerLayout?.removeAllViews()
                            holder.containerLayout = contentPlaceholder
                            // Paired with removeObserver in destroy; both must use the same
                            // holder.applyStyleObserver instance.
                            viewProvider.styleObservers.addObserver(holder.applyStyleObserver)
                            viewProvider.sheetContainerBehavior.passEventsToChildren =
                                `SerpViewHolder$$ExternalSyntheticLambda1`(holder, 1)
                            // Runs only after containerLayout points at the placeholder, so setup
                            // has somewhere to put the view.
                            holder.trySetup()
                        }
                    }
                    // The same callback handles both an existing facade and the result of the
                    // asynchronous create below, so both paths finish the same way.
                    val onWebViewReady = `SerpViewHolder$$ExternalSyntheticLambda2`(holder, 1)
                    val webViewFacade = holder.webViewFacade
                    // A facade survives closing the sheet because closing only hides it, so
                    // reopening skips creating a new web view.
                    if (webViewFacade != null) {
                        onWebViewReady.invoke(webViewFacade)
                    } else {
                        val feature = Features.CONTEXT_SEARCH_SERP
                        // The preinit_renderer parameter is read only while the feature is
                        // enabled; otherwise preinit is off.
                        val preinitRenderer = if (feature.isEnabled()) {
                            feature.getBooleanParamUnchecked("preinit_renderer")
                        } else {
                            false
                        }
                        // Defaults to false when the parameter is absent and is passed on as
                        // tryUsePreloaded.
                        val enableZeroSerp = ConfigCore.getParam(feature, "enable_zero_serp", false)
                        // Color taken from the sheet's current theme style.
                        val styledAttributes = ContextThemeWrapper(viewProvider.activity, viewProvider.currentStyle)
                            .obtainStyledAttributes(`R$styleable`.ContextSearchThemeStyle)
                        // getColor returns the default -1 when the attribute is not set in the
                        // style.
                        val color = styledAttributes.getColor(17, -1)
                        // The TypedArray must not be read after recycle, so the color is taken
                        // first.
                        styledAttributes.recycle()
                        // No facade is assigned here; the created view comes back through the
                        // HttpFormData wrapper that holds the holder and onWebViewReady.
                        holder.webViewFacadeFactory.create(
                            WebViewCreateParams(
                                holder.activity,
                                holder.intentRequestTracker,
                                true,
                                holder.isIncognito,
                                preinitRenderer,
                                holder.serpUrl,
                                darkTheme = holder.darkTheme,
                                client = holder.WebClient(),
                                urlOpenedTypeTag = 2,
                                tryUsePreloaded = enableZeroSerp,
                                backgroundColor = color,
                                source = "context_search",
                            ),
                            HttpFormData(holder, onWebViewReady),
                        )
                    }
                }
            } else if (holder.shown) {
                // Runs only once per closing, because it needs shown to be true and then resets
                // it.
                holder.setSerpLoadingProgressVisibility(View.GONE)
                val webViewFacade = holder.webViewFacade
                if (webViewFacade != null) {
                    // The contents are only hidden here, not destroyed, so the same page can come
                    // back when the sheet reopens; destroy releases them.
                    webViewFacade.texturedWebContentsController.tryHide()
                }
                holder.histogramReporter = null
                holder.shown = false
            }
        }
        state.state.observe(activity) { newState ->
            // Tear down once the sheet reports state 5.
            if (newState == 5) {
                // destroy also clears currentQuery, so a later prepare with the same text builds a
                // fresh holder.
                destroy()
            }
        }
        dispatcher.addListener(`SovetnikScopeActionsPerformer$1`(this, 2))
    }

    /**
     * With no holder this only resets the two fields, so repeated calls do no harm.
     */
    fun destroy() {
        val holder = holder
        if (holder != null) {
            holder.hideSadTab()
            val viewProvider = holder.viewProvider
            // This reverses the attach steps in the slide observer: style observer, container
            // views and event passing are undone before the container reference is dropped.
            viewProvider.styleObservers.removeObserver(holder.applyStyleObserver)
            holder.containerLayout?.removeAllViews()
            viewProvider.sheetContainerBehavior.passEventsToChildren = null
            holder.containerLayout = null
            val webViewFacade = holder.webViewFacade
            if (webViewFacade != null) {
                // The web contents are destroyed and then the reference is cleared, so the next
                // opening creates a new facade.
                webViewFacade.texturedWebContentsController.destroy()
            }
            holder.webViewFacade = null
            // The back-navigation observer is removed only when that optional controller exists.
            val crutchVisibilityController = holder.crutchVisibilityController.value
            if (crutchVisibilityController != null) {
                crutchVisibilityController.onShownAgainObserver.removeObserver(holder.onShownAgainObserver)
            }
        }
        this.holder = null
        currentQuery = null
    }

    fun prepare(query: String, serpId: UUID?, requestId: UUID?) {
        // For example, calling prepare("cats") twice returns at once the second time, while
        // prepare("dogs") destroys the "cats" holder and builds a new one.
        if (query == currentQuery) {
            return
        }
        destroy()
        currentQuery = query

        // The search source is switched even if the URL lookup below returns early.
        searchSourceProvider.source = PredefinedWebSearchSource.CONTEXT_SEARCH

        // If no URI can be built, the method returns with holder still null, so opening the sheet
        // shows nothing for this query.
        val serpUrl = searchEnginesInfo.getSearchUriInternal(query)?.toString() ?: return
        val decoratedUrl = serpUrlDecorator.decorate(serpUrl)
        val incognitoHelper = incognitoStateHelper.value
        // Incognito counts as off when the helper is absent.
        val isIncognito = incognitoHelper != null && incognitoHelper.isIncognito
        // A ClassCastException is thrown here if observers holds any other type.
        val component = factory.observers as YazekaBrowserMainActivityComponentImpl
        val mainActivity = component.cacheYandexBrowserMainActivity()
        val intentRequestTracker = component.cacheIntentRequestTrackerProvider().mIntentRequestTracker
        val webViewFacadeFactory = component.mYazekaAppMainApplicationComponent.cacheWebViewImplFactory()
        val darkTheme = component.accessDarkTheme()
        val viewProvider = component.cacheContextSearchViewProvider()

        // Without the CONTEXT_SEARCH_SERP feature the holder gets an empty Optional and no menu
        // controller is built.
        val contextMenuController = if (component.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
            // Lazily create the shared context menu controller under its lock.
            var controllerInstance: Any? = component.mSerpBottomSheetContextMenuControllerInstance
            // The first check skips the lock once an instance is stored; the second check inside
            // the lock stops two threads from both building it.
            if (controllerInstance is UninitializedLock) {
                synchronized(controllerInstance) {
                    var currentInstance: Any? = component.mSerpBottomSheetContextMenuControllerInstance
                    if (currentInstance is UninitializedLock) {
                        val sheetState = component.cacheContextSearchBottomSheetState()
                        val menuActivity = component.cacheYandexBrowserMainActivity()
                        val menuBuilderFactory = component.cachePhoneContextMenuBuilderFactory()
                        val menuStrategy = component.cacheContextMenuStrategy()
                        val menuIncognitoHelper = component.optOfIncognitoStateHelperImpl()
                        val menuDarkTheme = component.accessDarkTheme()
                        val menuTabPageFacade = component.cacheSearchAppTabPageFacade()
                        val menuCrutchController =
                            if (component.mFeaturesCONTEXT_SEARCH_SERP_isEnabled &&
                                component.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()
                            ) {
                                Optional(component.cacheCrutchVisibilityController())
                            } else {
                                Optional.Empty
                            }
                        currentInstance = SerpBottomSheetContextMenuController(
                            sheetState,
                            menuActivity,
                            menuBuilderFactory,
                            menuStrategy,
                            menuIncognitoHelper,
                            menuDarkTheme,
                            menuTabPageFacade,
                            menuCrutchController,
                        )
                        component.mSerpBottomSheetContextMenuControllerInstance = currentInstance
                    }
                    controllerInstance = currentInstance
                }
            }
            // At this point the field holds a built controller, either found on entry or created
            // under the lock.
            Optional(controllerInstance as SerpBottomSheetContextMenuController)
        } else {
            Optional.Empty
        }

        val searchAppTabPageFacade = component.optOfSearchAppTabPageFacade()
        // The deeplink handler follows the same feature gate as the menu controller.
        val deeplinkHandler = if (component.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
            Optional(component.cacheSerpBottomSheetDeeplinkHandlerImpl())
        } else {
            Optional.Empty
        }
        val dialogCache = `SerpViewHolder$HistogramReporter`(component.mYazekaAppMainApplicationComponent.cacheRecordHistogramProxyImpl())
        // This needs the feature enabled and its crutch back-navigation parameter set, the same
        // condition used for the menu's controller.
        val crutchVisibilityController =
            if (component.mFeaturesCONTEXT_SEARCH_SERP_isEnabled &&
                component.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()
            ) {
                Optional(component.cacheCrutchVisibilityController())
            } else {
                Optional.Empty
            }
        val tabActivity = component.cacheYandexBrowserMainActivity()
        val externalAppController = component.mYazekaAppMainApplicationComponent.cacheExternalAppController()
        // The navigation interceptor is built fresh for each holder from the activity and the
        // external app controller.
        val updatedTabFactory = SerpNavigationInterceptor(tabActivity, externalAppController, ProviderImpl(component, 19, 12))

        // The holder is stored only after every dependency is resolved; nothing is shown yet, and
        // the web view is created the next time the sheet opens.
        holder = SerpViewHolder(
            decoratedUrl,
            isIncognito,
            serpId,
            requestId,
            mainActivity,
            intentRequestTracker,
            webViewFacadeFactory,
            darkTheme,
            viewProvider,
            contextMenuController,
            searchAppTabPageFacade,
            deeplinkHandler,
            dialogCache,
            crutchVisibilityController,
            updatedTabFactory,
        )
    }

}
