package com.yandex.alicekit.core.auth

/**
 * The signed-in account: its display name, uid and the environment the uid belongs to.
 */
class AccountInfo(
    @JvmField val displayName: String,
    @JvmField val uid: Long,
    @JvmField val environment: Int,
) {
    /** True for the same account: equal uid in the same environment. */
    fun identicalTo(other: AccountInfo?): Boolean =
        other != null && uid == other.uid && environment == other.environment
}
