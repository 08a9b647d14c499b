package com.yandex.auth.authenticator.library.security

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The device's biometric or screen lock check, and whether it can be used. */
class Biometry(
    private val biometricManager: BiometricManager,
    private val keyguardManager: KeyguardManager,
) {
    enum class Status {
        /** The check can be shown. */
        ENABLED,

        /** The device could check, but the user has set no biometrics or screen lock. */
        DISABLED,

        /** The device has no such check. */
        UNAVAILABLE,
    }

    sealed interface PromptResult {
        /** The user passed; crypto is the unlocked cipher when one was given. */
        data class Confirmed(val crypto: BiometricPrompt.CryptoObject?) : PromptResult

        data object Cancelled : PromptResult

        data object Failed : PromptResult
    }

    /** The check's failures; its callers log each one and map it to its own status. */
    sealed class Exceptions(message: String?) : Exception(message) {
        class NotAvailableException(message: String?) : Exceptions(message)

        class AuthenticationException(message: String?) : Exceptions(message)

        class DisabledException(message: String?) : Exceptions(message)
    }

    fun getAvailabilityStatus(authenticators: Int = ALLOWED_AUTHENTICATORS): Status =
        when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> Status.ENABLED
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Status.DISABLED
            else -> if (authenticators and Authenticators.DEVICE_CREDENTIAL != 0 && !keyguardManager.isDeviceSecure) {
                Status.DISABLED
            } else {
                Status.UNAVAILABLE
            }
        }

    /** The system screen where the user sets up the allowed biometrics or a screen lock. */
    fun openSettingsIntent(): Intent =
        if (Build.VERSION.SDK_INT >= 30) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, ALLOWED_AUTHENTICATORS)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }

    /** How the device is locked: by biometrics, by a screen lock only, or not at all. */
    val protectionType: AppStatusReport.ProtectionType
        get() = when {
            biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS ->
                AppStatusReport.ProtectionType.BIOMETRY
            keyguardManager.isDeviceSecure -> AppStatusReport.ProtectionType.PASSCODE
            else -> AppStatusReport.ProtectionType.NONE
        }

    /** Shows the system's prompt and waits for the user; a cipher is unlocked by the check. */
    suspend fun showPrompt(
        activity: FragmentActivity,
        authenticators: Int = ALLOWED_AUTHENTICATORS,
        cipher: Cipher? = null,
    ): PromptResult = suspendCancellableCoroutine { continuation ->
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    if (continuation.isActive) continuation.resume(PromptResult.Confirmed(result.cryptoObject))
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (!continuation.isActive) return
                    val cancelled = errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                        errorCode == BiometricPrompt.ERROR_CANCELED
                    continuation.resume(if (cancelled) PromptResult.Cancelled else PromptResult.Failed)
                }
            },
        )
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.yandex_key_biometry_prompt_title))
            .setDescription(activity.getString(R.string.yandex_key_biometry_prompt_description))
            .setAllowedAuthenticators(authenticators)
            .apply {
                // A prompt without the screen lock needs a button of its own to leave it.
                if (authenticators and Authenticators.DEVICE_CREDENTIAL == 0) {
                    setNegativeButtonText(activity.getString(android.R.string.cancel))
                }
            }
            .build()
        if (cipher != null) prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher)) else prompt.authenticate(info)
        continuation.invokeOnCancellation { prompt.cancelAuthentication() }
    }

    companion object {
        const val ALLOWED_AUTHENTICATORS = Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL
    }
}
