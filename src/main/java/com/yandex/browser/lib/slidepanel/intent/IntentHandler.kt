/*
 * Routes custom-scheme URIs to handlers for the slide panel, ecom details, menus, popups, teasers,
 * JS messaging, a report manager and a context assistant. handleUri tests prefixes, or the scheme
 * and host, in a fixed order and returns true as soon as a branch claims the URI, or false when
 * none does. Longer work is launched on the shared activity coroutine scope, on Dispatchers.Main
 * or on a controller's stateChangeDispatcher, so handleUri returns before that work finishes. The
 * parsing helpers return Result values, so a malformed action is reported through the error
 * reporter resolver instead of being thrown.
 */
package com.yandex.browser.lib.slidepanel.intent

import android.content.Intent
import android.net.Uri

import com.yandex.browser.alice.ContextAliceIntentHandler
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.ecom.EcomComponentProvider
import com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.div.actions.`ComponentDivActions$FlexDetailsAction`
import com.yandex.browser.lib.slidepanel.div.actions.OpenUrlWithMessageAction
import com.yandex.browser.lib.slidepanel.logging.EcomReportManagerUriHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.JsEvent
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.slidepanel.teaser.TeaserViewState
import com.yandex.browser.lib.slidepanel.teaser.`TeaserViewState$Hidden`
import com.yandex.browser.menu.MenuController
import com.yandex.browser.navigation.intenthandler.IntentHandler as NavigationIntentHandler
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import org.chromium.content_public.browser.WebContents

/**
 * Most collaborators are wrapped in Lazy, so a component is resolved only when a branch needs it.
 * The ecom component and the report manager handler are Optional and may be absent.
 */
class IntentHandler(
    val activeWebContents: ActiveWebContents,
    private val activeTabIdProvider: ActiveTabIdProvider,
    private val errorReporterResolver: ErrorReporterResolver,
    private val menuNavigator: Lazy<MenuController>,
    private val reportManagerIntentHandler: Optional<EcomReportManagerUriHandler>,
    private val scope: ActivityCoroutineScope,
    private val intentHandler: NavigationIntentHandler,
    private val ecomComponentProvider: Optional<Lazy<EcomComponentProvider>>,
    private val slideComponentProvider: Lazy<SlidePanelComponentProvider>,
    private val contextAliceIntentHandler: ContextAliceIntentHandler,
) {
    internal fun handleUri(
        uri: Uri,
        webContents: WebContents?,
        senderFrameUri: Uri?,
        postData: HttpFormData?,
    ): Boolean {
        // Any URI whose text starts with "slidepanel" is handed off whole, and that handler's
        // result is returned unchanged.
        if (uri.toString().startsWith("slidepanel")) {
            val slidePanelComponentProvider = slideComponentProvider.get()
            // The provided handler is cast to the concrete SlidePanelUriHandler, and the cast
            // throws ClassCastException if it is another type.
            return (slidePanelComponentProvider.component.slidePanelUriHandler.get() as SlidePanelUriHandler)
                .handleUri(uri)
        }
        // Both prefixes open flex details the same way. Parsing happens later inside the
        // coroutine, so true is returned at once even if parsing then fails.
        if (uri.toString().startsWith("div-sovetnik://open_details") ||
            uri.toString().startsWith("ecom://open_flex_details")
        ) {
            (scope + Dispatchers.Main).launch {
                openEcomDetails(uri, senderFrameUri)
            }
            return true
        }
        // The details request needs both the active tab id and its web contents. If either is
        // null, the error is reported and the URI still counts as handled.
        if (uri.toString().startsWith("ecom://request_web_details")) {
            val tabId = activeTabIdProvider.id
            val tabWebContents = activeWebContents.activeWebContents
            if (tabWebContents != null && tabId != null) {
                // A missing or empty source_type is reported and replaced by "unknown", so loading
                // still goes ahead.
                val sourceType = uri.getQueryParameter("source_type").let {
                    if (it.isNullOrEmpty()) {
                        errorReporterResolver.resolve(ContentContext.SlidePanel)
                            .reportError("Source type is empty for web details request")
                        "unknown"
                    } else {
                        it
                    }
                }
                val detailsViewStateController = slideComponentProvider.get()
                    .component.internals.detailsViewStateController.get()
                with(detailsViewStateController) {
                    // The screen id is read before loading starts. It becomes the initiator's
                    // screenId and is also passed to loadDetails.
                    val previousScreenId = activeScreenProvider.currentId
                    val newState = DetailsViewState.Loading(
                        Initiator(
                            screenId = previousScreenId,
                            tabId = tabId,
                            webContents = tabWebContents,
                            context = ContentContext.SplitDetails,
                        ),
                        sourceType = sourceType,
                    )

                    // loadDetails runs on the controller's own stateChangeDispatcher, not on the
                    // main dispatcher.
                    scope.launch(stateChangeDispatcher) {
                        loadDetails(previousScreenId, newState)
                    }
                }
            } else {
                errorReporterResolver.resolve(ContentContext.SlidePanel)
                    .reportError("Unable to complete request web details without WebContents or tabId")
            }
            return true
        }
        // Only the types "app" and "tab" are handled here. A missing or different type does not
        // return and falls through to the later checks.
        if (uri.toString().startsWith("ecom://open_menu")) {
            val menuType = uri.getQueryParameter("type")
            val toAppMenu = menuType == "app"

            if (toAppMenu) {
                menuNavigator.get().navigateMenu(4)
                return true
            }

            val toTabMenu = menuType == "tab"
            if (toTabMenu) {
                menuNavigator.get().navigateMenu(0)
                return true
            }
        }
        if (postData != null && uri.toString().startsWith("ecom://hide_popup")) {
            // The post data's fields carry the state controller in mContent and the JsEvent in
            // mContentType, and both casts throw if the types differ. Without postData this URI is
            // not claimed here.
            val tabUiElementsStateController = postData.mContent as TabUiElementsStateController
            val jsEvent = postData.mContentType as JsEvent
            val tabId = jsEvent.tabId
            with(tabUiElementsStateController) {
                scope.launch(stateChangeDispatcher) {
                    hidePopup(tabId)
                }
            }
            return true
        }
        // The teaser is hidden synchronously, with the "div-action" tag. The popup branch above
        // instead hides its element inside a launched coroutine.
        if (postData != null && (uri.toString().startsWith("div-sovetnik://hide_teaser") ||
                uri.toString().startsWith("ecom://hide_teaser"))
        ) {
            val tabUiElementsStateController = postData.mContent as TabUiElementsStateController
            val jsEvent = postData.mContentType as JsEvent
            tabUiElementsStateController.changeTeaserState(
                jsEvent.tabId,
                `TeaserViewState$Hidden`.INSTANCE,
                "div-action",
            )
            return true
        }
        // This branch matches on scheme and host rather than on a string prefix, so any path or
        // query passes.
        if (uri.scheme == "ecom" && uri.host == "send_message") {
            // The component is reached through Optional and then Lazy. If it is absent, the error
            // is reported under CommonEcom.
            val component = ecomComponentProvider.orNull()?.get()?.component
            if (component == null) {
                errorReporterResolver.resolve(ContentContext.CommonEcom)
                    .reportError("Ecom component is not present!")
                return true
            }
            val jsMessageHandler = component.internals.jsMessageHandler.orNull()?.get()
            if (jsMessageHandler != null) {
                // The message goes to the web contents that sent the URI. If there are none, the
                // error goes to the JS handler's own reporter.
                if (webContents != null) {
                    with(jsMessageHandler) {
                        scope.launch {
                            sendMessageToJs(webContents, uri)
                        }
                    }
                } else {
                    with(jsMessageHandler) {
                        reporter.reportError("No web contents found to handle '$uri'!")
                    }
                }
            } else {
                errorReporterResolver.resolve(ContentContext.CommonEcom)
                    .reportError("Sending messages to js not supported!")
            }
            return true
        }
        // A parse failure is reported, and only a parsed action leads to navigation. Either way
        // the URI counts as handled.
        if (uri.toString().startsWith("ecom://open_url_with_message")) {
            val actionResult = parseOpenUrlWithMessageAction(uri)
            actionResult.exceptionOrNull()?.let { exception ->
                errorReporterResolver.resolve(ContentContext.CommonEcom)
                    .reportError(
                        "Open url with message action parsing failed!",
                        throwable = exception,
                    )
            }
            val action = actionResult.getOrNull()
            if (action != null) {
                // When a message is present, an observer holding the action, the message JSON and
                // this handler is registered on the active web contents. This happens before the
                // URL is dispatched as an ACTION_VIEW intent.
                action.messageJson?.let { json ->
                    activeWebContents.addObserver(
                        ActiveTabObserver(action, json, this),
                    )
                }
                intentHandler.onNewIntent(Intent(Intent.ACTION_VIEW, action.url))
            }
            return true
        }
        // The report manager handler is consulted only when it is present. If it declines the URI,
        // the remaining checks continue.
        if (reportManagerIntentHandler.isPresent()) {
            if (reportManagerIntentHandler.get().handle(uri)) {
                return true
            }
        }
        // A bare Intent wraps the URI so its scheme can be compared with URL_CONTEXT_ALICE_SCHEME.
        // The context handler's answer becomes the result.
        val intent: Intent = Intent().apply { data = uri }
        if (URL_CONTEXT_ALICE_SCHEME == intent.data?.scheme) {
            return contextAliceIntentHandler.handle(intent)
        }
        return false
    }

    /**
     * Parses the flex-details action and opens it in the slide panel. It runs inside the coroutine
     * launched by handleUri, so failures here are reported rather than returned.
     */
    private suspend fun openEcomDetails(
        uri: Uri,
        senderFrameUri: Uri?,
    ) {
        val actionResult = parseFlexDetailsAction(uri)
        actionResult.exceptionOrNull()?.let { exception ->
            errorReporterResolver.resolve(ContentContext.CommonEcom)
                .reportError(
                    "Details action parsing failed!",
                    throwable = exception,
                )
        }
        val action = actionResult.getOrNull()
        if (action != null) {
            // Falls back to the sender frame when the action carries no url
            val url = action.url ?: senderFrameUri ?: kotlin.run {
                errorReporterResolver.resolve(ContentContext.CommonEcom)
                    .reportError("Cannot open details without url spec!")
                return
            }
            val slidePanelComponentProvider = slideComponentProvider.get()
            val slidePanelUriHandler =
                slidePanelComponentProvider.component.slidePanelUriHandler.get() as SlidePanelUriHandler
            // Arguments are positional: the URL, then useCache, clearBackStack and standalone from
            // the action, with ContentContext.CommonEcom as the context and null in every other
            // slot.
            slidePanelUriHandler.openFlexSlidePanel(
                url,
                null,
                action.useCache,
                null,
                action.clearBackStack,
                action.standalone,
                ContentContext.CommonEcom,
                null,
                null,
                null,
            )
        }
    }

    private fun parseFlexDetailsAction(uri: Uri): Result<`ComponentDivActions$FlexDetailsAction`> {
        if (!uri.toString().startsWith("div-sovetnik://open_details") &&
            !uri.toString().startsWith("ecom://open_flex_details")
        ) {
            return Result.failure(IllegalArgumentException("This is not a flex-details action: '$uri')"))
        }
        val url = uri.getQueryParameter("url")
        return Result.success(
            `ComponentDivActions$FlexDetailsAction`(
                url?.let { Uri.parse(it) },
                uri.getBooleanQueryParameter("standalone", false),
                uri.getBooleanQueryParameter("use_cache", true),
                uri.getBooleanQueryParameter("clear_back_stack", true),
            ),
        )
    }

    /**
     * Unlike the flex-details parser, a missing url is a failure here, while a missing message
     * just leaves messageJson null.
     */
    private fun parseOpenUrlWithMessageAction(uri: Uri): Result<OpenUrlWithMessageAction> {
        if (!uri.toString().startsWith("ecom://open_url_with_message")) {
            return Result.failure(
                IllegalArgumentException("This is not an open url with message action: '$uri')"),
            )
        }
        val url = uri.getQueryParameter("url")
            ?: return Result.failure(IllegalArgumentException("'url' not specified at '$uri'!"))
        return Result.success(OpenUrlWithMessageAction(Uri.parse(url), uri.getQueryParameter("message")))
    }

    companion object {
        /**
         * This is compared with the scheme of the URI carried by the bare Intent in handleUri.
         */
        const val URL_CONTEXT_ALICE_SCHEME = "context-alice"
    }
}
