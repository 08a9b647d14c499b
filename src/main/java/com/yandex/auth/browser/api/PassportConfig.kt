package com.yandex.auth.browser.api

/** The browser's passport settings. */
interface PassportConfig {
    /** True when the debug setting points passport at its testing environment. */
    fun isTestEnvEnabled(): Boolean
}
