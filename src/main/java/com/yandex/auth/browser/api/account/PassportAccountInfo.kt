/*
 * Describes one passport account as the browser sees it: its uid within an environment, its kind,
 * the names to display, profile flags and the Android system account tied to it.
 */
package com.yandex.auth.browser.api.account

import android.accounts.Account

/** What the browser knows of a passport account. */
interface PassportAccountInfo {
    /**
     * Holds the environment as well as the number, so the same number can name different accounts
     * in production and testing.
     */
    val uid: AccountUid
    val accountType: PassportAccountInfoType
    /**
     * Never null, unlike the secondary name, so it can always be shown.
     */
    val primaryDisplayName: String
    val secondaryDisplayName: String?
    val machineReadableLogin: String?
    val nativeDefaultEmail: String?
    val firstName: String?
    val lastName: String?
    val hasPlus: Boolean
    val isStaff: Boolean
    val isAvatarEmpty: Boolean
    val avatarUrl: String?
    val androidAccount: Account
    val isAuthorized: Boolean
    val is2faEnabled: Boolean
    val isBrowserAccount: Boolean
}
