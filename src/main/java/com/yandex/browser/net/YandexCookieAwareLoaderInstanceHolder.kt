package com.yandex.browser.net

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper

/**
 * Holds what YandexCookieAwareDispatcher.withCookies hands to its block.
 */
class YandexCookieAwareLoaderInstanceHolder {

    /** The helper the cookies were read through, and the cookies read for each url. */
    data class Cookies(
        val helper: CookieHelper,
        val cookies: Map<String, YandexCookieAwareDispatcher.YandexCookies>,
    )
}
