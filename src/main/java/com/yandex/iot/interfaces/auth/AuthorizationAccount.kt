/*
 * Holds one account's profile and status data as a value object, keeping the PassportAccountInfo
 * it came from in raw, with a readable toString.
 */
package com.yandex.iot.interfaces.auth

import com.yandex.auth.browser.api.account.PassportAccountInfo

/**
 * Fields marked JvmField are plain public fields to Java callers, while the others are reached
 * through getters; generated equality compares every field, raw included.
 */
data class AuthorizationAccount(
    @JvmField val uid: AuthorizationUid,
    @JvmField val primaryDisplayName: String,
    val secondaryDisplayName: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val nativeDefaultEmail: String?,
    @JvmField val avatarUrl: String?,
    val isAuthorized: Boolean,
    val hasPlus: Boolean,
    val type: Int,
    val machineReadableLogin: String?,
    val raw: PassportAccountInfo
) {
    override fun toString(): String {
        // The account type code is printed by its name
        val typeName = when (type) {
            1 -> "PORTAL"
            2 -> "LITE"
            3 -> "SOCIAL"
            4 -> "PDD"
            5 -> "PHONISH"
            6 -> "MAILISH"
            7 -> "MUSIC_PHONISH"
            8 -> "CHILDISH"
            9 -> "UNDEFINED"
            else -> "null"
        }
        // The raw object is printed through its own toString.
        return "AuthorizationAccount(uid=$uid, primaryDisplayName=$primaryDisplayName, " +
            "secondaryDisplayName=$secondaryDisplayName, firstName=$firstName, lastName=$lastName, " +
            "nativeDefaultEmail=$nativeDefaultEmail, avatarUrl=$avatarUrl, isAuthorized=$isAuthorized, " +
            "hasPlus=$hasPlus, type=$typeName, machineReadableLogin=$machineReadableLogin, raw=$raw)"
    }
}
