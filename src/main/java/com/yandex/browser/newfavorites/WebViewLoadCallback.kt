package com.yandex.browser.newfavorites

/**
 * What a [NavigationWaiter] built with it (kind 0) runs once, when the page stops loading.
 */
fun interface WebViewLoadCallback {
    fun invoke()
}
