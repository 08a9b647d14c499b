/*
 * Implements a Play Services OnSuccessListener whose one method routes each success value, by
 * classId, to one wrapped target. Most ids cast the target to a specific callback type and invoke
 * it with the value unchanged, and several ids share a target type. Id 21 instead handles a
 * pending intent for a Fido2CredentialRequest, and ids above 21 pass the value as a Boolean to an
 * IsUvpaaResponseCallback. The target must have the type its classId expects, or onSuccess throws
 * ClassCastException.
 */
package com.yandex.passport.sloth.ui

import android.app.PendingIntent

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.`CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda9`
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`
import androidx.pdf.compose.`PdfViewerKt$$ExternalSyntheticLambda1`

import com.google.android.gms.tasks.OnSuccessListener
import com.evraro.slab.`SlabSlot$$ExternalSyntheticLambda0`
import com.yandex.android.websearch.net.`CookiesUtils$Builder$$ExternalSyntheticLambda0`
import com.yandex.browser.gdpr.`GdprPopupFactory$$ExternalSyntheticLambda0`
import com.yandex.browser.session.tab.db.`TabDao_Impl$$ExternalSyntheticLambda4`
import com.yandex.browser.utils.`DataCleaner$$ExternalSyntheticLambda0`
import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0
import com.yandex.onboarding.`PopupQueueManager$$ExternalSyntheticLambda0`
import com.yandex.onboarding.`PopupQueueManager$$ExternalSyntheticLambda4`
import com.yandex.passport.internal.ui.domik.common.`BasePhoneNumberFragment$$ExternalSyntheticLambda1`

import org.chromium.base.Log
import org.chromium.components.webauthn.Fido2CredentialRequest
import org.chromium.components.webauthn.IsUvpaaResponseCallback
import org.chromium.components.webauthn.WebauthnLogger
import org.chromium.content.browser.selection.`SelectionPopupControllerImpl$3`
import org.chromium.ui.base.WindowAndroid

// Shared success listener; classId picks which wrapped target receives the result.
class `SlothSlab$$ExternalSyntheticLambda10`(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : OnSuccessListener<Any?> {

    /**
     * Every branch returns right after its call, so exactly one target sees each value; typing of
     * the value is left to the target except in id 21 and ids above 21.
     */
    override fun onSuccess(value: Any?) {
        when (classId) {
            // Ids 0 and 20 both invoke a SlothSlabLambda target with the raw value.
            0 -> {
                (target as SlothSlabLambda).invoke(value)
                return
            }
            1 -> {
                // Unlike the other ids, here the target is not invoked itself but passed with the
                // value to a static method of CredentialProviderPlayServicesImpl.
                CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(
                    target as `CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda9`,
                    value,
                )
                return
            }
            // Ids 2 through 5 share the SlabSlot$$ExternalSyntheticLambda0 target type and have
            // identical bodies.
            2 -> {
                (target as `SlabSlot$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            3 -> {
                (target as `SlabSlot$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            4 -> {
                (target as `SlabSlot$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            5 -> {
                (target as `SlabSlot$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            // Ids 6 and 7, 9 and 11, 14 and 16, and 17 and 18 likewise pair up on identical
            // bodies.
            6 -> {
                (target as `PopupQueueManager$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            7 -> {
                (target as `PopupQueueManager$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            8 -> {
                (target as `CookiesUtils$Builder$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            9 -> {
                (target as `GdprPopupFactory$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            10 -> {
                (target as `PdfViewerKt$$ExternalSyntheticLambda1`).invoke(value)
                return
            }
            11 -> {
                (target as `GdprPopupFactory$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            12 -> {
                (target as `Transformations$$ExternalSyntheticLambda2`).invoke(value)
                return
            }
            13 -> {
                (target as `TabDao_Impl$$ExternalSyntheticLambda4`).invoke(value)
                return
            }
            14 -> {
                (target as `DataCleaner$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            15 -> {
                (target as `PopupQueueManager$$ExternalSyntheticLambda4`).invoke(value)
                return
            }
            16 -> {
                (target as `DataCleaner$$ExternalSyntheticLambda0`).invoke(value)
                return
            }
            17 -> {
                (target as IotUiSdkExternalSyntheticLambda0).invoke(value)
                return
            }
            18 -> {
                (target as IotUiSdkExternalSyntheticLambda0).invoke(value)
                return
            }
            19 -> {
                (target as `BasePhoneNumberFragment$$ExternalSyntheticLambda1`).invoke(value)
                return
            }
            20 -> {
                (target as SlothSlabLambda).invoke(value)
                return
            }
            21 -> {
                val request = target as Fido2CredentialRequest
                // The value may be null; a null intent is logged and fails the request with code
                // 30 without touching the window.
                val pendingIntent = value as PendingIntent?
                WebauthnLogger.log("Fido2CredentialRequest", "onGotPendingIntent")
                if (pendingIntent == null) {
                    WebauthnLogger.logError("Fido2CredentialRequest", "Didn't receive a pending intent.")
                    request.returnErrorAndResetCallback(30)
                } else {
                    // The window comes from the request's authentication context; a missing window
                    // or an Activity reference that has been cleared counts as a failed send.
                    val windowAndroid = request.mAuthenticationContextProvider.mIntentSender.a as WindowAndroid?
                    val intentSent: Boolean
                    if (windowAndroid != null && windowAndroid.activity.get() != null) {
                        // The intent result is routed back to this same request through this
                        // callback.
                        val callback = `SelectionPopupControllerImpl$3`(request, 1)
                        val intentRequestTracker = windowAndroid.mIntentRequestTracker
                        val requestCode: Int
                        // Without an intent request tracker the intent cannot be shown, so
                        // requestCode is set to -1, the same value that counts as failure when
                        // showCancelableIntent returns it.
                        if (intentRequestTracker == null) {
                            Log.d(
                                "WindowAndroid",
                                "Can't show intent as context is not an Activity: " + pendingIntent.toString(),
                            )
                            requestCode = -1
                        } else {
                            requestCode = intentRequestTracker.showCancelableIntent(pendingIntent, callback)
                        }
                        // Example: a tracker that returns request code 5 makes intentSent true,
                        // and the request waits for its callback; -1 from either path makes it
                        // false.
                        intentSent = requestCode != -1
                    } else {
                        intentSent = false
                    }
                    // Every failure after a non-null intent ends here, so each call fails the
                    // request with code 30 at most once.
                    if (!intentSent) {
                        WebauthnLogger.logError("Fido2CredentialRequest", "Failed to send intent to FIDO API")
                        request.returnErrorAndResetCallback(30)
                    }
                }
                return
            }
            else -> {
                (target as IsUvpaaResponseCallback).onIsUserVerifyingPlatformAuthenticatorAvailableResponse(value as Boolean)
                return
            }
        }
    }
}
