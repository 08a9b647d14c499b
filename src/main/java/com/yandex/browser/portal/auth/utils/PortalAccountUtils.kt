/*
 * Maps passport account data to portal account info. It detects placeholder avatars by pulling an
 * avatar id out of the avatar URL with one shared regex.
 */
@file:JvmName("PortalAccountUtils")

package com.yandex.browser.portal.auth.utils

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.browser.portal.auth.api.PortalAccountInfo

import java.util.regex.Pattern

/**
 * Returns null when the info is null.
 */
internal fun uidString(
    info: PortalAccountInfo?
): String? {
    return info?.uid?.toString()
}

// Group 1 holds the avatar id
private val AVATAR_URL_PATTERN_REGEX: Pattern by lazy(LazyThreadSafetyMode.NONE) { Pattern.compile("(?:/get-yapic)?/(.+)") }

/**
 * A missing avatar URL or a set empty flag counts as default. Otherwise only the id "0/0-0" does,
 * and an unmatched URL (null id) does not.
 */
internal fun PassportAccountInfo.isDefaultAvatar(): Boolean {
    val avatarUrl = avatarUrl

    if (avatarUrl == null || isAvatarEmpty) {
        return true
    }

    val avatarUrlMatcher = AVATAR_URL_PATTERN_REGEX.matcher(avatarUrl)
    val avatarId = if (avatarUrlMatcher.matches()) avatarUrlMatcher.group(1) else null

    return avatarId == "0/0-0"
}

internal fun PassportAccountInfo.toPortalAccountInfo(
    patternUrl: String,
    patternUrlRetina: String
): PortalAccountInfo {
    val avatarUrl = avatarUrl
    val avatarMatcher = avatarUrl?.let { AVATAR_URL_PATTERN_REGEX.matcher(it) }
    // Same extraction as isDefaultAvatar. A null or unmatched URL falls back to "0/0-0" below,
    // which isDefaultAvatar treats as default.
    val avatarId = avatarMatcher?.takeIf { it.matches() }?.let { it.group(1) }

    // A missing email, first name or last name becomes an empty string, and isChild is true only
    // for the CHILDISH account type.
    return PortalAccountInfo(
        uid = uid.value,
        passportEnv = patternUrl,
        passportTld = patternUrlRetina,
        login = androidAccount.name,
        displayName = primaryDisplayName,
        email = nativeDefaultEmail ?: "",
        avatarId = avatarId ?: "0/0-0",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        hasPlus = hasPlus,
        isChild = this.accountType == PassportAccountInfoType.CHILDISH,
        isStaff = this.isStaff
    )
}
