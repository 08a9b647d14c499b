@file:JvmName("TypesJVMNavigationKt")

package kotlin.reflect

import android.net.Uri
import android.text.TextUtils
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.root.MainRoot

// Moved, body unchanged, out of TypesJVMAppKt's companion (whose Compose functions stood in
// compiled form); a file of its own, so that the helpers beside it don't wait on its body.

fun shouldQueryPageUrlOnNavigation(url: String?): Boolean {
    if (!TextUtils.isEmpty(url) && UrlUtils.hasHttpOrHttpsScheme(url)) {
        val rawHost = UrlUtils.getRawHostForUri(url)
        // True only for an http(s) URL with a non-empty host that is not localhost, not an
        // IPv4 or IPv6 literal, and has no explicit port (-1). The URL must also not be a
        // Yandex search URL. Any other URL, including null or empty, gives false.
        if (!TextUtils.isEmpty(rawHost) && !TextUtils.equals("localhost", rawHost) &&
            !UrlUtils.IPV4_IPV6_PATTERN.matcher(rawHost).find() && Uri.parse(url).port == -1 &&
            !(MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                .cacheSearchEnginesManagerWrapper().isYandexSearchUrl(url)
        ) {
            return true
        }
    }
    return false
}
