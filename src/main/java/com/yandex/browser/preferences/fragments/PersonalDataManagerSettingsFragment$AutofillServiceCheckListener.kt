package com.yandex.browser.preferences.fragments

import android.app.Activity
import android.view.autofill.AutofillManager
import com.yandex.browser.autofill.service.getAutoFillIntent
import com.yandex.browser.autofill.service.isServiceSupported
import com.yandex.browser.autofill.service.preferences.AutofillServicePreferenceProvider
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import java.util.Collections

/**
 * The autofill service switch's listener. Moved, body unchanged, out of
 * com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0 (kind 27), beside its only creator.
 */
class `PersonalDataManagerSettingsFragment$AutofillServiceCheckListener`(
    @JvmField val target: AutofillServicePreferenceProvider,
) : `BaseBooleanPreference$OnBooleanPreferenceChangedListener` {

    override fun onCheckedChanged(z: Boolean) {
        val autofillServicePreferenceProvider = target
        val personalDataManagerEventReporter: PersonalDataManagerEventReporter = autofillServicePreferenceProvider.mReporter.mEventReporter
        val activity: Activity = autofillServicePreferenceProvider.mActivity
        // The click is reported before any action, whatever the outcome.
        personalDataManagerEventReporter.reportEvent("autofill service passwords settings click", Collections.singletonMap("change to", if (z) "enable" else "disable"))
        if (z) {
            // Enabling only opens the system autofill settings with request code 13 and returns.
            // No result event is reported here.
            activity.startActivityForResult(getAutoFillIntent(activity), 13)
            return
        }
        // The "disable success" event below is reported even when the service is unsupported, no
        // manager exists, or nothing was enabled.
        if (isServiceSupported()) {
            val autofillManager: AutofillManager? = activity.getSystemService(AutofillManager::class.java)
            if (autofillManager != null) {
                var z2 = false
                try {
                    // A RuntimeException counts as no enabled service, so disabling is skipped.
                    z2 = autofillManager.hasEnabledAutofillServices()
                } catch (unused: RuntimeException) {
                }
                if (z2) {
                    autofillManager.disableAutofillServices()
                }
            }
        }
        personalDataManagerEventReporter.reportEvent("autofill service passwords settings click", Collections.singletonMap("result", "disable success"))
    }
}
