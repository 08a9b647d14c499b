/*
 * Holds the settings used to create a web view as an immutable data class. Only the activity and
 * the intent request tracker must be given, and every other value has a default, so callers can
 * pass just the options they change.
 */
package com.yandex.browser.content

import android.app.Activity
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeStub
import org.chromium.ui.base.IntentRequestTrackerImpl

data class WebViewCreateParams constructor(
    val activity: Activity,
    val intentRequestTracker: IntentRequestTrackerImpl,
    val isInitiallyHidden: Boolean = false,
    val incognito: Boolean = false,
    val preinitRenderer: Boolean = false,
    val dedicatedUrl: String? = null,
    private val startLoading: Boolean = false,
    val darkTheme: DarkTheme = DarkThemeStub(),
    val client: WebViewFacade.Client? = null,
    val urlOpenedTypeTag: Int? = null,
    val tryUsePreloaded: Boolean = false,
    val backgroundColor: Int = -1,
    val source: String? = null) {

    /**
     * Prints every constructor value in name=value form, including the private startLoading, which
     * has no public getter.
     */
    override fun toString(): String {
        return "WebViewCreateParams(activity=$activity, intentRequestTracker=$intentRequestTracker, isInitiallyHidden=$isInitiallyHidden, incognito=$incognito, preinitRenderer=$preinitRenderer, dedicatedUrl=$dedicatedUrl, startLoading=$startLoading, darkTheme=$darkTheme, client=$client, urlOpenedTypeTag=$urlOpenedTypeTag, tryUsePreloaded=$tryUsePreloaded, backgroundColor=$backgroundColor, source=$source)"
    }
}
