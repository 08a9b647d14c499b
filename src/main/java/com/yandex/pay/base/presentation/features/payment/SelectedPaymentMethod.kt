/*
 * Names the selected payment option: an existing card, plus card or SBP token by its id, or a new
 * card or new SBP token, which carry no id.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal sealed interface SelectedPaymentMethod {
    data object NewCard : SelectedPaymentMethod
    data class Card(val cardId: UserCardInfo.Id) : SelectedPaymentMethod

    data class PlusCard(val cardId: PlusCardInfo.Id) : SelectedPaymentMethod
    data class Sbp(val tokenId: UserSbpTokenInfo.Id) : SelectedPaymentMethod
    data object NewSbpToken : SelectedPaymentMethod
}
