package com.yandex.auth.browser.api

/** Extra HTTP headers that passport's login and logout screens send. */
interface PassportPropertiesHeadersProvider {
    val headers: Map<String, String>
}
