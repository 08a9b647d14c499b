package com.yandex.payment.sdk.core.data

/** Kinds of the bank's own cards that a payment may offer. */
enum class YBCardType {
    ProCard,
    PlusCard,
    SplitCard,
}
