// Needed for the internal members of the credentials play services library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.sloth.ui

import android.content.IntentSender
import android.os.CancellationSignal

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.`CredentialProviderBeginSignInController$$ExternalSyntheticLambda5`
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpassword.`CredentialProviderCreatePasswordController$$ExternalSyntheticLambda4`
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.`CredentialProviderCreatePublicKeyCredentialController$$ExternalSyntheticLambda9`

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.SplitInstallException
import com.yandex.android.common.logger.Log
import com.yandex.browser.dfm.DownloadLanguageBundleScheduler
import com.yandex.browser.dfm.ServiceErrorDetailsSupplier
import com.yandex.browser.dfm.session.AlreadyInstalledException
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.tabs.TabIconHelperResultCallback
import com.yandex.browser.turboapps.geolocation.GeolocationSettingsHelper
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.ui.sloth.SlothComposeUiReporterImpl
import com.yandex.passport.sloth.SlothEventShowPhoneNumber
import com.yandex.passport.sloth.SlothMetricaEvent

import java.util.LinkedHashSet

import org.chromium.components.webauthn.`Fido2CredentialRequest$$ExternalSyntheticLambda13`
import org.chromium.components.webauthn.IdentityCredentialsHelper
import org.chromium.components.webauthn.WebauthnLogger

// The class id selects which failure callback this listener stands for.
class SlothSlabOnFailureListener(
    val classId: Int,
    val first: Any,
    val second: Any,
) : OnFailureListener {

    /**
     * Handles a failed task for whichever caller classId names; first and second carry that
     * caller's objects, and each branch casts them with as, so a pair that does not match its
     * classId throws ClassCastException before any handling runs.
     */
    override fun onFailure(exception: Exception) {
        // Ids 0 to 6 each have a branch; every other value, negative ones included, falls to else,
        // which never reads first.
        when (classId) {
            // Inside run, reporter is the SlothSlab's own, so the metric goes through the slab
            // that started the phone number hint.
            0 -> (first as SlothSlab).run {
                val event = second as SlothEventShowPhoneNumber
                // The exception is logged only when the logger delegate is enabled; reporting and
                // the callback below happen either way.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(4, null, "Phone Number Hint failure", exception)
                }
                // exception.message may be null, and the event is sent with it unchanged.
                reporter.report(SlothMetricaEvent.Error(3, exception.message))
                // The event's callback gets null in place of a result, so whoever waits on it is
                // still answered after the failure.
                event.callback.invoke(null)
            }
            1 -> {
                val controller = first as CredentialProviderBeginSignInController
                val signal = second as CancellationSignal
                // Only an ApiException whose statusCode is in retryables is tagged
                // GET_INTERRUPTED; for example, a non-API exception or an ApiException with any
                // other code gets GET_NO_CREDENTIALS.
                val errorType = if (exception is ApiException &&
                    CredentialProviderController.retryables.contains(exception.statusCode)
                ) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val message = "During begin sign in, failure response from one tap: " + exception.message
                // Whichever tag was chosen, the result is a NoCredentialException carrying
                // message, so the tag affects nothing the caller receives.
                val credentialException = when (errorType) {
                    "GET_CANCELED_TAG" -> NoCredentialException(message)
                    "GET_INTERRUPTED" -> NoCredentialException(message)
                    "GET_NO_CREDENTIALS" -> NoCredentialException(message)
                    else -> NoCredentialException(message)
                }
                // The failure is handed to the controller's executor only when
                // cancellationReviewer reports false for this request's signal; otherwise nothing
                // is delivered.
                if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                    controller.executor.execute(
                        `CredentialProviderBeginSignInController$$ExternalSyntheticLambda5`(
                            controller,
                            credentialException,
                            1
                        )
                    )
                }
            }
            2 -> {
                val controller = first as CredentialProviderCreatePasswordController
                val signal = second as CancellationSignal
                // CREATE_UNKNOWN stays unless the exception is an ApiException with a status code
                // in retryables.
                var errorType = "CREATE_UNKNOWN"
                if (exception is ApiException &&
                    CredentialProviderController.retryables.contains(exception.statusCode)
                ) {
                    errorType = "CREATE_INTERRUPTED"
                }
                val message = "During save password, found password failure response from one tap " + exception.message
                // Both tags reachable here map to CreateCredentialCustomException, so the caller
                // always receives that type with message attached.
                val credentialException: CreateCredentialException = when (errorType) {
                    "CREATE_CANCELED" -> CreateCredentialCancellationException(message)
                    "CREATE_INTERRUPTED" -> CreateCredentialCustomException(message)
                    else -> CreateCredentialCustomException(message)
                }
                // As in the sign-in branch, delivery through the executor depends on
                // cancellationReviewer returning false for the signal.
                if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                    controller.executor.execute(
                        `CredentialProviderCreatePasswordController$$ExternalSyntheticLambda4`(
                            controller,
                            credentialException,
                            1
                        )
                    )
                }
            }
            3 -> {
                val controller = first as CredentialProviderCreatePublicKeyCredentialController
                val signal = second as CancellationSignal
                // Tagging follows the password branch: a retryable ApiException status gives
                // CREATE_INTERRUPTED, anything else CREATE_UNKNOWN.
                var errorType = "CREATE_UNKNOWN"
                if (exception is ApiException &&
                    CredentialProviderController.retryables.contains(exception.statusCode)
                ) {
                    errorType = "CREATE_INTERRUPTED"
                }
                val message = "During create public key credential, fido registration failure: " + exception.message
                // Either tag yields CreateCredentialCustomException, with the message naming FIDO
                // registration rather than password saving.
                val credentialException: CreateCredentialException = when (errorType) {
                    "CREATE_CANCELED" -> CreateCredentialCancellationException(message)
                    "CREATE_INTERRUPTED" -> CreateCredentialCustomException(message)
                    else -> CreateCredentialCustomException(message)
                }
                // The lambda here takes 2 as its last argument where the two branches above pass
                // 1; the failure is posted only when cancellationReviewer returns false.
                if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                    controller.executor.execute(
                        `CredentialProviderCreatePublicKeyCredentialController$$ExternalSyntheticLambda9`(
                            controller,
                            credentialException,
                            2
                        )
                    )
                }
            }
            4 -> {
                // Only the set's toString is used, to put the requested languages into message.
                val languages = first as LinkedHashSet<*>
                val downloadLanguageBundleScheduler = second as DownloadLanguageBundleScheduler
                val message = "Failed to start installation for languages $languages"
                // An AlreadyInstalledException is neither reported to the service log nor counted
                // in the histogram.
                if (exception is AlreadyInstalledException) {
                    if (Log.isEnabled()) {
                        exception.message
                        exception.cause?.message
                    }
                } else if (exception !is SplitInstallException || exception.errorCode != -8) {
                    RedirLogReporter.logServiceError(
                        "appbundle", "appbundle_language_load_error", message, null,
                        ServiceErrorDetailsSupplier(exception, 0)
                    )
                    // Records value 0 out of a bound of 2 under the force-install result
                    // histogram, through the scheduler's recordHistogramProxy.
                    downloadLanguageBundleScheduler.recordHistogramProxy.recordEnumeratedHistogram(
                        0, 2, "YANDROID.LangSplits.ForceInstallResult"
                    )
                }
            }
            5 -> (first as GeolocationSettingsHelper).run {
                val resultCallback = second as TabIconHelperResultCallback
                if (exception is ResolvableApiException) {
                    try {
                        // Starts the resolution from the helper's activity with request code 18;
                        // on success the callback is not invoked here.
                        exception.startResolutionForResult(activity, 18)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // If the resolution intent cannot be sent, the callback gets false, the
                        // same answer as for a failure that cannot be resolved.
                        resultCallback.invoke(false)
                    }
                } else {
                    resultCallback.invoke(false)
                }
            }
            6 -> {
                // Mirrors branch 0 but reaches the reporter through the interactor instead of a
                // SlothSlab.
                val interactor = first as SlothActivityInteractor
                val phoneNumberCallback = second as SlothScreenContentPhoneNumberCallback
                // Logged only when the logger delegate is enabled.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(4, null, "Phone Number Hint failure", exception)
                }
                (interactor.reporter as SlothComposeUiReporterImpl).report(
                    SlothMetricaEvent.Error(3, exception.message)
                )
                // The callback gets null so the screen waiting on a phone number is answered
                // despite the failure.
                phoneNumberCallback.invoke(null)
            }
            else -> {
                // second must be this lambda type, since its f$0 field holds the object whose
                // outcome is set below.
                val callback = second as `Fido2CredentialRequest$$ExternalSyntheticLambda13`
                // The exception is passed to the logger along with the tag and text.
                WebauthnLogger.log("IdentityCredentialsHelper", "CreateCredential request failed ", exception)
                // Sets the outcome and error using 2 and 18 as given; no value from the exception
                // is passed on beyond the log line above.
                callback.`f$0`.setOutcomeAndReturnError(2, 18)
            }
        }
    }
}
