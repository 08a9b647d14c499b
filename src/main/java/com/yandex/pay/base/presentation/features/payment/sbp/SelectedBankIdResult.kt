package com.yandex.pay.base.presentation.features.payment.sbp

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

/** Result of the bank selection sheet: the SBP member id of the chosen bank, or none. */
sealed interface SelectedBankIdResult : BottomSheetResult {

    @Parcelize
    data class Selected(val id: String) : SelectedBankIdResult

    @Parcelize
    data object Cancelled : SelectedBankIdResult
}
