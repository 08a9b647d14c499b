package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

/** Sent when a bottom sheet opens, so the payment screen under it can react. */
@Parcelize
data object OpenedBottomSheetResult : BottomSheetResult
