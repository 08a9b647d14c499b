package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Empty`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Error`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Initial`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Updated`

/**
 * Writes the payment method id into the user settings state (the merged
 * com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1's kind 4, moved here beside
 * its one creator, UpdateBillingIdSettingsUseCase; its Java call of the mangled copy takes the
 * Kotlin form here).
 */
class `UpdateBillingIdSettingsUseCase$SavePaymentMethodId`(
    @JvmField val value: String
) : (UserSettingsState) -> UserSettingsState {

    override fun invoke(state: UserSettingsState): UserSettingsState {
        if (state is `UserSettingsState$Empty` || state is `UserSettingsState$Error`) {
            return state
        }
        if (state is `UserSettingsState$Initial`) {
            // Unlike the billing contact id, the value goes into the payment method field here.
            val settings = state.value.copy(paymentMethodId = value)
            return `UserSettingsState$Updated`(settings)
        }
        if (state is `UserSettingsState$Updated`) {
            val settings = state.value.copy(paymentMethodId = value)
            return `UserSettingsState$Updated`(settings)
        }
        throw NoWhenBranchMatchedException()
    }
}
