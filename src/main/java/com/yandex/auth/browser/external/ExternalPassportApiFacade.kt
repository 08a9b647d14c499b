/*
 * Declares the account operations offered outside the module: lookups by uid, name or filter,
 * x-token checks and sending authorization to a track. It also has factories for registrars, which
 * are later bound to an ActivityResultCaller to launch QR and external login flows.
 */
package com.yandex.auth.browser.external

import android.net.Uri

import androidx.activity.result.ActivityResultCallback

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportTrackPayload
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIOException

interface ExternalPassportApiFacade {

    /**
     * This and getAccountByUidOrNull report absence through null and declare no exceptions, unlike
     * the methods marked with Throws.
     */
    fun getTrackPayload(uid: PassportUid, processTag: String): PassportTrackPayload?

    fun getAccountByUidOrNull(uid: PassportUid): PassportAccount?

    @Throws(PassportApiException::class)
    fun getAccountByName(accountName: String): PassportAccount

    /**
     * Throws makes PassportApiException a checked exception for Java callers, who must then catch
     * or declare it.
     */
    @Throws(PassportApiException::class)
    fun getAccounts(filter: PassportFilter): List<PassportAccount>

    @Throws(PassportApiException::class)
    fun isXTokenValid(passportUid: PassportUid): Boolean

    @Throws(PassportIOException::class, PassportException::class)
    fun sendAuthToTrack(uid: PassportUid, trackId: String)

    @Throws(PassportIOException::class, PassportException::class)
    fun sendAuthToTrack(uid: PassportUid, trackId: String, extra: String, extraTag: String)

    fun createAuthByQrRegistrar(
        callback: ActivityResultCallback<*>,
    ): PassportResultRegistrar<Uri>

    /**
     * Returns the concrete ExternalLoginRegistrar rather than the interface, so register is typed
     * as returning ExternalLoginLauncher.
     */
    fun createExternalLoginRegistrar(
        callback: ActivityResultCallback<*>,
    ): ExternalLoginRegistrar
}
