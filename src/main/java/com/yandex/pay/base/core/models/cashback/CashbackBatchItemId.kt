package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken

/** The cashback item a payment method's cashback is listed under; no method means a new card. */
fun toCashbackBatchItemId(method: UserPaymentMethod?): CashbackBatchItem.Id = when (method) {
    is UserCard -> CashbackBatchItem.Id.Card(method.id.value)
    is UserSbpToken -> CashbackBatchItem.Id.Sbp
    null -> CashbackBatchItem.Id.NewCard
}
