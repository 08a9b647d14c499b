package com.yandex.auth.browser.api

/**
 * How an account lookup may use the cached accounts: as a fallback when passport can't be reached,
 * and whether the cache is read before passport is asked at all. The other values are what the
 * callers ask of the lookup: drop accounts with invalid tokens or marked removed, and include
 * affinity and profile accounts.
 */
data class PassportAccountsCacheParams(
    val shouldUseCache: Boolean = true,
    val isCacheFirst: Boolean = false,
    val filterInvalidTokens: Boolean = false,
    val filterRemovedAccounts: Boolean = false,
    val withAffinity: Boolean = false,
    val withProfile: Boolean = false,
)
