/*
 * Turns "slidepanel" URIs into slide panel work. handleUri claims a URI, then on the main
 * dispatcher of the panel's coroutine scope sends open_flex URIs to opening a flex panel and
 * preload_flex URIs to a document fetch. Both paths parse query parameters into a Result and
 * report a parse failure through one shared reporter. They act only when parsing succeeds. Opening
 * gathers the active tab, its web contents and the current screen id, can drop cached documents
 * and reset the shown flex document, then asks the details state controller to show the panel.
 */
package com.yandex.browser.lib.slidepanel.intent

import android.net.Uri
import androidx.core.net.toUri
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelMode
import com.yandex.browser.lib.slidepanel.details.flex.SlidePanelDropFlexCacheActionHandler
import com.yandex.browser.lib.slidepanel.details.flex.document.FlexRequest
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFlexDocumentFragment
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.div.actions.FlexSlidePanelAction
import com.yandex.browser.lib.slidepanel.div.actions.PreloadFlexSlidePanelAction
import com.yandex.browser.lib.slidepanel.div.actions.SlidePanelActions
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent` as FeedSdkComponent
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import flex.scroll.`ScrollBehavior$Instant`
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.chromium.content_public.browser.WebContents

/**
 * bootstrapper and dropFlexCacheActionHandler are Lazy, so their instances are obtained only when
 * a panel is actually opened.
 */
class SlidePanelUriHandler @Inject constructor(
    val activeWebContents: ActiveWebContents,
    val activeTabIdProvider: ActiveTabIdProvider,
    errorReporterResolver: ErrorReporterResolver,
    val detailsStateController: DetailsViewStateController,
    val flexDetailsViewController: DateFormatter,
    val fetcher: SovetnikDocumentFetcher,
    val scope: SlidePanelCoroutineScope,
    val activeScreenProvider: ActiveScreenProvider,
    val bootstrapper: Lazy<*>,
    val divSovetnikPreloader: Optional<*>,
    val dropFlexCacheActionHandler: Lazy<SlidePanelDropFlexCacheActionHandler>,
    val ecomComponentProvider: Optional<*>,
    val feedRythmCardProductsStubDelegate: Storage,
) {

    /**
     * Resolved once for ContentContext.SlidePanel, so failures from both parsing paths go to this
     * reporter whatever "context" parameter a URI carries.
     */
    val reporter: ErrorReporter = errorReporterResolver.resolve(ContentContext.SlidePanel)

    /**
     * Returns true as soon as the prefix matches, before any parsing, so true means only
     * "claimed", not "handled successfully".
     */
    fun handleUri(uri: Uri): Boolean {
        if (!uri.toString().startsWith("slidepanel")) return false

        (scope + Dispatchers.Main).launch {
            // Dispatch to the handler of the matching action
            val action = uri.toString()
            // A claimed URI matching neither prefix falls through and does nothing, with no error
            // reported.
            when {
                action.startsWith("slidepanel://open_flex") -> openFlexSlidePanel(uri)
                action.startsWith("slidepanel://preload_flex") -> preloadFlexDetails(uri)
            }
        }
        return true
    }

    suspend fun openFlexSlidePanel(uri: Uri) {
        // The run block returns a failure early at the first bad parameter; onFailure only
        // reports, and the Result is still assigned to action.
        val action: Result<FlexSlidePanelAction> = run {
            // The prefix is checked again because this public method can be called without going
            // through handleUri.
            if (!uri.toString().startsWith("slidepanel://open_flex")) {
                return@run Result.failure(IllegalArgumentException("This is not a flex-panel action: '$uri')"))
            }
            val strUrl = uri.getQueryParameter("url")
                ?: return@run Result.failure(IllegalArgumentException("'url' not specified at '$uri'!"))
            val url = strUrl.toUri()
            // validateUri yields a throwable when the target is rejected; a non-null value ends
            // parsing with that error.
            SlidePanelActions.validateUri(url, uri)?.let { return@run Result.failure(it) }
            // A ttl that fails to parse fails the whole action instead of falling back to no ttl.
            val cacheTtl = SlidePanelActions.parseCacheTtl(uri).getOrElse { return@run Result.failure(it) }

            // An absent content_height gives null, while a non-integer value such as "12px" throws
            // and fails the action.
            val contentHeight = try {
                uri.getQueryParameter("content_height")?.toInt()
            } catch (e: NumberFormatException) {
                return@run Result.failure(e)
            }

            // use_cache and clear_back_stack default to true when absent, and SlidePanel is the
            // default target for the content context.
            Result.success(
                FlexSlidePanelAction(
                    url,
                    uri.getQueryParameter("body"),
                    uri.getBooleanQueryParameter("use_cache", true),
                    contentHeight,
                    uri.getBooleanQueryParameter("clear_back_stack", true),
                    uri.getQueryParameter("sourceType"),
                    cacheTtl,
                    ContentContext.fromStringOrDefault(
                        value = uri.getQueryParameter("context"),
                        defaultTarget = ContentContext.SlidePanel
                    ),
                )
            )
        }.onFailure { error ->
            reporter.reportError("Details flex action parsing failed!", throwable = error)
        }

        // Failures were already reported above, so nothing more happens on that branch.
        if (action.isSuccess) {
            action.getOrNull()?.apply {
                // skipTabId is false here, so the show request carries the active tab and its
                // contents when they are available.
                openFlexSlidePanel(
                    url = url,
                    body = body,
                    useCache = useCache,
                    contentHeight = contentHeight,
                    clearBackStack = clearBackStack,
                    skipTabId = false,
                    context = context,
                    sourceType = sourceType,
                    cacheTtl = cacheTtl,
                    uri = uri
                )
            }
        }
    }

    /**
     * Passing skipTabId as true opens the panel with no tab id and no web contents attached to the
     * initiator.
     */
    internal suspend fun openFlexSlidePanel(
        url: Uri,
        body: String?,
        useCache: Boolean,
        contentHeight: Int?,
        clearBackStack: Boolean,
        skipTabId: Boolean,
        context: ContentContext,
        sourceType: String?,
        cacheTtl: Long?,
        uri: Uri,
    ) {
        val tabId: String?
        var contents: WebContents?

        if (!skipTabId) {
            contents = activeWebContents.getActiveWebContents()
            // Destroyed contents count as absent. The tab id is looked up only for usable
            // contents, so tabId is null whenever contents is null.
            if (contents != null && contents.isDestroyed) contents = null
            tabId = if (contents != null) activeTabIdProvider.getId() else null
        } else {
            contents = null
            tabId = null
        }
        // The same screen id scopes the cache drop and goes into the Initiator.
        val screenId = activeScreenProvider.getCurrentId()

        // Forces the lazy bootstrapper into existence before any cache work or show request; the
        // returned value is not used.
        bootstrapper.get()
        // With use_cache=false, cached data for this url on the current screen is dropped before
        // the show request is made.
        if (!useCache) {
            dropFlexCacheActionHandler.get().dropCache(url, screenId)
        }

        if (clearBackStack) {
            // Return the flex document to its root and scroll it to the top
            val component = (flexDetailsViewController.mShortDateWithTimeFormat as DialogInfoProvider)
                .sovetnikFlexDocumentFragment?.component
            // When no flex document component is present, there is nothing to reset and the back
            // stack step is skipped.
            if (component != null) {
                (component.current as SovetnikNavigationController).tryGoRoot()
                (component.innerCoordinator as SovetnikFlexDocumentFragment).component
                    ?.let { (it.buffer as FeedSdkComponent).cacheDocumentEngine() }
                    ?.contentController
                    ?.scrollUp(behavior = `ScrollBehavior$Instant`.INSTANCE)
            }
        }

        // Records the screen, tab, contents and content context the request came from.
        val initiator = Initiator(screenId, tabId, contents, context)
        // The arguments are positional: mode, document url, original URI, initiator, height, ttl,
        // body and sourceType go in fixed slots, with null and false filling the others.
        detailsStateController.requestShow(
            SlidePanelMode.NATIVE, url, uri, initiator, contentHeight, null, cacheTtl, body, null, sourceType, false
        )
    }

    /**
     * Parses like the open path, but reads only url, body, context and cache ttl; use_cache,
     * content_height and clear_back_stack are ignored.
     */
    suspend fun preloadFlexDetails(uri: Uri) {
        val action: Result<PreloadFlexSlidePanelAction> = run {
            if (!uri.toString().startsWith("slidepanel://preload_flex")) {
                return@run Result.failure(IllegalArgumentException("This is not a preload flex action: '$uri')"))
            }
            val strUrl = uri.getQueryParameter("url")
                ?: return@run Result.failure(IllegalArgumentException("'url' not specified at '$uri'!"))
            val url = strUrl.toUri()
            SlidePanelActions.validateUri(url, uri)?.let { return@run Result.failure(it) }
            val cacheTtl = SlidePanelActions.parseCacheTtl(uri).getOrElse { return@run Result.failure(it) }
            Result.success(
                PreloadFlexSlidePanelAction(
                    url = url,
                    body = uri.getQueryParameter("body"),
                    context = ContentContext.fromStringOrDefault(
                        value = uri.getQueryParameter("context"),
                        defaultTarget = ContentContext.SlidePanel
                    ),
                    cacheTtl = cacheTtl
                )
            )
        }.onFailure { error ->
            reporter.reportError("Preload flex action parsing failed", throwable = error)
        }

        if (action.isSuccess) {
            action.getOrNull()?.apply {
                // The document is fetched without showing anything, and no tab, screen or
                // cache-drop handling takes place on this path.
                val request = FlexRequest(url, context, cacheTtl, body)
                fetcher.fetch(request)
            }
        }
    }

}
