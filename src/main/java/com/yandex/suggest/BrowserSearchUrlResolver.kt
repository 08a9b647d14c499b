/*
 * Treats a URL as a Yandex search URL when its scheme is viewport or UrlUtils accepts its string
 * form.
 */
package com.yandex.suggest

import android.net.Uri

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.suggest.statistics.UrlResolver

class BrowserSearchUrlResolver : UrlResolver {
    override fun isYandexSearchUrl(url: Uri) = "viewport" == url.scheme || UrlUtils.isYandexSearchUrl(url.toString())
}
