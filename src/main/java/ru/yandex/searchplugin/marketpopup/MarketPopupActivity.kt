/*
 * Receives an external intent carrying a target URL and an optional fallback URL, checks the URL's
 * host and path against regular expressions read once from shared preferences, and hands matching
 * URLs to the component's URI handler manager. A missing target, a non-matching URL or a URL the
 * handler rejects is logged, the fallback URL (if any) is opened through a VIEW intent, and the
 * activity finishes. The dependency component is built lazily around this activity and its
 * delegate. Its logger's delayed handler is armed in onPause and cancelled in onStop.
 */
package ru.yandex.searchplugin.marketpopup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.base.utils.YandexTldUtils
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.yazeka.R
import org.chromium.ui.base.ViewUtils
import yads.DelayedTaskHandler
import java.util.regex.Pattern

class MarketPopupActivity : Activity() {

    /**
     * Set from each handled intent's extras; it is null when the extra is absent, which makes the
     * fallback step do nothing.
     */
    var fallbackUrl: String? = null

    val progressView: View by lazy(LazyThreadSafetyMode.NONE) {
        layoutInflater.inflate(R.layout.market_popup_activity, null)
    }
    val delegate = MarketPopupActivityDelegate(this)
    /**
     * Created on first access without synchronization; every shown access comes from lifecycle
     * callbacks or from handleIntent called by them.
     */
    val component: `Yatagan$MarketPopupActivityComponent` by lazy(LazyThreadSafetyMode.NONE) {
        `Yatagan$MarketPopupActivityComponent`(this, delegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // Lets the window extend beyond the screen bounds.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The message with code 2 is posted after 1000 ms only when the logger's request time is
        // less than 10000 ms old. onStop removes it, so it is delivered only if the activity is
        // not stopped within that second.
        val logger: NetworkRequest = component.cacheMarketPopupLogger()
        if (System.currentTimeMillis() - logger.requestTime < 10000)
            (logger.updateCause as DelayedTaskHandler).sendEmptyMessageDelayed(2, 1000)
    }

    override fun onStop() {
        super.onStop()
        (component.cacheMarketPopupLogger().updateCause as DelayedTaskHandler).removeMessages(2)
    }

    fun handleIntent(intent: Intent?) {
        // A null intent and a missing extra both give an empty string, so the check below treats
        // them alike.
        val targetUrl: String = intent?.getStringExtra("targetUrl") ?: ""

        if (intent == null || targetUrl.isEmpty()) {
            component.cacheMarketPopupLogger().logAdSdkUrlNotHandled(targetUrl)
            finish()
            return
        }

        component.cacheMarketPopupLogger().logsProvider.logMetricaEvent(
                "adsk_store_intent_received",
                mapOf("url" to targetUrl)
        )

        fallbackUrl = intent.getStringExtra("fallbackUrl")

        val uri = Uri.parse(targetUrl)

        // Scheme, port, query and fragment are dropped, so a URL with host h and path /p is
        // checked as "h/p". A null host or path becomes the text "null" through Kotlin string
        // concatenation.
        val uriForWhitelistCheck = uri.host + uri.path

        // The whitelist patterns are parsed once and then kept for later intents
        if (ViewUtils.whitelist == null) {
            // Entries are separated by single spaces. The value "default" expands to five host
            // patterns built on the current TLD pattern, each allowing any path. An empty stored
            // value yields one empty pattern, which matches only an empty string.
            ViewUtils.whitelist = getSharedPreferences("MarketPopupFromExternalCallerFeature", 0)
                    .getString("whitelist", "")
                    .let {
                        if (it == "default") {
                            val tldPattern = YandexTldUtils.tldConfig.tldPattern
                            "an\\.yandex\\.${tldPattern}(/.*)? " +
                            "bs\\.yandex\\.${tldPattern}(/.*)? " +
                            "adsdk\\.yandex\\.${tldPattern}(/.*)? " +
                            "yabs\\.yandex\\.${tldPattern}(/.*)? " +
                            "redirect\\.appmetrica\\.yandex\\.${tldPattern}(/.*)?"
                        } else it
                    }
                    ?.split(" ")
                    ?.toList()
                    ?.mapTo(ArrayList()) { Pattern.compile(it) }
        }

        @Suppress("UNCHECKED_CAST")
        val whitelist = ViewUtils.whitelist as List<Pattern>?
        if (whitelist != null && whitelist.any { pattern ->
            pattern.matcher(uriForWhitelistCheck).matches()
        }) {
            component.accessUriHandlerManager().handleNavigationWithResult(this, uri, 35)
                .let { result ->
                if (result == UriHandlerResult.NOT_HANDLED) {
                    component.cacheMarketPopupLogger().logAdSdkUrlNotHandled(targetUrl)
                    tryOpenFallbackUrlInExternalBrowser(fallbackUrl)
                    finish()
                }
            }
        } else {
            component.cacheMarketPopupLogger().logsProvider.logMetricaEvent(
                    "adsk_store_url_not_in_whitelist",
                    mapOf("url" to targetUrl)
            )
            tryOpenFallbackUrlInExternalBrowser(fallbackUrl)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored and the activity stays open.
        if (requestCode == 1033) {
            finish()
        }
    }

    fun tryOpenFallbackUrlInExternalBrowser(fallbackUrl: String?) {
        // A null or blank fallback URL is skipped without logging; otherwise the open is logged
        // before the VIEW intent is started as a new task.
        fallbackUrl?.takeIf(String::isNotBlank)?.let { url ->
            component.cacheMarketPopupLogger().logsProvider.logMetricaEvent(
                    "adsk_store_fallback_url_opened",
                    mapOf("url" to url)
            )
            tryStartActivityNewTask(
                    this,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ) {}
        }
    }
}
