/*
 * Preloads an Alice web page in the background once the browser's deferred start fires, if a
 * feature flag enables it. A coroutine checks the flag and Alice availability, then reads the
 * prerender URL from a flag parameter. It picks a matcher from the flag's custom matchers, or a
 * builtin one for that URL. It then wraps callbacks built around that matcher in an AlicePreload,
 * loads the URL into its preload view and offers it to alicePreloadController.
 */
package com.yandex.browser.lib.alice.prerender

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.theme.dark.DarkTheme
import kotlinx.coroutines.launch

public class AlicePrerender(
    activity: YandexBrowserMainActivity,
    private val webPagePreloadScheduler: `Yatagan$PilotServiceComponent$ProviderImpl`,
    private val alicePreloadController: AlicePreloadController,
    private val customMatcher: AlicePrerenderMatcher,
    private val darkTheme: DarkTheme,
    secureRandom: `Registry$1`,
    private val aliceAvailabilityHelper: ActivityHolder
) : DeferredActivityStart {
    private val activity: FragmentActivity = activity

    public companion object {
        @JvmStatic
        public fun getPrerenderUrl(): Uri {
            val feature: Feature = Features.ALICE_PRERENDER
            // When the feature is off, the empty string parses to an empty Uri, so callers must
            // check the result before using it.
            return Uri.parse(
                if (feature.isEnabled()) feature.getStringParamUnchecked("prerender_url") else ""
            )
        }
    }

    override fun onDeferredBrowserStart() {
        // Running on lifecycleScope cancels the work if the activity is destroyed before it
        // finishes.
        activity.lifecycleScope.launch {
            val feature: Feature = Features.ALICE_PRERENDER
            if (!feature.isEnabled()) {
                return@launch
            }
            if (!aliceAvailabilityHelper.isAliceAvailable) {
                return@launch
            }
            val prerenderUrl: Uri = getPrerenderUrl()
            // If the flag is on but prerender_url is empty, this throws IllegalArgumentException
            // inside the coroutine.
            require(prerenderUrl.toString().isNotEmpty()) { "URL == Uri.EMPTY" }
            // A string such as a bare host parses with a null scheme and is rejected here.
            require(prerenderUrl.scheme != null) { "URL must have scheme" }
            val uri: String = prerenderUrl.toString()
            // Custom matchers from the flag win; with neither a custom nor a builtin matcher,
            // nothing is preloaded.
            val matcher: MatchingMethod = feature.getMatcherByParameter("prerender_custom_matchers")
                ?: BrowserAlicePrerenderMatchers.getBuiltinMatcher(uri)
                ?: return@launch
            val callbacks = AlicePreloadCallbacks(
                webPagePreloadScheduler,
                AlicePreloadIntent.DEFAULT,
                customMatcher,
                darkTheme,
                SwearParser(),
                matcher
            )
            val address = AlicePreload(darkTheme, NativeTabs.Document(callbacks = callbacks))
            // The view must already hold a WebView before loadUrl, otherwise checkNotNull throws
            // IllegalStateException.
            checkNotNull(address.preloadView().getWebView()) { "Preload view should be initialized" }
            address.preloadView().loadUrl(prerenderUrl.toString())
            alicePreloadController.offerPreload(address)
        }
    }
}
