package com.yandex.pay.base.core.models.cashback

/** The item's cashback amount as a whole number; 0 when there is no item or its amount is no number. */
fun getIntAmountOrZero(item: CashbackBatchItem?): Int = item?.amount?.toBigDecimalOrNull()?.toInt() ?: 0
