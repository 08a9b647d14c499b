/*
 * Holds a snapshot of an account's uid, email, names, avatar URL, Plus flag and child flag, built
 * directly or from a PassportAccountInfo. In the second case the email comes from
 * nativeDefaultEmail, the display name from primaryDisplayName, and the child flag from
 * PassportAccountUtils.isChild. equals and hashCode use all eight fields, so a change in any one
 * makes two snapshots unequal.
 */
package com.yandex.browser.lib.sync.onboarding

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.utils.PassportAccountUtils

class AccountInfo(
    val uid: AccountUid,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val avatarUrl: String?,
    val hasPlus: Boolean,
    val isChild: Boolean
) {
    constructor(accountInfo: PassportAccountInfo) : this(
        uid = accountInfo.uid,
        email = accountInfo.nativeDefaultEmail,
        firstName = accountInfo.firstName,
        lastName = accountInfo.lastName,
        displayName = accountInfo.primaryDisplayName,
        avatarUrl = accountInfo.avatarUrl,
        hasPlus = accountInfo.hasPlus,
        isChild = PassportAccountUtils.isChild(accountInfo)
    )

    /**
     * Two null values of the same nullable field count as equal, so accounts with no avatar URL
     * can still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInfo) return false

        if (uid != other.uid) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (displayName != other.displayName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (hasPlus != other.hasPlus) return false
        if (isChild != other.isChild) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the multiplier 31, and a null string adds 0. For
     * example, with every string null, each of the five steps just multiplies the running value by
     * 31. Because the same eight fields feed equals, equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + hasPlus.hashCode()
        result = 31 * result + isChild.hashCode()
        return result
    }

    /**
     * The output contains the email and names as they are stored, so anything that prints it shows
     * them too.
     */
    override fun toString(): String {
        return "AccountInfo(uid=$uid, email=$email, firstName=$firstName, lastName=$lastName, " +
                "displayName=$displayName, avatarUrl=$avatarUrl, hasPlus=$hasPlus, isChild=$isChild)"
    }
}
