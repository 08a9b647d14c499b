/*
 * Turns scanned barcodes into reading results and handles the manual-entry button for the screen
 * place the handler was created for. process asks QrResolver for the code's kind and hands it to
 * the matching processor. Account-add codes are parsed into an invite, run on the main scope and
 * awaited before process returns. uriBeingAdded and accountsAdded are shared between calls: the
 * flag drops scans while an add is running, and the set rejects a secret already added in this
 * session. prepare should run when a scanning session starts, because it logs the start event and
 * clears that state.
 */
package com.yandex.auth.authenticator.library.qr

import com.google.mlkit.vision.barcode.common.Barcode
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.invite.AuthenticationInviteParser
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.MainScope
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class QrHandler(
        private val navigator: Navigator,
        private val qrResolver: QrResolver,
        private val reporter: IMetricaReporter,
        private val processWebAuthNQr: ProcessWebAuthNQr,
        private val processLoginQr: ProcessLoginQr,
        private val processAccountAddQr: ProcessAccountAddQr,
        private val processPassportAuthQr: ProcessPassportAuthQr,
        private val authenticationInviteParser: AuthenticationInviteParser,
        @MainScope private val mainScope: CoroutineScope,
        private val qrPlace: QrPlace,
        private val openUri: (String) -> Boolean,
) {
    /**
     * Job of the account add in progress; it is set only between launch and cleanup, or until
     * prepare cancels it.
     */
    private var awaitingJob: Job? = null
    /**
     * Secrets of invites already accepted in this session; a repeated secret makes add return
     * false, so the scan ends in ERROR_MESSAGE.
     */
    private val accountsAdded = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * True while an account-add scan is being handled; compareAndSet in process sets it, and
     * cleanup, the ERROR and WEB_AUTH_N paths and prepare reset it.
     */
    private val uriBeingAdded = AtomicBoolean(false)

    /**
     * Runs after the add job has been joined, so the next add scan is accepted.
     */
    private fun cleanup() {
        awaitingJob = null
        uriBeingAdded.set(false)
    }

    /**
     * The AddAccount place gets this class's add-account error; both login places reuse
     * ProcessLoginQr's message.
     */
    private fun errorMsgFromPlace() = when (qrPlace) {
        QrPlace.AddAccount -> ERROR_MESSAGE
        is QrPlace.AccountQr,
        QrPlace.LoginQr -> ProcessLoginQr.ERROR_MESSAGE
    }

    /**
     * On an account's own QR screen, the Login button only returns to the previous screen.
     */
    private fun manualButtonAccountQr(type: ManualEntryButton) = when (type) {
        ManualEntryButton.Login -> {
            navigator.goBack()
            EntryButtonResult.Success
        }

        is ManualEntryButton.WebAuthN -> webAuthNManual(type)
    }

    private fun manualButtonAddAccount(): EntryButtonResult {
        navigator.navigateTo(Screen.ManualAddAccount, replaceSelf = true)
        return EntryButtonResult.Success
    }

    private fun manualButtonLogin(type: ManualEntryButton) = when (type) {
        ManualEntryButton.Login -> {
            navigator.navigateTo(Screen.AccountSelection())
            EntryButtonResult.Success
        }

        is ManualEntryButton.WebAuthN -> {
            webAuthNManual(type)
        }
    }

    /**
     * Success only when openUri reports that it handled the link; QrHandlerProvider's default
     * openUri always returns true.
     */
    private fun webAuthNManual(type: ManualEntryButton.WebAuthN): EntryButtonResult =
            if (openUri(type.uriString)) {
                EntryButtonResult.Success
            } else {
                EntryButtonResult.WebAuthNError
            }

    /**
     * AddAccount ignores the button type and always opens manual add in place of the scanner.
     */
    fun manualButtonTapped(type: ManualEntryButton) = when (qrPlace) {
        QrPlace.AddAccount -> manualButtonAddAccount()
        QrPlace.LoginQr -> manualButtonLogin(type)

        is QrPlace.AccountQr -> manualButtonAccountQr(type)
    }

    /**
     * Only the ADD, ERROR and WEB_AUTH_N branches touch uriBeingAdded; LOGIN and PASSPORT_AUTH_QR
     * leave it as it is.
     */
    fun process(barcode: Barcode): QrReadingResult = when (qrResolver.resolve(barcode)) {
        // Any null step in the chain below ends in ERROR_MESSAGE with the flag reset: no raw
        // value, an invite the parser rejects, or a secret already in accountsAdded. An accepted
        // secret stays in the set until prepare.
        QrResolver.QrType.ADD -> {
            // Scans arriving while an account is still being added are ignored
            if (!uriBeingAdded.compareAndSet(false, true))
                QrReadingResult.Success
            else
                barcode.rawValue?.let(Uri.Companion::from)?.let { uri ->
                    authenticationInviteParser.parse(uri)
                }?.takeIf { authenticationInvite ->
                    accountsAdded.add(authenticationInvite.secret.value)
                }?.let { authenticationInvite ->
                    awaitingJob?.cancel()
                    // The earlier job is cancelled first, so only one add is tracked at a time.
                    awaitingJob = mainScope.launch {
                        processAccountAddQr.process(authenticationInvite)
                    }

                    // Block until the account has been added
                    runBlocking { awaitingJob?.join() }
                    // Runs only after join, so scans arriving during the add keep seeing the flag
                    // set and are dropped.
                    cleanup()

                    QrReadingResult.Success
                }
                        ?: ERROR_MESSAGE.also { uriBeingAdded.set(false) }
        }

        // Resetting here keeps a failed scan from blocking later add scans.
        QrResolver.QrType.ERROR -> {
            uriBeingAdded.set(false)
            errorMsgFromPlace()
        }

        QrResolver.QrType.LOGIN -> processLoginQr.process(barcode, qrPlace)

        QrResolver.QrType.PASSPORT_AUTH_QR -> processPassportAuthQr.process(barcode)

        QrResolver.QrType.WEB_AUTH_N -> {
            uriBeingAdded.set(false)
            processWebAuthNQr.process(barcode)
        }
    }

    /**
     * Logs the place's start metric, cancels any pending add and forgets earlier secrets, so a
     * code scanned in a past session can be added again.
     */
    fun prepare() {
        when (qrPlace) {
            is QrPlace.AddAccount -> reporter.log(MetricaEvents.AddQrAccountStarted)
            is QrPlace.AccountQr -> reporter.log(MetricaEvents.LoginAccountWithQr)
            is QrPlace.LoginQr -> reporter.log(MetricaEvents.LoginWithQr)
        }
        awaitingJob?.cancel()
        awaitingJob = null
        accountsAdded.clear()
        uriBeingAdded.set(false)
    }

    interface Factory {
        fun create(qrPlace: QrPlace, openUri: (String) -> Boolean): QrHandler
    }

    private companion object {
        /**
         * A getter, so each access builds a new QrReadingError; because it is a data class, the
         * copies compare equal.
         */
        val ERROR_MESSAGE
            get() = QrReadingResult.QrReadingError(
                    R.string.yandex_key_incorrect_account_adding_qr_code,
                    R.string.yandex_key_add_account_manually_button_title
            )
    }
}
