/*
 * Turns a scanned passport login QR code into a confirmation request. The raw value is parsed as a
 * URI, and its host plus path is matched against the mapper's prod, test and rc track lists. A
 * match rewrites the URI to that environment's qrsecure endpoint, keeping the original query.
 * Popping to root and confirming run on the main scope, so process returns Success without waiting
 * for them.
 */
package com.yandex.auth.authenticator.library.qr

import android.net.Uri

import com.google.mlkit.vision.barcode.common.Barcode
import com.yandex.auth.authenticator.library.di.MainScope
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProcessPassportAuthQr(
    private val passportUiApi: PassportLoginImplementation,
    private val navigator: Navigator,
    private val trackWithQrMapper: TrackWithQrMapper,
    @MainScope private val mainScope: CoroutineScope,
    private val store: MainStore,
) {
    fun process(barcode: Barcode): QrReadingResult {
        // A null raw value and a parse exception both give the shared login error result.
        val uri = runCatching { barcode.rawValue?.let { Uri.parse(it) } }
            .getOrNull()
            ?: return ProcessLoginQr.ERROR_MESSAGE

        mainScope.launch { navigator.popToRoot() }

        val baseTracks = trackWithQrMapper.prodTracks
        val testTracks = trackWithQrMapper.testTracks
        val rcTracks = trackWithQrMapper.rcTracks

        // Scheme, query and fragment are left out of matching: host a.b with path /c gives
        // "a.b/c".
        val baseUrl = uri.host + uri.path

        // Known tracks are redirected to the secure QR endpoint of their environment
        val qrBaseUrl = when {
            // Prod is checked first, so a value present in several lists maps to prod.
            baseTracks.contains(baseUrl) -> BASE_QR_URL_PROD
            testTracks.contains(baseUrl) -> BASE_QR_URL_TEST
            rcTracks.contains(baseUrl) -> BASE_QR_URL_RC
            else -> null
        }

        val authQrUri = if (qrBaseUrl != null) {
            runCatching { Uri.parse("$qrBaseUrl?${uri.query}") }
                .getOrNull()
                ?: return ProcessLoginQr.ERROR_MESSAGE
        } else {
            // Unknown tracks pass through as the scanned URI unchanged.
            uri
        }

        mainScope.launch {
            // Only the first emission is awaited before both account lists are reloaded.
            passportUiApi.confirmQrAuthorization(authQrUri).first()
            store.accept(AccountIntents.LoadAccounts)
            store.accept(AccountIntents.LoadPassportAccounts)
        }

        return QrReadingResult.Success
    }

    companion object {
        private const val BASE_QR_URL_PROD = "https://auth.example/am/push/qrsecure"
        private const val BASE_QR_URL_TEST = "https://auth-test.example/am/push/qrsecure"
        private const val BASE_QR_URL_RC = "https://auth-rc.example/am/push/qrsecure"
    }
}
