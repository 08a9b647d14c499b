/*
 * Carries a bound card's id and last four digits as a bottom sheet result, and @Parcelize
 * generates its Parcelable code.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

@Parcelize
internal class SuccessCardBindingResult(
    val cardId: String,
    val cardLast4Digits: String,
) : BottomSheetResult, Parcelable
