package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which payment methods the payment offers besides the new card; by default only the stored
 * cards.
 */
@Parcelize
data class PaymentMethodsFilter(
    val isStoredCardAvailable: Boolean = true,
    val isGooglePayAvailable: Boolean = false,
    val isSBPAvailable: Boolean = false,
    val isNewSbpTokenAvailable: Boolean = false,
    val isSbpTokenAvailable: Boolean = false,
    val isYBAccountAvailable: Boolean = false,
    val availableYaCardTypes: Set<YBCardType> = emptySet(),
) : Parcelable
