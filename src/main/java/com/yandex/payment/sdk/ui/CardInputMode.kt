package com.yandex.payment.sdk.ui

/** What the card entry is for. */
enum class CardInputMode {
    PayAndBind,
}
