/*
 * Pairs a cookie string with the URL whose host receives it.
 */
package com.yandex.pay.feature.webview.api.models

data class WebViewCookie(val url: String, val value: String)
