package com.yandex.browser.dashboard.dashboardservice.common.url

/**
 * Schemes of the browser's own pages (as UrlUtils.isBrowserUrl): dashboard urls with them are kept
 * as they are. Any other scheme reads as NOT_ALLOWED.
 */
enum class InternalScheme(@JvmField val asString: String) {
    BROWSER("browser"),
    CHROME("chrome"),
    NOT_ALLOWED(""),
}
