/*
 * Common account model built from either a PassportAccount or an Account.Yandex entry, so callers
 * handle both sources alike. Both converters are companion-scoped extensions, so callers bring
 * them into scope with with(YandexAccount) before calling convertToCommon(). Login is required,
 * while uid, machine-readable login, avatar and display name may be null.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.passport.login

data class YandexAccount(
    val uid: Uid?,
    val login: Login,
    val machineReadableLogin: Login?,
    val avatarUrl: Uri?,
    val displayName: String?
) {

    companion object {

        fun PassportAccount.convertToCommon(): YandexAccount {
            return YandexAccount(
                uid = uid,
                login = login(),
                machineReadableLogin = machineReadableLogin,
                avatarUrl = avatarUrl,
                displayName = displayName
            )
        }

        /**
         * The source's image field becomes avatarUrl.
         */
        fun Account.Yandex.convertToCommon(): YandexAccount {
            return YandexAccount(
                uid = uid,
                login = login,
                machineReadableLogin = machineReadableLogin,
                avatarUrl = image,
                displayName = displayName
            )
        }
    }
}
