package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Empty`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Error`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Initial`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Updated`
import com.yandex.pay.core.network.models.contacts.ContactId

/**
 * Writes the billing contact id into the user settings state (the merged
 * com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1's kind 3, moved here beside
 * its one creator, UpdateBillingIdSettingsUseCase; its Java call of the mangled copy takes the
 * Kotlin form here).
 */
class `UpdateBillingIdSettingsUseCase$SaveBillingContactId`(
    @JvmField val value: String
) : (UserSettingsState) -> UserSettingsState {

    override fun invoke(state: UserSettingsState): UserSettingsState {
        // Empty and Error pass through unchanged. Only Initial and Updated take the new
        // value, and both always become Updated.
        if (state is `UserSettingsState$Empty` || state is `UserSettingsState$Error`) {
            return state
        }
        if (state is `UserSettingsState$Initial`) {
            val settings = state.value.copy(billingContactId = ContactId(value))
            return `UserSettingsState$Updated`(settings)
        }
        if (state is `UserSettingsState$Updated`) {
            val settings = state.value.copy(billingContactId = ContactId(value))
            return `UserSettingsState$Updated`(settings)
        }
        // Any other state subtype fails here instead of being silently kept.
        throw NoWhenBranchMatchedException()
    }
}
