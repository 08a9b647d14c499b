/*
 * Each dashboard item behaviour carries a function that gets a display hostname from a Uri, and
 * either function may return null.
 */
package com.yandex.browser.dashboard

import android.net.Uri
import com.yandex.browser.base.utils.UrlUtils

enum class DashboardItemBehaviour(
    val hostnameFormatStrategy: (Uri) -> String?,
) {
    DEFAULT(Uri::getHost),
    SQUARE(UrlUtils::getHostNameForTitle),
}
