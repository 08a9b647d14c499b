/*
 * Exposes Passport sign-in and QR-authorization confirmation as flows of results;
 * PassportAccountLoginHandler reads one authorization result from login.
 */
package com.yandex.auth.authenticator.library.passport

import android.net.Uri

import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportConfirmQrResult
import com.yandex.passport.api.PassportLoginProperties

import kotlinx.coroutines.flow.Flow

interface PassportLoginImplementation {
    fun login(properties: PassportLoginProperties): Flow<PassportAuthorizationResult>
    fun confirmQrAuthorization(uri: Uri): Flow<PassportConfirmQrResult>
}
