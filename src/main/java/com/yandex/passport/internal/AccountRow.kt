package com.yandex.passport.internal

/**
 * An account as the system account manager stores it: its name, and the strings kept in the
 * account's data. The last three are values that older versions stored and newer ones only read.
 */
data class AccountRow(
    val name: String,
    val masterTokenValue: String?,
    val uidString: String?,
    val userInfoBody: String?,
    val userInfoMeta: String?,
    val stashBody: String?,
    val accountType: String?,
    val affinity: String?,
    val extraDataBody: String?,
)
