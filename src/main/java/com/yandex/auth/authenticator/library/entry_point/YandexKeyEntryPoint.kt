package com.yandex.auth.authenticator.library.entry_point

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * Handle for one host activity, created by the application's createEntryPoint.
 */
interface YandexKeyEntryPoint {

    val composable: @Composable () -> Unit

    /**
     * Elements are untyped; OtpPassed is one possible value.
     */
    val results: Flow<*>

    interface Result {
        object OtpPassed : Result
    }

    /** The results as the host activity collects them. */
    fun run(): Flow<Result>

    /** The entry point's screen, as the host activity shows it. */
    @Composable
    fun Content()

    fun handleAccountOpening(machineReadableLogin: String)

    fun handleDeepLink(intent: Intent?)

    fun handleDirectAddAccountLink(link: Uri): Boolean

    fun handlePictureLink(intent: Intent?)
}
