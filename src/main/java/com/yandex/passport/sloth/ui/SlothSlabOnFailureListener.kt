package com.yandex.passport.sloth.ui

import android.content.IntentSender

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.browser.tabs.TabIconHelperResultCallback
import com.yandex.browser.turboapps.geolocation.GeolocationSettingsHelper

// The class id selects which failure callback this listener stands for.
class SlothSlabOnFailureListener(
    val classId: Int,
    val first: Any,
    val second: Any,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Each branch casts first and second to the types its classId implies, so a mismatched
        // pair throws ClassCastException here rather than failing quietly.
        when (classId) {
            // Kinds 0-4 (the sloth slab's phone-number hint, the play-services credential controllers' failures, the language bundle install) cut: no file creates them and they tied this file to classes in no file.
            5 -> (first as GeolocationSettingsHelper).run {
                val resultCallback = second as TabIconHelperResultCallback
                // A resolvable failure starts the system resolution with request code 18, and its
                // outcome arrives through the activity result rather than through resultCallback.
                // Only a failed send or a non-resolvable error reports false here.
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, 18)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        resultCallback.invoke(false)
                    }
                } else {
                    resultCallback.invoke(false)
                }
            }
            // Kind 6 and the else kind (the sloth screen's phone-number hint, the webauthn create-credential failure) cut: no file creates them and they tied this file to classes or members in no file.
            else -> throw IllegalStateException("Unknown classId: $classId")
        }
    }
}
