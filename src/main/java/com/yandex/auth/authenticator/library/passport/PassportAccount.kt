/*
 * Holds the fields of a passport account and converts them on demand into the cross-platform
 * account model. The conversion folds the three 2FA flags into a single PassportTwoFactorAuthType
 * and wraps uid, login and avatar URL in model types. The name, email, account-name strings and
 * the pictures-login flag pass through unchanged.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.library.ui.utils.from
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.passport.PassportTwoFactorAuthType
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportUid

/**
 * As a data class, instances with equal fields compare equal, and copy() can change single flags
 * before conversion.
 */
data class PassportAccount(
    val uid: PassportUid,
    val accountType: PassportAccountType,
    val machineReadableLogin: String?,
    val displayName: String,
    val avatarUrl: String?,
    val nativeDefaultEmail: String?,
    val firstName: String?,
    val lastName: String?,
    val androidAccountName: String?,
    val is2faEnabled: Boolean,
    val isRfc2faEnabled: Boolean,
    val isSms2faEnabled: Boolean,
    val isPicturesLoginSupported: Boolean,
    val isAuthorized: Boolean,
) {

    /**
     * This is a getter, not a stored value, so each read builds a new model object from the
     * current fields and nothing is cached.
     */
    internal val xplatPassportAccount: com.yandex.auth.authenticator.passport.PassportAccount get() {
        // The combined type is computed once here because it is used both as a field and in the UI
        // availability check below.
        val twoFactorAuthType = PassportTwoFactorAuthType.from(
            is2faEnabled,
            isRfc2faEnabled,
            isSms2faEnabled
        )

        // accountType and isAuthorized are not carried over; they only decide
        // isAvailableForShowingInUi. A null login or avatar stays null instead of being wrapped.
        return com.yandex.auth.authenticator.passport.PassportAccount(
            uid = Uid.from(uid),
            machineReadableLogin = machineReadableLogin?.let(::Login),
            displayName = displayName,
            avatarUrl = avatarUrl?.let(Uri.Companion::from),
            nativeDefaultEmail = nativeDefaultEmail,
            firstName = firstName,
            lastName = lastName,
            androidAccountName = androidAccountName,
            twoFactorAuthType = twoFactorAuthType,
            isPicturesLoginSupported = isPicturesLoginSupported,
            // Only authorized portal or child accounts not on YANDEX_1_5 qualify
            isAvailableForShowingInUi = isAuthorized &&
                accountType in arrayOf(
                PassportAccountType.PORTAL,
                PassportAccountType.CHILDISH
            ) && twoFactorAuthType != PassportTwoFactorAuthType.YANDEX_1_5
        )
    }
}
