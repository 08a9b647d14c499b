package com.yandex.auth.browser.api

/**
 * How an account lookup may use the cached accounts: as a fallback when passport can't be reached,
 * and whether the cache is read before passport is asked at all.
 */
data class PassportAccountsCacheParams(
    val shouldUseCache: Boolean = true,
    val isCacheFirst: Boolean = false,
)
