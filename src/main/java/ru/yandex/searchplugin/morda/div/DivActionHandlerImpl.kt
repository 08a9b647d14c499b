/*
 * Routes div actions from the new-tab feed to the code that carries them out. handleAction
 * evaluates the action URL and, when that URL matches the weather or vertical pages, first
 * attaches an animation controller to the matching optional handler. It then dispatches by scheme:
 * flex-action dispatch goes to the view's own handler, network-request runs an HTTP call whose
 * result is written into div variables, and any other URI goes to handleActionUrl and then to the
 * base class. handleActionUrl works out a numeric source-UI code from where the div view sits,
 * then hands the URI to UriHandlerManager.
 */
package ru.yandex.searchplugin.morda.div

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.yandex.android.utils.UriUtils
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.helpers.BaseTTFPHistogramRecorder
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.morda.VerticalsNtpDeactivationAnimationController
import com.yandex.browser.navigation.intenthandler.DivNetworkRequestActionAuthTokenProvider
import com.yandex.browser.net.SimpleUrlLoader
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.searchplugin.morda.div.ExtendedWeatherUrlNtpActionHandlerImpl
import com.yandex.searchplugin.morda.div.VerticalsStaticBottomBarController
import com.yandex.searchplugin.morda.div.VerticalsUrlNtpActionHandlerImpl
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.utils.Device
import com.yandex.browser.helpers.`BaseTTFPHistogramRecorder$ActiveTabObserver`

/**
 * Both optional handlers are checked with isPresent before use, so either may be absent.
 * mUriHandlerManager is nullable but is dereferenced with !! in handleActionUrl, so it must be
 * non-null whenever a URL reaches that method.
 */
class DivActionHandlerImpl @JvmOverloads constructor(
    private val mUriHandlerManager: dagger.Lazy<UriHandlerManager>?,
    private val mNetworkRequestActionHandler: WebSearcher,
    private val mExtendedWeatherUrlNtpActionHandler: Optional<ExtendedWeatherUrlNtpActionHandlerImpl>,
    private val mVerticalUrlNtpActionHandler: Optional<VerticalsUrlNtpActionHandlerImpl>
) : DivActionHandler() {
    /**
     * Returns true only when some branch claims the action. The weather and vertical setup blocks
     * never return, so a weather or vertical URL still goes on to the scheme dispatch below.
     */
    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        val url = action.url
        if (url != null) {
            // The URL is evaluated with the view's own expression resolver, not the resolver
            // passed in.
            val uri = url.evaluate(view.expressionResolver)

            // ANIMATE_WEATHER is fixed once when the class is loaded, so changing the feature flag
            // has no effect on this check until the process restarts.
            if (ANIMATE_WEATHER && UrlUtils.isYandexWeatherFromNtp(uri) && mExtendedWeatherUrlNtpActionHandler.isPresent) {
                val impl = mExtendedWeatherUrlNtpActionHandler.get()
                val webPagePreloadScheduler = impl.webPagePreloadScheduler
                // Stubs are shown only while the weather page is not preloaded yet
                val addStubs = ExtendedWeatherUrlNtpActionHandlerImpl.ANIMATE_WITH_STUBS
                        && !webPagePreloadScheduler.isLoaded(Uri.parse(ExtendedWeatherUrlNtpActionHandlerImpl.ZERO_WEATHER_URL))
                        && !webPagePreloadScheduler.isLoaded(uri)
                // The controller is registered three ways: as the handler's listener, as a
                // dispatcher observer and as an observer of the active tab. This lets it follow
                // both the page load and the tab. The last argument, true, is the only difference
                // from the non-static vertical controller below, which passes false.
                val controller = VerticalsNtpDeactivationAnimationController(
                    impl,
                    impl.islandBottomBarViewProvider, impl.activity, impl.renderView, addStubs, true
                )
                impl.mListener = controller
                impl.dispatcher.mListeners.addObserver(controller)
                val activeWebContents = impl.activeWebContents
                activeWebContents.addObserver(
                    `BaseTTFPHistogramRecorder$ActiveTabObserver`(activeWebContents, controller, 2)
                )
                // The open time is stored only when PRERENDERING_RELEVANCE_DAYS is non-zero,
                // presumably so that it can later be compared against that window.
                if (ExtendedWeatherUrlNtpActionHandlerImpl.PRERENDERING_RELEVANCE_DAYS != 0) {
                    CommonPreferences.setLong(System.currentTimeMillis(), "LAST_TIME_WEATHER_OPENED")
                }
            }
            val verticalsFeature = Features.VERTICALS_PRERENDER
            if (verticalsFeature.isEnabled) {
                // A URL counts as a vertical if it matches either the stub_pages list or the
                // prerender_pages list from the feature config. Both default to an empty string.
                val isYandexVertical: Boolean =
                    ConfigCore.isYandexVertical(uri, ConfigCore.getParam(verticalsFeature, "stub_pages", ""))
                            || ConfigCore.isYandexVertical(uri, ConfigCore.getParam(verticalsFeature, "prerender_pages", ""))
                if (isYandexVertical && mVerticalUrlNtpActionHandler.isPresent) {
                    val impl = mVerticalUrlNtpActionHandler.get()
                    val controller: VerticalsNtpDeactivationAnimationController =
                        if (ConfigCore.getParam(verticalsFeature, "static_bottom_bar", false)) {
                            VerticalsStaticBottomBarController(
                                impl, impl.activity, impl.renderView,
                                impl.shouldAddStub(uri), impl.context, impl.islandBottomBarViewProvider
                            )
                        } else {
                            VerticalsNtpDeactivationAnimationController(
                                impl,
                                impl.islandBottomBarViewProvider, impl.activity, impl.renderView,
                                impl.shouldAddStub(uri), false
                            )
                        }
                    impl.progressListener = controller
                    impl.dispatcher.mListeners.addObserver(controller)
                    val activeWebContents = impl.activeWebContents
                    activeWebContents.addObserver(
                        `BaseTTFPHistogramRecorder$ActiveTabObserver`(activeWebContents, controller, 3)
                    )
                    // Unlike the weather branch, this writes through an editor with apply(), so
                    // the write is asynchronous.
                    if (VerticalsUrlNtpActionHandlerImpl.VERTICALS_PRERENDERING_RELEVANCE_DAYS != 0) {
                        CommonPreferences.edit().putLong("LAST_TIME_VERTICALS_OPENED", System.currentTimeMillis())
                            .apply()
                    }
                }
            }

            if ("flex-action" == uri.getScheme()
                && "dispatch" == uri.getAuthority()
            ) {
                val actionHandler = (view.view as Div2View).actionHandler
                if (actionHandler != null) {
                    return actionHandler.handleAction(action, view, resolver)
                }
            }
            // Every failed check inside this branch ends at the final return false, with no
            // fallback to handleActionUrl or to the base class. These checks are a missing url, an
            // untrusted host, a missing body, an empty response_variable and a missing token.
            if ("network-request" == uri.scheme) {
                // The view is held weakly so that a slow request does not keep it alive. If the
                // view has been collected by the time the response arrives, the result is dropped.
                val reference = WeakReference(view.view as Div2View)
                val requestUrl = uri.getQueryParameter("url")
                if (requestUrl != null) {
                    val requestHost = Uri.parse(requestUrl).host
                    // The host must match exactly or be a subdomain. For trusted host h, both h
                    // and x.h pass, but xh does not, because the suffix check includes the leading
                    // dot.
                    val trustedHosts = Features.TRUSTED_HOSTS_FOR_DIV_NETWORK_REQUESTS.getHosts
                    // The request host must be a trusted host or one of its subdomains
                    val isTrusted = (requestHost != null && trustedHosts.contains(requestHost))
                            || trustedHosts.any { requestHost != null && requestHost.endsWith(".$it", false) }
                    // The method name is compared in lowercase. POST and post therefore both map
                    // to 1, while missing or unrecognised names map to the GET code 0.
                    if (isTrusted) {
                        // Missing or unknown methods fall back to GET
                        val method = when (uri.getQueryParameter("method")?.lowercase(Locale.ROOT)) {
                            "delete" -> 3
                            "get" -> 0
                            "put" -> 4
                            "head" -> 2
                            "post" -> 1
                            else -> 0
                        }
                        val body = uri.getQueryParameter("body")
                        if (body != null) {
                            val requireAuth = uri.getQueryParameter("require_auth") == "1"
                            val responseVariable = uri.getQueryParameter("response_variable")
                            // A response variable is required because the callback always writes
                            // the body into it. The response-code variable is optional and is only
                            // set when present.
                            if (!responseVariable.isNullOrEmpty()) {
                                val responseCodeVariable = uri.getQueryParameter("response_code_variable")
                                val builder = SimpleUrlLoader.Builder(requestUrl)
                                builder.mMethod = method
                                val bytes = body.toByteArray(Charsets.UTF_8)
                                builder.mBodyContentType = "application/json"
                                builder.mBody = bytes.copyOf(bytes.size)
                                // HTTP error statuses are let through as results, so a 404 or 500
                                // still writes its code and body into the variables.
                                builder.mAllowHttpErrorResults = true
                                if (requireAuth) {
                                    val token = (mNetworkRequestActionHandler.mSearchEnginesManagerWrapper as DivNetworkRequestActionAuthTokenProvider)
                                        .getToken()
                                        ?: return false
                                    builder.mHeaders.putAll(mapOf("Authorization" to "OAuth ".plus(token)))
                                }
                                (mNetworkRequestActionHandler.mTabScopedGroup as Job?)?.cancel(null)
                                val onResponse = { responseCode: Int, responseBody: String? ->
                                    val divView = reference.get()
                                    if (divView != null) {
                                        if (responseCodeVariable != null) {
                                            divView.setVariable(responseCodeVariable, responseCode.toString())
                                        }
                                        // A null response body is written as an empty string.
                                        divView.setVariable(responseVariable, responseBody.orEmpty())
                                    }
                                }
                                val uiScope = mNetworkRequestActionHandler.mClidProvider as UiScope
                                mNetworkRequestActionHandler.mTabScopedGroup = uiScope.launch {
                                    val response = builder.build().load()
                                    onResponse(response.code, response.body)
                                }
                                return true
                            }
                        }
                    }
                }
            } else if (handleActionUrl(uri, view) || super.handleAction(action, view, resolver)) {
                return true
            }
        } else {
            // Actions without a URL go straight to the base class.
            return super.handleAction(action, view, resolver)
        }

        return false
    }

    /**
     * Returns true at once if the base class handles the URI. A null URI that the base class
     * rejects returns false.
     */
    override fun handleActionUrl(uri: Uri?, view: Div2View): Boolean {
        if (!super.handleActionUrl(uri, view)) {
            if (uri == null) {
                return false
            }
            val isOmniboxContent = (view.view as Div2View).id == R.id.bender_omnibox_content
            // divTag is dereferenced with !!, so this throws for a view without a tag.
            val omniboxTag = view.divTag!!.mId.contains("omnibox")
            // The source code is chosen in order, and later checks override earlier ones. An
            // omnibox view gives 25 when the text parameter is empty and 47 otherwise; anything
            // else gives 21. A bottom-sheet parent then overrides this with 19. Finally, a stories
            // parent overrides it with 45, or a popup parent with 7.
            var sourceUi = if (isOmniboxContent || omniboxTag) if (TextUtils.isEmpty(
                    UriUtils.getQueryParameterSafe(uri, "text")
                )
            ) 25 else 47 else 21
            val parentId = (view.view as Div2View).id
            if (parentId == R.id.bottom_sheet_content_container) {
                sourceUi = 19
            }
            val divStoriesId = (view.view as Div2View)
                .parent as View?

            if (divStoriesId != null) {
                when (divStoriesId.getId()) {
                    R.id.div_stories_content_view -> sourceUi = 45
                    R.id.div_popup_container -> sourceUi =
                        7
                }
            }
            // HTTP(S) links to one mail host first try to launch a dedicated app. If the launch
            // fails, they continue to normal handling.
            if (UriUtils.isHttpOrHttps(uri) && UriUtils.hostEquals(-2, uri.getHost(), "mail.vendor.example")) {
                val context = view.view!!.context
                if (Device.launchApplication(context, "com.vendor.mail", null, false)) {
                    return true
                }
            }
            var context: Context? = (view.view as Div2View).context
            var activity: Activity? = null
            // Wrapper contexts are unwrapped step by step until an Activity is found. The loop
            // ends when the context is no longer a ContextWrapper, which leaves activity null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }

            if (activity == null) {
                // Without an Activity, the URI is handled without navigation context. With one,
                // handleNavigation receives the Activity.
                return mUriHandlerManager!!.get().handleUri(sourceUi, uri)
            } else {
                return mUriHandlerManager!!.get().handleNavigation(
                    activity, uri,
                    sourceUi
                )
            }
        }
        return true
    }

    companion object {
        /**
         * The flag is true only when the weather feature is enabled and its turn_off_animation
         * parameter is not set.
         */
        @JvmField
        val ANIMATE_WEATHER: Boolean = (
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE.isEnabled && !ConfigCore.getParam(
                    Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                    "turn_off_animation",
                    false
                ))
    }
}
