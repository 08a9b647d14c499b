/*
 * Creates ViewModels, or in one branch a repository, by switching on classId. The classId decides
 * how the untyped viewModelProvider argument is read: as a fragment, an activity, a map from class
 * to Provider, an event reporter or a preferences DataStore. Each branch casts viewModelProvider
 * to the type it expects, so a classId that doesn't match the argument fails with
 * ClassCastException when create is called.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsFragment
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsViewModel
import com.yandex.iot.qr_multiple.ui.QrMultipleActivity
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.payment.sdk.ui.viewmodel.AdditionalVerifyCardViewModel
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel
import com.yandex.xplat.common.Log
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import javax.inject.Provider
import ru.yandex.mt.feedback.impl.promo.PhotoTranslateFeedbackPromoRepository

public class ViewModelProviderFactory(
    private val viewModelProvider: Any,
    private val classId: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (classId) {
            // Cut: kind 0 now stands in com.yandex.pay.core.di.components.ScopedComponentDelegate$HolderFactory.
            1 -> {
                // Builds the ViewModel from the fragment's application and controllers.
                // requireActivity throws if the fragment is not attached.
                val fragment = viewModelProvider as ManualLanguageSelectionSettingsFragment
                return ManualLanguageSelectionSettingsViewModel(
                    fragment.requireActivity().application,
                    fragment.snackbarController,
                    fragment.installLanguageController
                ) as T
            }
            2 -> {
                // Accepts only QrMultipleViewModel or a supertype of it. The instance comes from
                // the activity's own provider, not from a constructor here.
                return if (modelClass.isAssignableFrom(QrMultipleViewModel::class.java)) {
                    (viewModelProvider as QrMultipleActivity).viewModelProvider.get() as T
                } else {
                    throw IllegalArgumentException("Wrong VM class $modelClass")
                }
            }
            3 -> {
                // An exact key lookup is tried first. If a supertype such as ViewModel is
                // requested, the map's iteration order decides which subclass entry answers.
                val providers = viewModelProvider as Map<Class<*>, Provider<*>>
                // Fall back to the first registered class the requested one is assignable from
                val provider = providers[modelClass]
                    ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
                    ?: throw IllegalArgumentException("unknown model class $modelClass")
                // Any exception from the provider is logged and then rethrown as a
                // ClassCastException carrying only the original message.
                try {
                    return provider.get() as T
                } catch (e: Exception) {
                    Log.error(
                        "Error creating viewmodel ${modelClass}: ${e.message}"
                    )
                    throw ClassCastException(e.message)
                }
            }
            4 -> {
                val reporter = viewModelProvider as ExtendedEventReporter
                // Matches by exact class equality, so any other class, including a subclass or
                // supertype of these two, reaches error, which throws IllegalStateException.
                return when (modelClass) {
                    SharedViewModel::class.java -> SharedViewModel(reporter)
                    AdditionalVerifyCardViewModel::class.java -> AdditionalVerifyCardViewModel(reporter)
                    else -> error("Unknown view model")
                } as T
            }
            else -> {
                // Every classId other than 1 to 4, including 0, lands here and returns this
                // repository whatever modelClass was requested.
                return PhotoTranslateFeedbackPromoRepository(
                    viewModelProvider as DataStore<Preferences>
                ) as T
            }
        }
    }
}
