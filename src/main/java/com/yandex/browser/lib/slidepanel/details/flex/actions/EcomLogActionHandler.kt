/*
 * Routes flex actions from the Sovetnik panel to the components they drive, taking each dependency
 * out of the Home object with an unchecked cast. The single handle method matches on the action's
 * runtime type. Most branches first read the current Initiator by invoking home.mGeo, then either
 * act on it or report an error through the ErrorReporter cast from home.mServerExperiments.
 * Logging, closing details, dropping cache, preloading and deep-link navigation run synchronously.
 * Local documents, login and network requests are launched as coroutines in the scope from
 * home.mBlock, so handle returns before they finish.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import android.content.Intent
import android.net.Uri
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider
import com.yandex.browser.lib.slidepanel.details.flex.FlexDetailsCloseHandler
import com.yandex.browser.lib.slidepanel.details.flex.LocalDocument
import com.yandex.browser.lib.slidepanel.details.flex.SlidePanelDropFlexCacheActionHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.preloading.DivSovetnikPreloader
import com.yandex.browser.lib.slidepanel.protect.reviews.SiteReviewsController
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.lib.slidepanel.tab.DivSovetnikUriActionHandlerAdapter
import com.yandex.report.AbstractReporter
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import flex.core.model.Action
import flex.feature.action.handler.ActionHandler
import flex.feature.action.handler.ActionContext
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.yandex.json.Home
import ru.yandex.searchlib.InstallManager

/**
 * Обработчик flex-действий панели Советника
 *
 * @param home Зависимости обработчика
 */
@Suppress("UNCHECKED_CAST")
class EcomLogActionHandler(
    private val home: Home,
) : ActionHandler {

    /**
     * Dispatches one action by its runtime type. Action subtypes not matched below pass through
     * with no effect and no error report.
     */
    override fun handle(action: Action, visitor: ActionContext) {
        when (action) {
            is EcomLogAction -> {
                (home.mMetadata as AbstractReporter).logEvent(
                    action.name,
                    action.params
                )
            }
            is CloseDetailsAction -> {
                // The initiator is read fresh on every call rather than cached, so it reflects
                // whatever the function returns at the moment the action arrives.
                val initiator = (home.mGeo as () -> Initiator?)()
                // Without an initiator there is no target for closing, so the branch reports an
                // error instead of guessing which details to close.
                if (initiator != null) {
                    (home.mGeoCountry as Lazy<FlexDetailsCloseHandler>).get().closeOpenedDetails(initiator)
                } else {
                    (home.mServerExperiments as ErrorReporter).reportError("Don't know which details to close without initiator!")
                }
            }
            is DropCacheOnHideAction -> {
                val initiator = (home.mGeo as () -> Initiator?)()
                // Only registers the initiator for later removal; the cache is not touched here.
                if (initiator != null) {
                    (home.mLargeFeedPromo as Lazy<SlidePanelDropFlexCacheActionHandler>).get().addInitiatorToDrop(initiator)
                } else {
                    (home.mServerExperiments as ErrorReporter).reportError(
                        "Don't know what data to delete from cache without initiator!"
                    )
                }
            }
            is SlidePanelPreloadTabAction -> {
                val initiator = (home.mGeo as () -> Initiator?)()
                // A missing initiator leaves this null, which fails the SlidePanel check below and
                // is reported as "actual null".
                val initiatorContentContext = initiator?.context
                // Preloading is allowed only from the SlidePanel context. If the Optional
                // preloader holds no value, the request is skipped without any report.
                if (initiatorContentContext == ContentContext.SlidePanel) {
                    (home.mInvalidAuthToken as Optional<DivSovetnikPreloader>).value?.preload(
                        DivSovetnikPreloader.PreloadRequest(
                            action.id,
                            Uri.parse(action.url),
                            action.headers,
                            initiatorContentContext,
                        )
                    )
                } else {
                    (home.mServerExperiments as ErrorReporter).reportError(
                        "Invalid content context for preload action: expected " +
                                "${ContentContext.SlidePanel} class, actual $initiatorContentContext"
                    )
                }
            }
            is SovetnikActiveTabDeepLinkNavigationAction -> {
                // A null animated flag counts as true, so the navigation notice is sent unless the
                // action explicitly sets false.
                if (action.animated ?: true) {
                    (home.mTtl as InstallManager).notifyNavigationScheduled((home.mGeo as () -> Initiator?)())
                }
                (home.mPopupPromoItems as Lazy<DivSovetnikUriActionHandlerAdapter>).get().handle(
                    uri = Uri.parse(action.link),
                    headers = action.headers,
                    linkTitle = action.pageTitle
                )
            }
            is SovetnikDeeplinkNavigationAction -> {
                // Unlike animated, a null clearContent counts as false because of the == true
                // comparison.
                if (action.animated ?: true) {
                    (home.mTtl as InstallManager).notifyNavigationScheduled((home.mGeo as () -> Initiator?)())
                }
                (home.mPopupPromoItems as Lazy<DivSovetnikUriActionHandlerAdapter>).get().handle(
                    uri = Uri.parse(action.link),
                    clearContent = action.clearContent == true,
                    headers = action.headers,
                    linkTitle = action.pageTitle
                )
            }
            is EcomPreloadTabAction -> {
                // Same check as the SlidePanel preload, but the request is bound to CommonEcom,
                // and the expected value is kept in a local so that the check, the request and the
                // error message all use the same context.
                val initiatorContentContext = (home.mGeo as () -> Initiator?)()?.context
                val ecomContentContext = ContentContext.CommonEcom
                if (initiatorContentContext == ecomContentContext) {
                    (home.mInvalidAuthToken as Optional<DivSovetnikPreloader>).value?.preload(
                        DivSovetnikPreloader.PreloadRequest(
                            action.id,
                            Uri.parse(action.url),
                            action.headers,
                            ecomContentContext,
                        )
                    )
                } else {
                    (home.mServerExperiments as ErrorReporter).reportError(
                        "Invalid content context for preload action: expected " +
                                "$ecomContentContext, actual $initiatorContentContext"
                    )
                }
            }
            is ExpandSlidePanelAction -> {
                (home.mCountry as Lazy<ContentHeightProvider>).get()._height.value = null
            }
            is LocalDocumentForwardAction -> {
                // Without an initiator the forward still runs, using ContentContext.Empty as its
                // context.
                val forwardContentContext = (home.mGeo as () -> Initiator?)()?.context ?: ContentContext.Empty
                // Matches by appending ".json" to the requested name, so a localDocument of "cart"
                // selects the entry whose fileName is "cart.json". The first match wins.
                LocalDocument.entries.find {
                    "${action.localDocument}.json" == it.fileName
                }?.let {
                    (home.mBlock as CoroutineScope).launch {
                        // Runs asynchronously. The elvis below fires only when no document
                        // matched, because launch always returns a Job.
                        LocalDocumentDataReceiver(
                            context = forwardContentContext,
                            document = it,
                            home = home,
                            forwardAction = action
                        ).receiveData()
                    }
                } ?: (home.mServerExperiments as ErrorReporter).reportError(
                    "Unknown local document ${action.localDocument}"
                )
            }
            is LogInUserAction -> {
                (home.mBlock as CoroutineScope).launch {
                    // The visitor is handed on so the login case can still use the action context
                    // after handle has returned.
                    EcomLogInUserCase(
                        home = home,
                        visitor = visitor
                    ).onLoginUserAction(action = action)
                }
            }
            is NetworkRequestAction -> {
                val query = action.query
                when {
                    // isBlank also rejects whitespace-only URLs, such as "  ", so no request is
                    // launched for them.
                    query.url.isBlank() -> (home.mServerExperiments as ErrorReporter).reportError(
                        "Network request url is empty"
                    )
                    else -> {
                        // A null query body stays null. Otherwise the text is encoded as UTF-8
                        // bytes and labelled with ECOM_CONTENT_TYPE.
                        val body = query.body?.let {
                            HttpFormData(
                                ECOM_CONTENT_TYPE,
                                it.toByteArray(StandardCharsets.UTF_8)
                            )
                        }
                        (home.mBlock as CoroutineScope).launch {
                            NetworkRequestCase(
                                home = home,
                                action = action,
                                body = body,
                                visitor = visitor
                            ).send()
                        }
                    }
                }
            }
            is OpenSiteReviewsAction -> {
                (home.mGeo as () -> Initiator?)()?.webContents?.let { webContents ->
                    val siteReviewsController = (home.mMsid as Optional<SiteReviewsController>).value
                    val siteReviewsData = siteReviewsController?.controller?.reviewsData

                    // Both the controller and its reviews data must be present. Missing either one
                    // is reported as unsupported.
                    if (siteReviewsController != null && siteReviewsData != null) {
                        // The inner controller is read again here, and if it is null at this point
                        // nothing happens and no error is reported.
                        siteReviewsController.controller?.let { controller ->
                            val data = controller.createOpenSiteReviewActionUrl(
                                webContents,
                                siteReviewsData
                            )

                            // Wraps the URL built by the controller in a VIEW intent, which is
                            // passed to the controller's own intent handler rather than sent to
                            // the system.
                            val intent = Intent().apply {
                                this.action = Intent.ACTION_VIEW
                                this.data = data
                            }
                            siteReviewsController.intentHandler.onNewIntent(intent)
                        }
                    } else {
                        (home.mServerExperiments as ErrorReporter).reportError("Web site reviews isn't supported")
                    }
                    // Keeps the elvis below from firing once a site is known
                    Unit
                } ?: (home.mServerExperiments as ErrorReporter).reportError("There is no site for reviews.")
            }
        }
    }

    private companion object {
        /**
         * Content type attached to every network request body built in handle.
         */
        const val ECOM_CONTENT_TYPE: String = "application/json"
    }
}
