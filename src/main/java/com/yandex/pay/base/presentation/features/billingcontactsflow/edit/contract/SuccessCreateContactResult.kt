package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

/** Returned when the billing contact sheet closes after a contact was created. */
@Parcelize
data object SuccessCreateContactResult : BottomSheetResult
