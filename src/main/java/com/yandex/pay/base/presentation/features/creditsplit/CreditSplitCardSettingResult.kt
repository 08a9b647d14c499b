/*
 * Parcelable bottom-sheet result with exactly two singleton outcomes, Success and Error, so
 * receivers can match it exhaustively.
 */
package com.yandex.pay.base.presentation.features.creditsplit

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

sealed interface CreditSplitCardSettingResult : BottomSheetResult {

    @Parcelize
    data object Success : CreditSplitCardSettingResult

    @Parcelize
    data object Error : CreditSplitCardSettingResult
}
