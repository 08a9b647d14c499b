package com.yandex.auth.browser.api

/** A one-time authorization code that passport issued. */
interface PassportCodeInfo {
    val value: String
}
