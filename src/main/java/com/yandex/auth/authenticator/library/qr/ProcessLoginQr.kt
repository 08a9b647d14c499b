/*
 * Turns a scanned login QR code into navigation toward a magic-login screen. process parses the
 * barcode's raw value into a URI and then a login invite (a track id plus an optional login). If
 * either step fails, it logs a metrics event and returns an error. Otherwise it branches on where
 * the scan happened. Both branches return Success at once and do their store lookups, passport
 * binding checks, optional relogin and navigation later, in a coroutine on the main scope, so the
 * returned result never says whether navigation happened.
 */
package com.yandex.auth.authenticator.library.qr

import com.google.mlkit.vision.barcode.common.Barcode
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.invite.LoginInvite
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.MainScope
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.library.ui.utils.toPassportTheme
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.asId
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.findByMachineReadableLogin
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.settings.ThemeSettings
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProcessLoginQr(
    private val store: MainStore,
    private val navigator: Navigator,
    private val reporter: IMetricaReporter,
    private val passportManager: PassportManager,
    private val passwordLoginImplementation: PassportLoginImplementation,
    private val passportLoginExecutor: PassportLoginExecutor,
    private val appThemeSettings: ThemeSettings,
    @MainScope private val mainScope: CoroutineScope,
) {

    /**
     * The id picks the account the QR screen was opened for; the pin is passed to MagicLogin only
     * on the account-QR path.
     */
    class Config(
        val id: Id,
        val pin: String,
    )

    companion object {
        /**
         * This is a getter, so each read builds a new error object instead of sharing one
         * instance.
         */
        val ERROR_MESSAGE: QrReadingResult.QrReadingError
            get() = QrReadingResult.QrReadingError(
                R.string.yandex_key_incorrect_login_qr_code,
                R.string.yandex_key_login_with_password,
            )
    }

    fun process(barcode: Barcode, qrPlace: QrPlace): QrReadingResult {
        // A null raw value, an unparsable URI and a malformed invite all lead to the same error
        // result and metrics event.
        val inviteUri = barcode.rawValue?.let { Uri.from(it) } ?: return qrReadingError(barcode)
        val (trackId, login) = LoginInvite.from(inviteUri) ?: return qrReadingError(barcode)

        return when (qrPlace) {
            // AddAccount and LoginQr are handled alike; only AccountQr carries a config.
            QrPlace.AddAccount, QrPlace.LoginQr -> processFromLoginQr(trackId, login)
            is QrPlace.AccountQr -> processFromAccountQr(barcode, trackId, login, qrPlace)
        }
    }

    // If login from qr is in store, then open magic login for that account.
    // If login from qr is not in store, then pop to root and log in with login from qr.
    private fun processFromAccountQr(
        barcode: Barcode,
        trackId: TrackId,
        login: Login?,
        qrPlace: QrPlace.AccountQr,
    ): QrReadingResult {
        // Finds the screen's account id, checking Yandex accounts in the store before passport
        // accounts. If neither has the config id, the scan is rejected before any coroutine
        // starts.
        val magicLoginAccount = (
                store.state.accounts.filterIsInstance<Account.Yandex>().findById(qrPlace.config.id)?.id
                    ?: store.state.passportAccounts.findById(qrPlace.config.id)?.uid?.asId()
                    ?: return qrReadingError(barcode)
                )
        // The login is looked up in the opposite order to the id: passport accounts first, then
        // Yandex accounts.
        val magicLoginAccountLogin = store.state.passportAccounts.findById(qrPlace.config.id)?.machineReadableLogin
            ?: (store.state.accounts.filterIsInstance<Account.Yandex>().findById(qrPlace.config.id) as? Account.Yandex)?.machineReadableLogin
            ?: return qrReadingError(barcode)

        mainScope.launch {
            // This is the uid of a stored account matching the QR login, counted only if it passes
            // the supported-login-type checks below. It is null when the invite has no login.
            val uidByLogin = login?.let {
                store.state.accounts.filterIsInstance<Account.Yandex>()
                    .accountWithSupportedLoginType(login)?.uid ?: store.state.passportAccounts.passportAccountWithSupportedLoginType(
                    login,
                )?.uid
            }

            // The QR names a login with no usable local account, so the back stack is cleared and
            // a password relogin runs. If it succeeds, magic login opens for the new uid without
            // the screen's pin.
            if (uidByLogin == null && login != null) {
                navigator.popToRoot()
                val uid = passportLoginExecutor.reloginWithLogin(
                    passwordLoginImplementation,
                    login,
                    appThemeSettings.appTheme.toPassportTheme(),
                )
                uid?.let {
                    navigator.navigateTo(Screen.MagicLogin(uid.asId(), trackId))
                }
            } else {
                val uidId = uidByLogin?.asId()
                // Stays on the screen's account when no other account matched, when the match is
                // that same account, or when its login text equals the QR login.
                if (uidId == null || uidId == magicLoginAccount || magicLoginAccountLogin.toString() == login.toString()) {
                    navigator.navigateTo(Screen.MagicLogin(magicLoginAccount, trackId, qrPlace.config.pin))
                } else {
                    // Here the QR login belongs to a different stored account, so magic login
                    // opens for that account but still gets this screen's pin.
                    navigator.navigateTo(Screen.MagicLogin(uidId, trackId, qrPlace.config.pin))
                }
            }
        }

        return QrReadingResult.Success
    }

    // Without login, open account selection.
    // If login from qr is in store, then open magic login for it; otherwise log in with login from qr.
    private fun processFromLoginQr(trackId: TrackId, login: Login?): QrReadingResult {
        mainScope.launch {
            if (login == null) {
                // An invite without a login gives no account to jump to, so the user chooses one.
                navigator.navigateTo(Screen.AccountSelection(trackId, login))
                return@launch
            }

            // Yandex accounts are checked first; a passport account is used only if none of them
            // match.
            val id = store.state.accounts.filterIsInstance<Account.Yandex>()
                .accountWithSupportedLoginType(login)?.id
                ?: store.state.passportAccounts.passportAccountWithSupportedLoginType(login)?.uid?.asId()

            val magicLogin = id?.let { Screen.MagicLogin(it, trackId) }
            if (magicLogin != null) {
                navigator.navigateTo(magicLogin)
                return@launch
            }

            navigator.popToRoot()
            val uid = passportLoginExecutor.reloginWithLogin(
                passwordLoginImplementation,
                login,
                appThemeSettings.appTheme.toPassportTheme(),
            )
            uid?.let {
                navigator.navigateTo(Screen.MagicLogin(uid.asId(), trackId))
            }
        }

        return QrReadingResult.Success
    }

    private suspend fun List<Account.Yandex>.accountWithSupportedLoginType(login: Login): Account.Yandex? {
        val account = findByMachineReadableLogin(login) ?: return null
        // A V1 account is accepted as soon as it is found. A V2 account is accepted only if it has
        // a uid and the passport manager reports it bound to that login.
        return when (account.version) {
            Account.Yandex.Version.V1 -> account
            Account.Yandex.Version.V2 -> account.takeIf {
                val uid = it.uid
                uid != null && passportManager.isBoundToPassport(uid, it.machineReadableLogin)
            }
        }
    }

    private suspend fun List<PassportAccount>.passportAccountWithSupportedLoginType(login: Login): PassportAccount? {
        val account = findByMachineReadableLogin(login) ?: return null
        return account.takeIf { passportManager.isBoundToPassport(it.uid, it.machineReadableLogin) }
    }

    private fun qrReadingError(barcode: Barcode): QrReadingResult.QrReadingError {
        val error = ERROR_MESSAGE
        // Logs a failed LoginWithQrResult with reason incorrect_uri and the raw barcode text,
        // which may be null.
        reporter.log(
            MetricaEvents.LoginWithQrResult(
                false,
                MetricaEvents.LoginWithQrResult.Details(reason = "incorrect_uri", uri = barcode.rawValue),
            ),
        )
        return error
    }
}
