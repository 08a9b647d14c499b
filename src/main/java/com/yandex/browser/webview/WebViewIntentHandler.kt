/*
 * Turns bro-webview intents into actions on one web view fragment, which it finds through
 * WebViewFragmentNavigator. The URI host picks the action, and query parameters supply its
 * arguments. The companion helpers read those parameters and return null instead of failing on
 * opaque, absent or unusable values. "open" either loads a URI into the fragment already on
 * screen, or inflates the container and adds a new fragment under the "web_view_back_stack" entry,
 * which "close" later pops. The other actions do nothing when no fragment is present.
 */
package com.yandex.browser.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentManager
import androidx.room.util.DBUtilApp
import coil.util._Collections
import com.yandex.browser.content.WebViewFacade
import com.yandex.browser.content.WebViewImpl
import com.yandex.browser.webview.states.StateViewsProviderConfig
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.e0

class WebViewIntentHandler(
    private val webViewFragmentNavigator: WebViewFragmentNavigator,
) {

    companion object {

        /**
         * The scheme must match exactly and is case-sensitive. A null intent or null data gives
         * false.
         */
        fun canHandleIntent(intent: Intent?) = intent?.data?.scheme == "bro-webview"

        /**
         * Opaque URIs such as "bro-webview:open?uri=x" (no "//") make Uri.getQueryParameter throw
         * UnsupportedOperationException, so for them this returns null.
         */
        private fun Uri.getQueryParameterSafe(key: String) =
            if (isOpaque) null else getQueryParameter(key)

        private fun Uri.getLoadableUriQueryParameter(key: String): String? {
            val value = getQueryParameterSafe(key) ?: return null
            // Characters up to and including space are dropped only to detect the scheme, so
            // "\tjavascript:x" still parses with scheme "javascript" and is rejected. The value
            // returned is the original, unfiltered string, and a value with no scheme, such as
            // "example.com", comes back unchanged.
            val scheme = Uri.parse(value.filter { it > ' ' }).scheme?.lowercase() ?: return value
            return if (scheme == "javascript" || scheme == "file") null else value
        }

        private fun Uri.getBooleanQueryParameterSafeOrNull(key: String): Boolean? {
            val value = getQueryParameterSafe(key) ?: return null
            // Accepts only "true" or "false" (case-sensitive) or "1" or "0". Anything else, such
            // as "TRUE" or "yes", gives null.
            return value.toBooleanStrictOrNull() ?: when (value) {
                "1" -> true
                "0" -> false
                else -> null
            }
        }
    }

    fun handle(intent: Intent?) {
        // Each return in this block leaves handle itself, so a null intent, a foreign scheme or
        // missing data ends processing with no effect.
        val uri = intent?.let {
            if (!canHandleIntent(it)) return
            it.data
        } ?: return

        when (uri.host) {
            "open" -> {
                val webViewFragmentArgs = WebViewFragmentConfig(
                    uri = uri.getLoadableUriQueryParameter("uri"),
                    source = uri.getQueryParameterSafe("source"),
                    openNewWebContentsInTab = uri.getBooleanQueryParameterSafeOrNull("open_new_web_contents_in_tab"),
                    isEdgeToEdgeModeEnabled = uri.getBooleanQueryParameterSafeOrNull("is_edge_to_edge_mode_enabled"),
                    stateViewsProviderConfig = run {
                        val loadingCardId = uri.getQueryParameterSafe("loading_card_id")
                        val errorCardId = uri.getQueryParameterSafe("error_card_id")
                        // DivKit state views are chosen when at least one card id is given, and
                        // the other id may stay null. With neither id, None is used.
                        if (loadingCardId == null && errorCardId == null) {
                            StateViewsProviderConfig.None
                        } else {
                            StateViewsProviderConfig.DivKit(
                                loadingCardId = loadingCardId,
                                errorCardId = errorCardId
                            )
                        }
                    }
                )

                val webViewFragmentActivity = webViewFragmentNavigator.activity

                val webViewFragment = webViewFragmentNavigator.findWebViewFragment()

                // When a fragment already exists, only the uri is used. The source, the two flags
                // and the card ids are not applied to it.
                if (webViewFragment != null) {
                    // If uri was absent or rejected by getLoadableUriQueryParameter, nothing is
                    // loaded. Otherwise loadUrl gets an empty map as its second argument.
                    webViewFragmentArgs.uri?.let {
                        val webViewFacade =
                            (webViewFragment.webViewFragmentViewModel.mQrRecognizerFactory as e0).h as WebViewFacade?
                        (webViewFacade as WebViewImpl?)?.loadUrl(it, emptyMap(), true)
                    }
                } else {
                    // After its first inflate the stub leaves the view hierarchy, so later lookups
                    // return null and the safe calls skip inflation while the container stays.
                    val viewStub: ViewStub? =
                        webViewFragmentActivity.findViewById(R.id.webview_fragment_container_stub)
                    viewStub?.layoutResource = R.layout.webview_fragment_container
                    viewStub?.inflate()

                    // The fragment replaces whatever is in the inflated container. The named back
                    // stack entry is what "close" pops. The four animations are, in order, enter,
                    // exit, pop enter and pop exit.
                    val fragmentTransaction = webViewFragmentActivity.supportFragmentManager.beginTransaction()
                    fragmentTransaction
                        .setReorderingAllowed(true)
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                        .replace(
                            R.id.webview_fragment_container,
                            WebViewFragment::class.java,
                            Bundle().apply {
                                // The config reaches WebViewFragment as a Parcelable argument
                                // under this key.
                                putParcelable("web_view_fragment_config", webViewFragmentArgs)
                            }
                        )
                        .addToBackStack("web_view_back_stack")
                        .commit()
                }
            }

            "hide" -> {
                // Hide and show only change the visibility of the fragment's view, and the
                // fragment keeps its back stack entry. A missing fragment or view is ignored.
                webViewFragmentNavigator.findWebViewFragment()?.view?.let { _Collections.gone(it) }
            }

            "show" -> {
                webViewFragmentNavigator.findWebViewFragment()?.view?.visibility = View.VISIBLE
            }

            "close" -> {
                // Popping by name with POP_BACK_STACK_INCLUSIVE removes the web view entry and
                // every entry added above it. The pop is asynchronous, and it is skipped when no
                // fragment is found.
                webViewFragmentNavigator.findWebViewFragment()?.let {
                    webViewFragmentNavigator.activity.supportFragmentManager.popBackStack(
                        "web_view_back_stack",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }

            "load_uri" -> {
                val loadUri = uri.getLoadableUriQueryParameter("uri")
                // A missing or rejected uri ends the action before any fragment lookup.
                if (loadUri == null) {
                    // Soft assertion: the message is only built when assertions are enabled.
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.toString()
                    }
                    return
                }

                // Unlike "open", this action never creates a fragment, so without one the request
                // is dropped.
                val webViewFragment = webViewFragmentNavigator.findWebViewFragment() ?: return
                val webViewFacade =
                    (webViewFragment.webViewFragmentViewModel.mQrRecognizerFactory as e0).h as WebViewFacade?
                (webViewFacade as WebViewImpl?)?.loadUrl(loadUri, emptyMap(), true)
            }

            "go_back" -> {
                webViewFragmentNavigator.findWebViewFragment()?.let {
                    // A null facade returns from handle, not just from this block.
                    val webViewFacade =
                        (it.webViewFragmentViewModel.mQrRecognizerFactory as e0).h as WebViewFacade? ?: return
                    val webViewImpl = webViewFacade as WebViewImpl
                    // Going back is attempted only when the web view reports earlier history, so
                    // an empty history does nothing.
                    if (webViewImpl.canGoBack()) {
                        webViewImpl.texturedWebContentsController.mWebContentsStateHolder.webContents
                            .navigationController.goBack()
                    }
                }
            }

            "reload" -> {
                // As in "go_back", a null facade returns from handle. No history check is needed
                // before reloading.
                webViewFragmentNavigator.findWebViewFragment()?.let {
                    val webViewFacade =
                        (it.webViewFragmentViewModel.mQrRecognizerFactory as e0).h as WebViewFacade? ?: return
                    (webViewFacade as WebViewImpl).texturedWebContentsController.mWebContentsStateHolder.webContents
                        .navigationController.reload(false)
                }
            }

            else -> {
                // Soft assertion for an unknown or missing host.
                if (!DBUtilApp.assertsAreIgnored()) {
                    uri.host
                }
            }
        }
    }
}
