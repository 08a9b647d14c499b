/*
 * Puts the accounts provider, the login handler and the track payload provider behind one object
 * by delegating to them, and adds account lookups on top. Each query first resolves a Passport
 * account by its uid, converted for the configured environment. If that finds nothing, it tries
 * the machine-readable login, then reads the account's token validity or picture-login support.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.YandexAccount
import com.yandex.auth.authenticator.models.version
import com.yandex.passport.api.KPassportEnvironment

/**
 * Implements all three interfaces by forwarding every call to the matching constructor argument.
 */
@Suppress("TooManyFunctions")
@KeyScoped
class PassportManager(
    private val passportAccountsProvider: PassportAccountsProvider,
    private val passportAccountLoginHandler: IPassportAccountLoginHandler,
    private val passportTrackPayloadProvider: PassportTrackPayloadProvider,
    private val environment: KPassportEnvironment,
) : PassportAccountsProvider by passportAccountsProvider,
    IPassportAccountLoginHandler by passportAccountLoginHandler,
    PassportTrackPayloadProvider by passportTrackPayloadProvider {

    enum class Features { QR, PICTURES }

    private suspend fun getAccountBoundToPassport(account: YandexAccount): PassportAccount? {
        return getAccountByUidOrMachineReadableLogin(
            account.uid,
            account.machineReadableLogin
        )
    }

    // Falls back to the login lookup when no account is found by uid.
    private suspend fun getAccountByUidOrMachineReadableLogin(
        uid: Uid?,
        machineReadableLogin: Login?,
    ): PassportAccount? {
        // A null uid skips this lookup, and a failed lookup becomes null through getOrNull; either
        // way control falls through to the login lookup.
        val foundByUid = uid?.let {
            passportAccountsProvider.getAccount(it.passportUid(environment)).getOrNull()
        }
        // The login is looked up by its string form; with both arguments null the result is null.
        return foundByUid ?: machineReadableLogin?.let {
            passportAccountsProvider.getAccount(it.toString()).getOrNull()
        }
    }

    private suspend fun isXTokenValid(account: PassportAccount): Boolean {
        // A failed check and a null result both count as invalid.
        return passportAccountsProvider.isXTokenValid(account.uid).getOrNull() ?: false
    }

    /**
     * QR is always included and PICTURES only for V2, so a non-V2 account gets just {QR}.
     */
    fun getFeaturesAvailableForAccount(account: Account.Yandex): Set<Features> {
        return buildSet {
            add(Features.QR)
            val isVersionV2 = account.version == Account.Yandex.Version.V2
            if (isVersionV2) add(Features.PICTURES)
        }
    }

    /**
     * Returns false when no account is found, without checking any token.
     */
    suspend fun isBoundToPassport(uid: Uid?, machineReadableLogin: Login?): Boolean {
        val passportAccount =
            getAccountByUidOrMachineReadableLogin(uid, machineReadableLogin) ?: return false
        return isXTokenValid(passportAccount)
    }

    /**
     * Needs only a found account with picture login supported; token validity is not checked.
     */
    suspend fun isPicturesLoginEnabled(uid: Uid?, machineReadableLogin: Login?): Boolean {
        val passportAccount =
            getAccountByUidOrMachineReadableLogin(uid, machineReadableLogin)
        return passportAccount != null && passportAccount.isPicturesLoginSupported
    }
}
